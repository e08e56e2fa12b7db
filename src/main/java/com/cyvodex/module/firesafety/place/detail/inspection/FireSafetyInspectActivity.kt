/*
 * Hosts one inspection item's multi-stage form, stacking form and read-only fragments in three
 * frame layouts according to the view model's numeric state once loading finishes. The commit
 * button goes through handleStatus to the current stage's fragment, and that fragment's validated
 * data goes to the view model. A loading dialog watches the view model's state event and, through
 * submitItem, publishes the result and relaunches the screen for the same group and place. Results
 * travel through one companion-level live data shared by every instance, so an earlier screen
 * waiting in awaitResultAndFinish closes when a later one submits. Keyboard listeners registered
 * in onResume keep the commit button in view.
 */
package com.cyvodex.module.firesafety.place.detail.inspection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import app.binding.ActivityUtils
import app.dialog.select.LoadingDialog
import app.firesafety.LoadingView
import app.firesafety.binding.LoadingScaffoldBinding
import app.firesafety.inspection.rectify.RectifyViewModel
import firesafety.check.PlaceCheckFragment
import place.inspection.check.CheckCompleteFragment
import app.firesafety.recheck.RecheckFragment
import app.firesafety.recheck.ui.RecheckCompleteFragment
import app.firesafety.place.detail.reorganize.ReorganizeFragment
import app.firesafety.place.detail.reorganize.complete.ReorganizeCompleteFragment
import com.cyvodex.app.base.model.entity.CyteRexItem
import com.cyvodex.app.base.model.entity.extend.CyteRexGroupItem
import com.cyvodex.module.firesafety.R
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.KeyboardUtils
import app.livedata.SkipFirstLiveData
import net.cyvodex.lib.base.BaseBindActivity
import net.cyvodex.ui.shapeview.ShapeTextView

class FireSafetyInspectActivity : BaseBindActivity<LoadingScaffoldBinding>() {


    override fun isSwipeBackEnabled() = true

    /**
     * Each fragment is built once, on first access, from viewModel.item as it is at that moment,
     * so none may be touched before load has filled the item.
     */
    private val inspectFragment by lazy {
        PlaceCheckFragment.newInstance(viewModel.item)
    }

    private val inspectDetailFragment by lazy {
        CheckCompleteFragment.newInstance(viewModel.item)
    }

    private val rectifyFragment by lazy {
        ReorganizeFragment.newInstance(viewModel.item)
    }

    private val rectifyDetailFragment by lazy {
        ReorganizeCompleteFragment.newInstance(viewModel.item)
    }

    private val recheckFragment by lazy {
        RecheckFragment.newInstance(viewModel.item)
    }

    private val recheckDetailFragment by lazy {
        RecheckCompleteFragment.newInstance(viewModel.item)
    }

    private val viewModel by lazy { ActivityUtils.getActivityViewModel(this, RectifyViewModel::class.java) }

    /**
     * Attached to the state event only in the editable states 0, 3 and 5; its callback hands the
     * current item to submitItem.
     */
    private val progressDialog by lazy {
        LoadingDialog.create(supportFragmentManager, "提交中..", "提交成功") {
            submitItem(viewModel.item)
        }
    }

    /**
     * Stays false until showFragments has run to its end, and the keyboard listener ignores every
     * height change while it is false.
     */
    private var transitioning = false

    companion object Launcher {
        /**
         * Lives in the companion, so every open instance of this screen shares the same stream of
         * submitted items.
         */
        private val resultLiveData = SkipFirstLiveData<CyteRexItem>()

        /**
         * 监听结果
         */
        val resultData get() = resultLiveData

        /**
         * @param groupItem  巡检项分组
         * @param placeId    场所id
         * @param isReEdit   是否编辑已保存的巡检项
         * @param inspectionItem 待编辑的巡检项
         */
        fun start(
            context: Context,
            groupItem: CyteRexGroupItem,
            placeId: String,
            isReEdit: Boolean = false,
            inspectionItem: CyteRexItem? = null,
        ) {
            // These extra keys must match the ones read back in onPrepare, or the new screen gets
            // nulls.
            val intent = Intent(context, FireSafetyInspectActivity::class.java).apply {
                putExtra("CyteRexItem", inspectionItem)
                putExtra("is_re_edit", isReEdit)
                putExtra("place_id", placeId)
                putExtra("CyteRexGroupItem", groupItem)
            }
            context.startActivity(intent)
        }
    }

    /**
     * 提交成功后跳转, 开启下一个界面
     */
    private fun submitItem(resultItem: CyteRexItem) {
        // Posting the result closes any earlier instance waiting in awaitResultAndFinish. A fresh
        // screen then opens for the same group and place, with no item and isReEdit false.
        resultLiveData.value = resultItem
        Launcher.start(this, viewModel.groupItem, viewModel.placeId)
        finish()
    }

    /**
     * 提交按钮点击: 按状态提交当前表单, 或开启界面并等待结果
     */
    private fun handleStatus() {
        // States 1 and 6 have no branch, so a tap there does nothing. States 0, 3 and 5 validate
        // their editable fragment and pass its data to the matching view model submit call.
        when (viewModel.state) {
            0 -> {
                inspectFragment.submitCheck {
                    viewModel.submitSummary(it)
                }
            }
            2 -> awaitResultAndFinish()
            3 -> {
                rectifyFragment.checkAndSubmit {
                    viewModel.submitReorganize(it)
                }
            }
            4, 7 -> {
                awaitResultAndFinish()
            }
            5 -> {
                recheckFragment.submitResult {
                    viewModel.submitRecheck(it)
                }
            }
        }
    }

    /**
     * 开启界面, 监听result, 关闭当前页面
     */
    private fun awaitResultAndFinish() {
        // The new screen opens in re-edit mode without an item. This one stays open until that
        // screen, or any other instance, posts a result, and then finishes.
        Launcher.start(this, viewModel.groupItem, viewModel.placeId, true)
        resultLiveData.observe(this) { finish() }
    }

    /**
     * 根据状态显示不同的Fragment
     */
    private fun showFragments() {
        transitioning = false
        // State 0 shows the inspect form and states 1 and 2 its read-only view. State 3 adds the
        // rectify form, state 4 the rectify result, state 5 the recheck form, and states 6 and 7
        // show all three results.
        val transaction = supportFragmentManager.beginTransaction()

        when (viewModel.state) {
            0 -> {
                transaction.add(R.id.inspect_frame_layout, inspectFragment).commit()
                // Form fragments get the view model's checker as their listener, and the dialog
                // starts observing submission state only in states that have a form.
                inspectFragment.adapter.setListener(viewModel.checker)
                progressDialog.observe(this, viewModel.stateEvent)
            }
            1, 2 -> {
                transaction.add(R.id.inspect_frame_layout, inspectDetailFragment).commit()
            }
            3 -> {
                transaction
                    .add(R.id.inspect_frame_layout, inspectDetailFragment)
                    .add(R.id.rectify_frame_layout, rectifyFragment).commit()
                rectifyFragment.adapter.setListener(viewModel.checker)
                progressDialog.observe(this, viewModel.stateEvent)
                // Posted so that layout is finished before measuring. The button's y inside its
                // parent plus the parent's y gives the scroll target, e.g. 400 + 1200 scrolls to
                // 1600.
                findViewById<ScrollView>(R.id.scrollView).post {
                    val commitBtn = findViewById<ShapeTextView>(R.id.commit_btn)
                    findViewById<ScrollView>(R.id.scrollView).smoothScrollTo(
                        0,
                        (commitBtn.y + (commitBtn.parent as View).y).toInt()
                    )
                }
            }
            4 -> {
                transaction
                    .add(R.id.inspect_frame_layout, inspectDetailFragment)
                    .add(R.id.rectify_frame_layout, rectifyDetailFragment).commit()
            }
            5 -> {
                transaction
                    .add(R.id.inspect_frame_layout, inspectDetailFragment)
                    .add(R.id.rectify_frame_layout, rectifyDetailFragment)
                    .add(R.id.recheck_frame_layout, recheckFragment).commit()
                recheckFragment.adapter.setListener(viewModel.checker)
                progressDialog.observe(this, viewModel.stateEvent)
                findViewById<ScrollView>(R.id.scrollView).post {
                    val commitBtn = findViewById<ShapeTextView>(R.id.commit_btn)
                    findViewById<ScrollView>(R.id.scrollView).smoothScrollTo(
                        0,
                        (commitBtn.y + (commitBtn.parent as View).y).toInt()
                    )
                }
            }
            6, 7 -> {
                transaction
                    .add(R.id.inspect_frame_layout, inspectDetailFragment)
                    .add(R.id.rectify_frame_layout, rectifyDetailFragment)
                    .add(R.id.recheck_frame_layout, recheckDetailFragment).commit()
            }

        }

        transitioning = true
    }

    override fun getLayoutRes() = R.layout.fs_activity_inspect

    override fun onPrepare(savedInstanceState: Bundle?) {

        binding.setViewModel(viewModel)
        // The existing item is optional, but the group and the place id are forced non-null, so a
        // launch without them throws here.
        val existsItem = intent.getParcelableExtra<CyteRexItem>("CyteRexItem")
        val groupItem = intent.getParcelableExtra<CyteRexGroupItem>("CyteRexGroupItem")!!
        val isReEdit = intent.getBooleanExtra("is_re_edit", false)
        val placeId = intent.getStringExtra("place_id")

        // Fragments are shown from the load callback because they read viewModel.item and
        // viewModel.state.
        viewModel.load(groupItem, placeId!!, existsItem, isReEdit) { showFragments() }

        binding.toolBar.apply {
            // The toolbar menu opens the re-edit screen the same way a commit does in states 2, 4
            // and 7.
            setMenuClickListener {
                awaitResultAndFinish()
            }
            viewModel.actionVisible.observe(this@FireSafetyInspectActivity) { visible ->
                menuView.visibility = if (visible == true) View.VISIBLE else View.GONE
            }
        }
        binding.loadingLayout.apply {
            val v = LoadingView(this@FireSafetyInspectActivity)
            // A retry reloads the current item and then shows fragments through the same callback
            // path as the first load.
            v.retryListener = {
                viewModel.queryCurrentItem { showFragments() }
            }
            option = v
        }
        viewModel.iconRes.observe(this) {
            findViewById<ImageView>(R.id.stamp).setImageResource(it)
        }
        // Debounced so that fast repeated taps do not submit the same form more than once.
        ClickUtils.applySingleDebouncing(findViewById<ShapeTextView>(R.id.commit_btn)) {
            handleStatus()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.fixSoftInputLeaks(this)
        // Pending photo uploads of this screen are cancelled here.
        viewModel.checker.cancelAll()
    }

    override fun onPause() {
        super.onPause()
        // Unregistered here and registered again in onResume, so listeners do not pile up across
        // resumes.
        KeyboardUtils.unregisterSoftInputChangedListener(window)
    }

    override fun onResume() {
        super.onResume()
        // 软键盘高度变化时调整底部留白, 并滚动到提交按钮
        KeyboardUtils.registerSoftInputChangedListener(this, object : KeyboardUtils.OnSoftInputChangedListener {
            override fun onSoftInputChanged(height: Int) {
                if (!transitioning) return
                // Bottom padding equal to the keyboard height lifts the content above the
                // keyboard, and a zero height removes it.
                rootView.setPadding(0, 0, 0, height)
                findViewById<ScrollView>(R.id.scrollView).post {
                    // In state 0 the scroll happens only while the inspect fragment's rectify
                    // input has focus; other states always scroll. The short-circuit also keeps
                    // inspectFragment from being created outside state 0.
                    if (viewModel.state != 0 || inspectFragment.isRectifyRequestFocused()) {
                        val commitBtn = findViewById<ShapeTextView>(R.id.commit_btn)
                        findViewById<ScrollView>(R.id.scrollView).scrollTo(
                            0,
                            (commitBtn.y + (commitBtn.parent as View).y).toInt()
                        )
                    }
                }
            }
        })
    }
}
