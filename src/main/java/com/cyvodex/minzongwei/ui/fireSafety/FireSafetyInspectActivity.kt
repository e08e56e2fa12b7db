/*
 * Hosts one fire-safety inspection record and shows the fragments for its current stage. initView
 * reads the launch extras and asks FireSafetyInspectViewModel to load the record. When the load is
 * ready, showFragments uses buttonState (0 to 7) to stack editable or read-only check,
 * rectification and recheck fragments. The commit button goes through submit, which either sends
 * the editable fragment's input to the view model or reopens the record in re-edit mode. Instances
 * are linked through the shared inspectResult, and a keyboard listener keeps the commit button in
 * view while typing.
 */
package com.cyvodex.minzongwei.ui.fireSafety

import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.d_2
import com.cyvodex.framework.app.view.EasyToolbar
import com.cyvodex.framework.app.view.easy.EasyTextView
import com.cyvodex.framework.app.view.loadingLayout.LoadingFrameLayout
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.base.BaseBindingActivity
import com.cyvodex.minzongwei.databinding.InspectBinding
import com.cyvodex.minzongwei.extension.loadDrawable
import com.cyvodex.minzongwei.extension.getViewModel
import com.cyvodex.minzongwei.extension.toast
import com.cyvodex.minzongwei.model.bind.NotifyLiveData
import com.cyvodex.minzongwei.model.entity.CyteRexGroupItem
import com.cyvodex.minzongwei.model.entity.CyteRexItem
import com.cyvodex.minzongwei.ui.dialog.ProgressWithTickDialogFragment
import com.cyvodex.minzongwei.ui.fireSafety.check.FSCheckFragment
import com.cyvodex.minzongwei.ui.fireSafety.check.detail.FSCheckDetailFragment
import com.cyvodex.minzongwei.ui.fireSafety.recheck.FSRecheckFragment
import com.cyvodex.minzongwei.ui.fireSafety.recheck.detail.FSRecheckDetailFragment
import com.cyvodex.minzongwei.ui.fireSafety.reorganization.FSReorganizationFragment
import com.cyvodex.minzongwei.ui.fireSafety.reorganization.detail.FSReorganizationDetailFragment

class FireSafetyInspectActivity : BaseBindingActivity<InspectBinding>() {

    companion object {
        /**
         * The extra keys written here must match the ones initView reads. item may be null and
         * isReEdit defaults to false, which is how onInspectSaved reopens a record after saving.
         */
        fun start(
            context: Context,
            groupItem: CyteRexGroupItem,
            placeID: String,
            isReEdit: Boolean = false,
            item: CyteRexItem? = null
        ) {
            Intent(context, FireSafetyInspectActivity::class.java).apply {
                putExtra("CyteRexItem", item)
                putExtra("is_re_edit", isReEdit)
                putExtra("place_id", placeID)
                putExtra("CyteRexGroupItem", groupItem)
            }.run {
                context.startActivity(this)
            }
        }

        /**
         * This lives in the companion, so every instance in the process shares it. onInspectSaved
         * posts the saved item to it, and an instance that called finishAfterSave finishes when it
         * emits.
         */
        val inspectResult = NotifyLiveData<CyteRexItem>()
    }

    /**
     * Each fragment is built on first use from mViewModel.inspectionItem. None of them may be
     * touched before loadInspection or refreshInspection has called back into showFragments.
     */
    private val doInspect by lazy { FSCheckFragment.newInstance(mViewModel.inspectionItem) }
    private val inspectDetail by lazy { FSCheckDetailFragment.newInstance(mViewModel.inspectionItem) }
    private val doRectify by lazy { FSReorganizationFragment.newInstance(mViewModel.inspectionItem) }
    private val rectifyDetail by lazy { FSReorganizationDetailFragment.newInstance(mViewModel.inspectionItem) }
    private val doRecheck by lazy { FSRecheckFragment.newInstance(mViewModel.inspectionItem) }
    private val recheckDetail by lazy { FSRecheckDetailFragment.newInstance(mViewModel.inspectionItem) }
    private val mViewModel by lazy { getViewModel(FireSafetyInspectViewModel::class.java) }
    /**
     * Created on first access, which happens only in showFragments for states 0, 3 and 5; its
     * trailing lambda calls onBackPressed.
     */
    private val requestDialog by lazy {
        ProgressWithTickDialogFragment.show(
            supportFragmentManager,
            "提交中..",
            "提交成功"
        ) {
            onBackPressed()
        }
    }
    /**
     * False while showFragments is adding fragments and true afterwards; the keyboard listener in
     * onResume ignores changes until it is true.
     */
    private var isSwitched = false

    override fun getLayoutId(): Int {
        return R.layout.activity_fire_safety_inspect
    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        getBinding().setViewModel(mViewModel)

        val item: CyteRexItem? = intent.getParcelableExtra("CyteRexItem")

        val groupItem = intent.getParcelableExtra<CyteRexGroupItem>("CyteRexGroupItem")
        val isReEdit = intent.getBooleanExtra("is_re_edit", false)
        val placeID = intent.getStringExtra("place_id")
        // showFragments runs from the callback, not straight away, because the lazy fragments read
        // inspectionItem, which the load sets.
        mViewModel.loadInspection(groupItem, placeID, item, isReEdit) {
            showFragments()
        }

        // init toolbar
        findViewById<View>(R.id.toolbar).let {
            // The toolbar is only configured when the view is an EasyToolbar; any other view is
            // left as laid out.
            if (it is EasyToolbar) it.apply {
                setTitle("消防安全检查")
                leftImage {
                    setImageResource(R.drawable.ic_arrow_left)
                    setOnClickListener { onBackPressed() }
                }
                rightText {
                    text = "修改"
                    val lp = layoutParams as ViewGroup.MarginLayoutParams
                    lp.marginEnd = d_2.a(16f)
                    layoutParams = lp
                    val drawable = loadDrawable(R.drawable.ic_edit)
                    drawable?.setBounds(0, 0, d_2.a(14f), d_2.a(14f))
                    setCompoundDrawables(drawable, null, null, null)
                    compoundDrawablePadding = d_2.a(2f)
                    setTextColor(Color.WHITE)
                    // The edit action does not edit in place; finishAfterSave opens a new instance
                    // in re-edit mode.
                    setOnClickListener { finishAfterSave() }
                    // The button's visibility follows showReEditBtn through
                    // ReEditVisibilityObserver.
                    mViewModel.showReEditBtn.observe(this@FireSafetyInspectActivity,
                        ReEditVisibilityObserver(this)
                    )
                }
            }
        }

        // loading view
        findViewById<LoadingFrameLayout>(R.id.loadingLayout)
            .option.onRetry {
                // A retry reloads through the view model and rebuilds the fragments the same way
                // as the first load.
                mViewModel.refreshInspection { showFragments() }
            }

        // status
        mViewModel.stampRes.observe(this, Observer {
            // stampRes must not emit null here, since the non-null assertion would throw.
            findViewById<ImageView>(R.id.stamp).setImageResource(it!!)
        })
    }

    override fun onWidgetClick(view: View) {
        super.onWidgetClick(view)
        // The id is compared against the R class from com.cyvodex.pinganzongjiao, not this app's
        // R.
        if (view.id == com.cyvodex.pinganzongjiao.R.id.commit_btn) {
            submit()
        }
    }

    /**
     * The target offset is the commit button's y inside its parent plus the parent's y. For
     * example, a button at 400 in a parent at 1200 scrolls to 1600. The sum is the full offset
     * only when that parent sits directly in the scrolled content.
     */
    private fun scrollToCommit() {
        findViewById<ScrollView>(R.id.scrollView)
            .smoothScrollTo(
                0,
                (findViewById<EasyTextView>(R.id.commit_btn).y + (findViewById<EasyTextView>(R.id.commit_btn).parent as View).y).toInt()
            )
    }

    /**
     * buttonState picks the stacked fragments. State 0 edits the check, and states 1 and 2 show it
     * read-only. State 3 adds an editable rectification below the check detail, and state 4 shows
     * both details. State 5 adds an editable recheck, and states 6 and 7 show all three details.
     * Only the editable states 0, 3 and 5 give compositeDisposable2 to the fragment controller and
     * bind requestDialog to liveDatas2.
     */
    private fun showFragments() {
        isSwitched = false

        val f = supportFragmentManager.beginTransaction()

        when (mViewModel.buttonState) {
            0 -> {
                f.add(R.id.inspect_frame_layout, doInspect)
                    .commit()

                doInspect.getController().setManager(mViewModel.compositeDisposable2)

                // This first access creates requestDialog, which then observes liveDatas2 for this
                // activity's lifecycle.
                requestDialog.observe(this, mViewModel.liveDatas2)
            }
            // Inspection Detail
            1, 2 -> {
                f.add(R.id.inspect_frame_layout, inspectDetail)
                    .commit()
            }
            //Do Rectify
            3 -> {
                f.add(R.id.inspect_frame_layout, inspectDetail)
                f.add(R.id.rectify_frame_layout, doRectify)
                    .commit()

                doRectify.getController().setManager(mViewModel.compositeDisposable2)

                requestDialog.observe(this, mViewModel.liveDatas2)

                // Posted to the scroll view's queue, so the button offset is read after the
                // current layout pass and not at commit time.
                findViewById<ScrollView>(R.id.scrollView).post {
                    scrollToCommit()
                }
            }
            // Rectify Detail
            4 -> {
                f.add(R.id.inspect_frame_layout, inspectDetail)
                f.add(R.id.rectify_frame_layout, rectifyDetail)
                    .commit()
            }
            // Do Recheck
            5 -> {
                f.add(R.id.inspect_frame_layout, inspectDetail)
                f.add(R.id.rectify_frame_layout, rectifyDetail)
                f.add(R.id.recheck_frame_layout, doRecheck)
                    .commit()

                doRecheck.getController().setManager(mViewModel.compositeDisposable2)
                requestDialog.observe(this, mViewModel.liveDatas2)

                findViewById<ScrollView>(R.id.scrollView).post {
                    scrollToCommit()
                }
            }
            6, 7 -> {
                f.add(R.id.inspect_frame_layout, inspectDetail)
                f.add(R.id.rectify_frame_layout, rectifyDetail)
                f.add(R.id.recheck_frame_layout, recheckDetail)
                    .commit()

            }
        }

        isSwitched = true
    }

    /**
     * The states mirror showFragments. States 0, 3 and 5 collect the editable fragment's input and
     * submit it through the matching view-model call. States 2, 4 and 7 reopen the record in
     * re-edit mode, and states 1 and 6 do nothing.
     */
    private fun submit() {
        when (mViewModel.buttonState) {
            0 -> doInspect.collectInput {
                mViewModel.submitInspection(it) { item ->
                    onInspectSaved(item)
                }
            }
            1 -> {

            }
            2 -> finishAfterSave()
            3 -> doRectify.collectInput {
                mViewModel.submitReorganize(it) { item ->
                    onInspectSaved(item)
                }
            }
            4 -> finishAfterSave()
            5 -> doRecheck.collectInput {
                mViewModel.submitRecheck(it) { item ->
                    onInspectSaved(item)
                }
            }
            6 -> {

            }

            7 -> finishAfterSave()
        }
    }

    /**
     * The saved item is posted to inspectResult before a new instance without re-edit starts, so
     * an instance waiting in finishAfterSave can close. This instance then finishes.
     */
    private fun onInspectSaved(item: CyteRexItem) {
        toast("提交成功")
        inspectResult.setValue(item)
        FireSafetyInspectActivity.start(this@FireSafetyInspectActivity, mViewModel.groupItem, mViewModel.placeID)
        finish()
    }

    /**
     * Starts a re-edit instance and keeps this one open until that instance saves and posts to
     * inspectResult. The observer is added after startActivity and is bound to this activity's
     * lifecycle.
     */
    private fun finishAfterSave() {
        FireSafetyInspectActivity.start(
                this, mViewModel.groupItem, mViewModel.placeID, true
        )
        inspectResult.observe(this, Observer {
            finish()
        })
    }

    /**
     * A null value leaves the visibility unchanged; false uses GONE, so the button takes no
     * toolbar space.
     */
    private class ReEditVisibilityObserver(private val view: TextView) : Observer<Boolean> {
        override fun onChanged(t: Boolean?) {
            t?.let {
                view.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // This pairs with the registration in onResume, so keyboard changes are handled only while
        // the activity is in the foreground.
        KeyboardUtils.unregisterSoftInputChangedListener(this)
    }

    override fun onResume() {
        super.onResume()
        // it is the keyboard height the library reports. Padding the root bottom by it keeps
        // content above the keyboard, and a height of 0 removes the padding.
        KeyboardUtils.registerSoftInputChangedListener(this) {
            if (!isSwitched) return@registerSoftInputChangedListener

            getRootLayout().apply {
                setPadding(0, 0, 0, it)
            }

            findViewById<ScrollView>(R.id.scrollView).post {
                // In state 0 the scroll is skipped unless the check fragment reports it is
                // editing. Other states jump without animation to the commit button, using the
                // same offset sum as scrollToCommit.
                if (mViewModel.buttonState == 0 && !doInspect.isEditing()) return@post

                val button: EasyTextView = findViewById(R.id.commit_btn)
                val y: Float = button.y + (button.parent as View).y
                findViewById<ScrollView>(R.id.scrollView).scrollTo(0, y.toInt())
            }
        }
    }

    override fun onDestroy() {
        // Unregisters once more before destruction and releases input-method references through
        // the library's fixSoftInputLeaks.
        KeyboardUtils.unregisterSoftInputChangedListener(this)
        KeyboardUtils.fixSoftInputLeaks(this)
        super.onDestroy()
    }

}
