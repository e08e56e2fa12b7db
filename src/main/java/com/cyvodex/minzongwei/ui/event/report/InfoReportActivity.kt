/*
 * Drives an information-report form where the user picks an event type, place, time and map
 * location, attaches photos and submits them through InfoReportViewModel. initView binds the view
 * model, loads event types and place inspectors from CacheManager into it, makes the photo grid
 * editable and hands it the view model's uploadManager. A progress dialog observes the view
 * model's reportState, and a commit click calls validateAndSubmit. The map screen's result returns
 * through onActivityResult into onLocationChanged. While resumed, a keyboard listener pads the
 * root view by the keyboard height and scrolls the report text field into view.
 */
package com.cyvodex.minzongwei.ui.event.report

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import com.cyvodex.app.base.ui.EasyToolbar
import net.cyvodex.ui.multilayout.MultiLayout
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.databinding.InfoReportViewModelBinding
import com.cyvodex.minzongwei.base.BasePictureActivity
import lib.support.ui.util.KeyboardHelper
import com.cyvodex.minzongwei.util.PermissionRequester
import com.cyvodex.minzongwei.extension.provideViewModel
import app.data.cache.sync.CacheManager
import com.cyvodex.app.base.model.entity.Location
import com.cyvodex.minzongwei.ui.dialog.ProgressWithTickDialogFragment
import com.cyvodex.minzongwei.ui.map.Gd3dMapActivity2
import com.cyvodex.minzongwei.view.PhotoAdapter

/**
 * 信息上报
 * 上报选择地点等操作.
 */
class InfoReportActivity : BasePictureActivity<InfoReportViewModelBinding>() {

    /**
     * Lazy, so the view model is resolved on first access rather than during construction;
     * initView and getPictureList both read it.
     */
    private val viewModel: InfoReportViewModel by lazy {
        provideViewModel(this, InfoReportViewModel::class.java)
    }

    override fun getPictureLayout(): MultiLayout {
        return findViewById(R.id.info_report_multi_picture_view)
    }

    override fun getLayoutId() = R.layout.activity_info_report

    override fun getToolbarMode() = 2

    override fun isTitleBarEnabled(): Boolean = true

    override fun getPictureList(): List<Uri> {
        // An unset images value yields an empty list instead of null.
        return viewModel.images.value ?: emptyList()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.viewModel = viewModel

        val toolbar = findViewById<EasyToolbar>(R.id.info_report_toolbar)
        toolbar.setTitle("信息上报")

        toolbar.setLeftView {
            setImageResource(R.drawable.ic_arrow_left)
            setOnClickListener {
                onBackPressed()
            }
        }

        val accountManagerHolder = CacheManager.instance
        accountManagerHolder.getEventTypeCache().apply {
            load {
                viewModel.onEventTypesLoaded(it)
            }
        }

        accountManagerHolder.getPlaceInspectorCache().apply {
            load { inspectors ->
                viewModel.onPlacesLoaded(inspectors.mapNotNull { it.place })
            }
        }

        // A safe cast: if the layout's adapter is not a PhotoAdapter, both the editable setup and
        // the upload wiring below are skipped.
        val photoAdapter = getPictureLayout().adapter as? PhotoAdapter
        photoAdapter?.apply {
            setEditable(true)
            refresh()
        }
        requestDialog.observe(this, viewModel.reportState)

        // The picked photos go to the view model's uploader, which submitReport waits for.
        photoAdapter?.setUploadManager(viewModel.uploadManager)
    }

    /**
     * Built lazily on first access, which is the observe call in initView; the lambda it is given
     * calls onBackPressed.
     */
    private val requestDialog: ProgressWithTickDialogFragment.TickRequestDialog by lazy {
        ProgressWithTickDialogFragment.show(this@InfoReportActivity.supportFragmentManager,
            "提交中..", "提交成功") {
            onBackPressed()
        }
    }

    override fun onStart() {
        super.onStart()
        PermissionRequester.BackPressedHelper.register(this@InfoReportActivity) {
            onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // 键盘弹出时留出键盘高度，并滚动到输入框
        KeyboardHelper.register(this, object : KeyboardHelper.KeyboardListener {
            override fun onKeyboardHeightChanged(keyboardHeight: Int) {
                // Bottom padding equal to the keyboard height keeps the form above the keyboard; a
                // reported height of 0 removes the padding again.
                rootView().setPadding(0, 0, 0, keyboardHeight)
                val scrollView = findViewById<ScrollView>(R.id.scrollView)
                // Posting defers the scroll to a later pass of the UI thread, after the padding
                // change.
                scrollView.post {
                    val scrollView = findViewById<ScrollView>(R.id.scrollView)
                    val editText = findViewById<EditText>(R.id.report_info)
                    // The target is the field's y plus its parent's y, so a field at y=40 inside a
                    // container at y=600 scrolls to 640.
                    scrollView.smoothScrollTo(0, (editText.y + (editText.parent as View).y).toInt())
                }
            }
        })
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the register call in onResume.
        KeyboardHelper.unregister(this)
    }

    override fun onWidgetClick(view: View) {
        super.onWidgetClick(view)
        when (view.id) {
            R.id.happen_address -> {
                // Passes the current location value, which may be null when none has been picked
                // yet.
                Gd3dMapActivity2.start(this@InfoReportActivity, null, viewModel.locationData.value)
            }
            R.id.event_type -> {
                viewModel.showEventTypeDialog(this@InfoReportActivity)
            }
            R.id.happen_place -> {
                viewModel.showPlaceDialog(this@InfoReportActivity)
            }
            R.id.happen_time -> {
                viewModel.showDatePicker(this@InfoReportActivity)
            }

            com.cyvodex.pinganzongjiao.R.id.commit_btn -> {
                viewModel.validateAndSubmit()
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null result is ignored, so unrelated activity results leave the chosen location
        // unchanged.
        val location : Location? = Gd3dMapActivity2.getResultLocation(requestCode, resultCode, data)
        if (null != location) {
            viewModel.onLocationChanged(location)
        }
    }
}
