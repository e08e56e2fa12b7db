/*
 * Runs the screen for one place-inspection item. It reads a CyteRexGroupItem and a place id from
 * the Intent, hands them to a view model shared through ActivityUtils, and ties that view model's
 * LiveData to the views: two photo lists, a horizontal thumbnail strip, two loading dialogs, the
 * edit action and a timeout dialog. Two ImageUploadAdapter instances come from one factory. Both
 * receive photoUris, but picker results and the upload check on back press use only
 * photoLayoutAdapter. The status buttons report codes 1 and 4 to the view model, and submit calls
 * checkAndSubmit.
 */
package com.cyvodex.module.inspection.operation

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SizeUtils
import app.binding.ActivityUtils
import app.binding.setOnSingleClickListener
import j.i.a.b.config.glide.GlideImageLoader
import app.imagepicker.ResultHandler
import app.common.util.PermissionDialogHelper
import app.startup.AppInitializer
import app.image.upload.ImageUploadAdapter
import app.dialog.select.LoadingDialog
import app.inspection.binding.InspectionDataBinding
import app.inspection.place2.CyteRexViewModel
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

import com.cyvodex.app.base.model.entity.CyteRexGroupItem
import com.cyvodex.app.base.ui.EasyToolbar
import com.cyvodex.app.base.ui.ExpandTextView
import com.cyvodex.module.inspection.R

import net.cyvodex.lib.base.BaseBindActivity
import app.decoration.ListDividerDecoration
import net.cyvodex.ui.imagebrowse.ImageBrowse
import ui.multiimage.MultiEditListener
import net.cyvodex.ui.multilayout.MultiLayout
import net.cyvodex.ui.shapeview.ShapeTextView

/**
 * 场所检查操作界面（Activity）
 *
 * 负责设置界面和事件绑定
 */
class CyteRexOperationActivity : BaseBindActivity<InspectionDataBinding>() {

    /**
     * Resolved lazily, on first access rather than while the activity object is being constructed,
     * and scoped to this activity through ActivityUtils.
     */
    private val operationViewModel: CyteRexViewModel by lazy {
        ActivityUtils.getActivityViewModel(
            this,
            CyteRexViewModel::class.java
        )
    }

    // 照片适配器
    private val photoAdapter: ImageUploadAdapter = createPhotoAdapter()

    // 创建照片适配器的辅助方法
    private fun createPhotoAdapter(): ImageUploadAdapter {
        // Shared by both adapter properties, so both get the same callbacks, each bound to its own
        // adapter as the apply receiver. Property initializers run in declaration order, so both
        // adapters exist before restore is called.
        return ImageUploadAdapter().apply {
            editListener = object : MultiEditListener {
                // The Int argument is a position in the adapter, and it is passed unchanged to
                // removeImage.
                override fun onDeleteClick(uri: Int) {
                    removeImage(uri)
                }

                // Opens the image browser over this adapter's full list, starting at the clicked
                // position, and passes the clicked view as well.
                override fun onItemClick(uri: Int, view: View) {
                    ImageBrowse.start(
                        this@CyteRexOperationActivity,
                        this@apply.getUris(), // 选中数据源
                        uri,
                        view,
                    )
                }

                // Allows at most six photos, so the picker limit is whatever is left: with 2 items
                // already in the adapter, 6 - 2 lets the picker select 4.
                override fun onAddClick() {
                    // The dialog decides which callback runs: the first opens the picker in camera
                    // mode, the second in gallery-only mode.
                    PermissionDialogHelper.INSTANCE.showCameraPermissionDialog(
                        this@CyteRexOperationActivity,
                        {
                            openImagePicker(true, 6 - getItemCount())
                        },
                        {
                            openImagePicker(false, 6 - getItemCount())
                        }
                    )
                }
            }
        }
    }

    // 照片图层适配器
    private val photoLayoutAdapter: ImageUploadAdapter = createPhotoAdapter()

    override fun getId(): Int {
        return R.layout.inspection_activity_place_operation
    }

    /**
     * Every observer and the binding's viewModel are set up before operationViewModel.load is
     * called near the end of this method.
     */
    override fun restore(savedInstanceState: Bundle?) {

        // toolBar 返回事件
        val toolBar = findViewById<EasyToolbar>(R.id.toolbar).apply {
            setTitle("场所操作详情页")
            setLeftIcon {
                it.setImageResource(R.drawable.inm_ic_arrow_left)
                it.setOnClickListener { onBackPressed() }
            }
        }

        // 监听帮助文本展开收起状态
        findViewById<ExpandTextView>(R.id.tv_place_inspect_help).collapseListener = {
            operationViewModel.enabled.value = it
        }

        // 照片编辑列表
        val recyclerView = findViewById<MultiLayout>(R.id.ml_place_photo_edit)
        // Only photoLayoutAdapter is attached to a view here and made editable from the start.
        // photoAdapter stays unattached in this method.
        recyclerView.adapter = photoLayoutAdapter
        photoLayoutAdapter.editable = true

        // 监听数据列表发生变化
        operationViewModel.photoUris.observe(this@CyteRexOperationActivity) {
            // Each emission is added to both adapters with mode 0. Picker results in
            // onActivityResult use mode 1 instead.
            it?.let { photoAdapter.addImages(it, 0) }
            it?.let { photoLayoutAdapter.addImages(it, 0) }
        }

        // 权限提示默认选中
        findViewById<TextView>(R.id.tv_permission_hint).isSelected = true

        // 加载弹框跟随状态变化显示
        LoadingDialog.create(
            supportFragmentManager,
            "提交中..",
            "提交成功",
        ) {
            // On success this calls onBackPressed rather than finish, so the page still goes
            // through the pending-upload check before closing.
            onBackPressed()
        }.observe(this, operationViewModel.onlineStatus)

        // Same behaviour as the dialog above, but it follows offlineStatusLive and shows the edit
        // wording.
        LoadingDialog.create(
            supportFragmentManager,
            "修改中...",
            "修改成功",
        ) {
            onBackPressed()
        }.observe(this, operationViewModel.offlineStatusLive)

        // Pads the root by the keyboard height, which is 0 when the keyboard hides, so the padding
        // is removed. After layout it scrolls to the content field. That field's y plus its
        // parent's y gives the offset inside the scroll content: a parent at 400 and the field at
        // 50 scroll to 450.
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            rootView.setPadding(0, 0, 0, height )
            // 获取ScrollView
            val scrollView = findViewById<NestedScrollView>(R.id.scrollView)
            // 延迟滚动
            scrollView.post {
                // 找到EditText相对于ScrollView内容的位置
                val editTextY = findViewById<EditText>(R.id.et_place_inspect_content).y +
                        (findViewById<EditText>(R.id.et_place_inspect_content).parent as View).y
                // 滚动到指定位置
                scrollView.smoothScrollTo(0, editTextY.toInt())
            }
        }

        // Throws if the activity is started without this extra. start() always supplies it under
        // this key.
        val item = intent.getParcelableExtra<CyteRexGroupItem>("CyteRexGroupItem")!!

        // 获取场所 ID
        val placeId = intent.getStringExtra("place_id")

        // 初始化界面样式
        val status = item.status
        // Status 1 preselects "no problem" and 4 preselects "problem". Any other status leaves
        // both buttons unselected.
        if (status == 1 || status == 4) {
            if (item.status == 1) {
                findViewById<TextView>(R.id.tv_no_problem).isSelected = true
            } else if (item.status == 4) {
                findViewById<TextView>(R.id.tv_problem).isSelected = true
            }
        }

        // Uploads from this adapter report to the repository, and onBackPressed cancels them
        // through that same repository.
        photoLayoutAdapter.setListener(operationViewModel.repository)

        operationViewModel.finished.observe(this@CyteRexOperationActivity) {
            // A true value makes both adapters editable, and false or null makes both read-only.
            // Only photoLayoutAdapter is redrawn here.
            photoAdapter.editable = it == true
            photoLayoutAdapter.editable = it == true
            photoLayoutAdapter.notifyDataChanged()
        }

        // The "修改" action appears only when canSubmitLive is true. Tapping it marks the record
        // finished, hides itself and the status icon, and makes the shown photo list editable.
        operationViewModel.canSubmitLive.observe(this@CyteRexOperationActivity) {
            if (it == true) {
                toolBar.setupRightText {
                    it.text = "修改"
                    it.setTextColor(Color.WHITE)
                    it.setOnSingleClickListener {
                        operationViewModel.markFinished()
                        findViewById<ImageView>(R.id.iv_inspect_status).visibility = View.GONE
                        it.visibility = View.GONE
                        photoAdapter.editable = true
                        photoAdapter.notifyDataChanged()
                        photoLayoutAdapter.editable = true
                        photoLayoutAdapter.notifyDataChanged()
                    }
                }
            }
        }

        // Once cancelable becomes true, a dialog that cannot be dismissed leaves only the option
        // to close the page. That calls finish directly, so the upload check in onBackPressed does
        // not run.
        operationViewModel.cancelable.observe(this@CyteRexOperationActivity) {
            if (it == true) {
                val dialog = AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("已超出可操作的时间范围")
                    .setPositiveButton("关闭该页面") { _, _ ->
                        finish()
                    }
                    .setCancelable(false)
                    .create()
                dialog.show()
            }
        }

        // 语音录入默认隐藏
        findViewById<ImageView>(R.id.iv_record).visibility = View.GONE

        // A horizontal strip that shows photoUris through ImageAdapter, with a 16dp divider
        // between items.
        val imageList = findViewById<RecyclerView>(R.id.rv_images)

        imageList.layoutManager = LinearLayoutManager(
            imageList.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        val adapter = ImageAdapter()
        // A second observer on photoUris. setNewInstance replaces the strip's contents with a
        // mutable copy of each emitted list.
        operationViewModel.photoUris.observe(this@CyteRexOperationActivity) {
            adapter.setNewInstance(it.toMutableList())
        }
        imageList.adapter = adapter
        imageList.addItemDecoration(
            ListDividerDecoration(
                0,
                0,
                SizeUtils.dp2px(16f)
            )
        )


        // 绑定对应的 ViewModel
        binding.viewModel = operationViewModel

        // Throws if place_id is missing. Loading starts only after every observer above is
        // registered.
        operationViewModel.load(item, placeId!!)

        // Status 1 shows the qualified icon and status 4 the unqualified one. Any other status
        // keeps the layout's default image.
        when(item.status) {
            1 -> findViewById<ImageView>(R.id.iv_inspect_status).setImageResource(
                R.drawable.inm_ic_qualified
            )
            4 -> findViewById<ImageView>(R.id.iv_inspect_status).setImageResource(
                R.drawable.inm_ic_unqualified
            )
        }

        setupClickListeners()
    }

    /**
     * 设置所有点击事件监听器
     */
    private fun setupClickListeners() {
        // All six views share one debounced handler. The when below finds the clicked view by
        // comparing it with fresh findViewById lookups.
        val listeners = arrayOf(
            findViewById<TextView>(R.id.tv_permission_hint),// 权限提示
            findViewById<View>(R.id.more_help),// 更多帮助
            findViewById<TextView>(R.id.tv_no_problem),// 本次无问题
            findViewById<TextView>(R.id.tv_problem),// 本次发现问题
            findViewById<ImageView>(R.id.iv_record),// 开启语音监听
            findViewById<ShapeTextView>(R.id.submit)// 保存
        )
        ClickUtils.applySingleDebouncing(listeners) { view ->
            when (view) {
                findViewById<TextView>(R.id.tv_permission_hint) -> {
                    view.visibility = View.GONE
                }

                findViewById<View>(R.id.more_help) -> {
                    findViewById<ExpandTextView>(R.id.tv_place_inspect_help).showFullText()
                    // Expanding the help text by hand also writes false to enabled, the same
                    // LiveData the collapse listener in restore updates.
                    operationViewModel.enabled.value = false
                }

                // Selection is mutually exclusive, and the codes 1 and 4 match the ones restore
                // uses to preselect the buttons.
                findViewById<TextView>(R.id.tv_no_problem) -> {
                    findViewById<TextView>(R.id.tv_no_problem).isSelected = true
                    findViewById<TextView>(R.id.tv_problem).isSelected = false
                    operationViewModel.onStatusChanged(1)
                }

                findViewById<TextView>(R.id.tv_problem) -> {
                    findViewById<TextView>(R.id.tv_no_problem).isSelected = false
                    findViewById<TextView>(R.id.tv_problem).isSelected = true
                    operationViewModel.onStatusChanged(4)
                }

                findViewById<ImageView>(R.id.iv_record) -> {
                    // Requests the microphone permission group. The grant result is passed to the
                    // callback below.
                    PermissionUtils.permission(
                        "MICROPHONE"
                    ).callback { isAllGranted, _, _, _ ->
                        // 用户授予了麦克风权限
                    }.request()
                }
                findViewById<ShapeTextView>(R.id.submit) -> {
                    // The submit result shows up through the status LiveData that the loading
                    // dialogs in restore observe.
                    operationViewModel.checkAndSubmit()
                }
            }
        }
    }

    // 跳转到相机或者相册
    private fun openImagePicker(
        isCamera: Boolean,
        limitCount: Int
    ) {
        // Opens an image-only picker. Camera captures are stored through the app's own package
        // name plus ".fileprovider" authority. The result comes back to onActivityResult under
        // REQUEST_CODE_CHOOSE.
        Matisse.from(this@CyteRexOperationActivity)
            .choose(MimeType.ofImage())
            .theme(R.style.Matisse_Dracula)
            .captureStrategy(
                CaptureStrategy(
                    true,
                    AppInitializer.getApplication().packageName + ".fileprovider"
                )
            )
            .apply {
                // Camera mode also turns on capture and numbered selection. Gallery mode keeps the
                // picker defaults.
                if (isCamera) {
                    capture(true)
                    countable(true)  // 是否显示序号
                }
            }
            .maxSelectable(limitCount)
            .gridExpectedSize(SizeUtils.dp2px(120f))
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.85f) // 缩略图缩放比例
            .imageEngine(GlideImageLoader())
            .forResult(REQUEST_CODE_CHOOSE)
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise picker results.
         */
        const val REQUEST_CODE_CHOOSE = 101

        /**
         * Puts in the two extras that restore reads, using the same keys, so callers should open
         * the screen through this method.
         */
        fun start(
            context: Context,
            cyteRexGroupItem: CyteRexGroupItem,
            placeId: String
        ) {
            val intent = Intent(context, CyteRexOperationActivity::class.java)
            intent.putExtra("CyteRexGroupItem", cyteRexGroupItem)
            intent.putExtra("place_id", placeId)
            context.startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks, or results without data, are ignored. Successful picks are added to
        // photoLayoutAdapter only, with mode 1.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK && data != null) {
            val select = ResultHandler.parseUris(data)
            photoLayoutAdapter.addImages(select, 1)
        }
    }

    override fun onBackPressed() {
        // True when no item is still uploading. An empty list also gives true, so the page closes
        // right away.
        val needExit =
            photoLayoutAdapter.getItems().all { it.isUploading() == false }
        if (needExit) {
            super.onBackPressed()
        } else {
            AlertDialog.Builder(this)
                .setMessage("图片上传中，是否取消上传并退出当前页面")
                .setNegativeButton("取消") { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton("确定") { dialog, _ ->
                    dialog.dismiss()
                    // Stops the repository's pending uploads before leaving, so they do not
                    // continue after the page closes.
                    operationViewModel.repository.cancelAll()
                    super.onBackPressed()
                }.create().show()
        }
    }

    override fun onDestroy() {
        // Removes the keyboard listener that was registered in restore.
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        super.onDestroy()
    }
}
