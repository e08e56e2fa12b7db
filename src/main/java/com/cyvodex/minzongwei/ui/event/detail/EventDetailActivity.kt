/*
 * Shows one event's details and lets the user choose a processing status, enter an opinion and
 * submit. The view model is bound to the layout and loads the event from the id in the launch
 * intent. It feeds the picture grid through mediaUris. Its submitState drives a tick dialog that
 * closes the screen once the submit succeeds. A keyboard listener, registered on each resume and
 * removed on stop, pads the root view and scrolls the opinion field into sight.
 */
package com.cyvodex.minzongwei.ui.event.detail

import androidx.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import com.blankj.utilcode.util.LogUtils
import com.cyvodex.app.base.ui.EasyToolbar
import net.cyvodex.ui.loadingview.LoadingFrameLayout
import com.cyvodex.framework.app.view.multiPicture.ImageLoader
import com.cyvodex.framework.app.view.multiPicture.MultiPictureView
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.base.BaseBindingActivity
import com.cyvodex.minzongwei.databinding.ActivityEventDetailBinding
import com.cyvodex.minzongwei.extension.getViewModel
import com.cyvodex.minzongwei.extension.loadImage
import app.common.callback.store.DictConfigManager
import com.google.gson.Gson
import com.cyvodex.minzongwei.ui.dialog.ProgressWithTickDialogFragment
import com.cyvodex.minzongwei.ui.map.Gd3dMapActivity2
import com.cyvodex.minzongwei.ui.place.detail.PlaceDetailActivity
import lib.support.ui.util.KeyboardHelper
import net.cyvodex.ui.imagebrowse.ImageBrowse

class EventDetailActivity : BaseBindingActivity<ActivityEventDetailBinding>() {
    override fun getLayoutId() = R.layout.activity_event_detail

    /**
     * Created on first access, which is the binding assignment in initView, so it exists before
     * any observer or click handler uses it.
     */
    private val viewModel by lazy { getViewModel(EventDetailViewModel::class.java) }

    override fun initView(savedInstanceState: Bundle?) {
        getDb().vm = viewModel

        findViewById<EasyToolbar>(R.id.info_manage_toolbar).apply {
            title = "信息处置"
            setLeftView {
                setImageResource(R.drawable.ic_arrow_left)
                setOnClickListener { finish() }
            }
        }

        setupPictures()
        // This first touch creates the lazy dialog, which then follows the submit state; its
        // completion callback finishes the activity.
        requestDialog.observeLiveState(this, viewModel.submitState)

        // A missing extra counts as true, so the screen opens with only the process button
        // showing.
        val onlyShowProcessButton = intent.getBooleanExtra("only_show_process_btn", true)
        val eventId = intent.getStringExtra("event_id")
        viewModel.loadEvent(eventId, onlyShowProcessButton)

        findViewById<LoadingFrameLayout>(R.id.info_manage_net_error_layout).option.apply {
            // A reload from the error or the empty view fetches the event again with the same id
            // from the intent.
            setRetryListener { viewModel.loadEvent(eventId) }
            setEmptyListener { viewModel.loadEvent(eventId) }
        }

        // The template list is read from the dictionary config as a JSON string array;
        // showOpinionTemplates offers these entries for the opinion.
        viewModel.setOpinionTemplates(Gson().fromJson(DictConfigManager.getManager().get("EventProcessTemplate"), Array<String>::class.java).toList())
    }

    override fun onResume() {
        super.onResume()
        // Keep the opinion input visible above the soft keyboard
        KeyboardHelper.register(this, object : KeyboardHelper.KeyboardListener {
            override fun onKeyboardHeightChanged(keyboardHeight: Int) {
                // A height of zero removes the padding again once the keyboard closes.
                rootView.setPadding(0, 0, 0, keyboardHeight)

                // Posting lets the new padding be laid out before scrolling. The target is the
                // input's top inside its parent plus the parent's own top; for example, 120 + 800
                // scrolls to 920.
                findViewById<ScrollView>(R.id.scrollView).post {
                    findViewById<ScrollView>(R.id.scrollView).smoothScrollTo(0, (findViewById<EditText>(R.id.input_opinion).y + (findViewById<EditText>(R.id.input_opinion).parent as View).y).toInt())
                }
            }
        })
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the register call in onResume, so each resume adds a listener only after the
        // previous stop has removed the old one.
        KeyboardHelper.unregister(this)
    }

    private val requestDialog: ProgressWithTickDialogFragment.TickRequestDialog by lazy { ProgressWithTickDialogFragment.newTickRequestDialog(supportFragmentManager, "提交中..", "提交成功") { finish() } }

    private fun setupPictures() {
        val infoImages = findViewById<MultiPictureView>(R.id.scene_photos)
        // The loader is set through the class rather than on this view instance.
        MultiPictureView.setLoadImage(object : ImageLoader {
            override fun display(imgView: ImageView, imgUri: Uri) {
                imgView.loadImage(imgUri)
            }
        })
        infoImages.setItemClickCallback(object : MultiPictureView.ItemClickListener {
            override fun callback(imageImg: View, position: Int, photos: ArrayList<Uri>) {
                ImageBrowse.start(this@EventDetailActivity, photos, position, imageImg)
            }
        })
        viewModel.mediaUris.observe(this, Observer {
            // A null list is ignored, so the pictures already shown stay in place.
            if (it != null) infoImages.setList(it)
        })
    }


    override fun onWidgetClick(view: View) {
        super.onWidgetClick(view)
        when (view.id) {
            com.cyvodex.pinganzongjiao.R.id.commit_btn -> {
                // The first press only reveals the full processing form; a later press, with the
                // flag now false, submits.
                if (viewModel.onlyProcessButton.value == true) {
                    viewModel.setOnlyProcessButton(false)
                } else {
                    viewModel.submitProcess()
                }
            }
            R.id.detail_address -> {
                // Nothing opens when the event has no place or the place has no id.
                viewModel.event.place?.place_ID?.let {
                    PlaceDetailActivity.start(this@EventDetailActivity, it)
                }
            }
            // Each button writes its own status code into processStatus, replacing any earlier
            // choice.
            R.id.fallback -> viewModel.processStatus.value = 16
            R.id.feedback -> viewModel.processStatus.value = 8
            R.id.info_manage_location -> Gd3dMapActivity2.start(this@EventDetailActivity, null, viewModel.getLocation(), false)
            R.id.manage_opinion -> viewModel.showOpinionTemplates(this@EventDetailActivity)
        }
    }

    companion object {
        fun start(context: Context, eventId: String, onlyShowProcessBtn: Boolean? = true) {
            LogUtils.d("跳转事件详情页，eventId = $eventId，onlyShowProcessBtn = $onlyShowProcessBtn")
            context.startActivity(Intent(context, EventDetailActivity::class.java).apply {
                putExtra("event_id", eventId)
                // The nullable flag is stored boxed; if null is passed, getBooleanExtra finds no
                // value and falls back to true.
                putExtra("only_show_process_btn", onlyShowProcessBtn)
            })
        }

        /**
         * Only the event id is put in the bundle, so a reader of these args gets the default for
         * the button flag.
         */
        fun buildArgs(eventId: String): Bundle = Bundle().apply { putString("event_id", eventId) }
    }
}
