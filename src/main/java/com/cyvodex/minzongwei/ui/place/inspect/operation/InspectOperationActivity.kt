/*
 * Shows and edits one inspection item of a place. The launcher passes a CyteRexGroupItem and a
 * place id as extras, and initView wires the views to OperationViewModel LiveData before handing
 * both values to viewModel.initData. Two PhotoAdapter instances receive the same photo list from
 * viewModel.photoUris. photoAdapter displays it and becomes editable after cancellation or the
 * edit action, while editAdapter is editable, receives picked images and uploads them through the
 * view model's upload manager. The result buttons store code 1 or 4 in the view model before
 * submit, and leaving the page cancels in-progress uploads only after the user confirms.
 */
package com.cyvodex.minzongwei.ui.place.inspect.operation

import android.app.Activity
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.d_2
import com.blankj.utilcode.util.h
import com.cyvodex.framework.app.view.EasyToolbar
import com.cyvodex.framework.app.view.multiLayout.MultiLayoutListener
import com.cyvodex.minzongwei.App
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.base.BaseActivity
import com.cyvodex.minzongwei.base.BaseBindingActivity
import com.cyvodex.minzongwei.config.glide.GlideImageEngine
import com.cyvodex.minzongwei.databinding.ActivityPlaceInspectOperationBinding
import com.cyvodex.minzongwei.extension.onDebouncedClick
import com.cyvodex.minzongwei.extension.viewModelOf
import com.cyvodex.minzongwei.model.entity.CyteRexGroupItem
import com.cyvodex.minzongwei.permission.PermissionRequester
import com.cyvodex.minzongwei.ui.dialog.ProgressWithTickDialogFragment
import com.cyvodex.minzongwei.ui.dialog.RecordDialogFragment
import com.cyvodex.minzongwei.view.PhotoAdapter
import com.cyvodex.minzongwei.view.imageBrowse.ImageBrowse
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import kotlinx.android.synthetic.main.activity_place_inspect_operation.*
import java.io.File

class InspectOperationActivity : BaseBindingActivity<ActivityPlaceInspectOperationBinding>() {


    companion object {
        /**
         * The extra keys "CyteRexGroupItem" and "place_id" must match the keys read in initView.
         */
        fun start(
            context: Context,
            item: CyteRexGroupItem,
            placeID: String
        ) {
            context.startActivity(Intent(context, InspectOperationActivity::class.java).apply {
                putExtra("CyteRexGroupItem", item)
                putExtra("place_id", placeID)
            })

        }
    }

    /**
     * Lazy, so the view model is created on first use, after the activity exists.
     */
    private val viewModel by lazy {
        viewModelOf(OperationViewModel::class.java)
    }

    /**
     * Each adapter gets its own PhotoAdapterListener bound to it, so add, delete and browse events
     * act on the adapter that raised them.
     */
    private val photoAdapter = createPhotoAdapter()
    private val editAdapter = createPhotoAdapter()


    override fun initView(savedInstanceState: Bundle?) {
        (toolbar as EasyToolbar).apply {
            setTitle("场所操作详情页")
            startImage {
                setImageResource(R.drawable.ic_arrow_left)
                setOnClickListener { onBackPressed() }
            }
        }

        loadingLayout.option.retry {
            viewModel.reload()
        }

        // The collapse state of the help text is mirrored into statusFlag; clicking more_help
        // expands the text and sets the flag to false.
        tv_place_inspect_help.setCollapseListener {
            viewModel.statusFlag.value = it
        }

        ml_place_photo.run { setAdapter(photoAdapter) }
        ml_place_photo_edit.run {
            setAdapter(editAdapter)
            editAdapter.setEditable(true)
        }


        // Both adapters get the same list with mode 0; images picked later go to editAdapter
        // alone, with mode 1.
        viewModel.photoUris.observe(this, Observer {
            it?.let {
                photoAdapter.setPhotos(it, 0)
                editAdapter.setPhotos(it, 0)
            }
        })


        tv_permission_hint.isSelected = true

        // run makes the LiveData the receiver, so the returned dialog fragment observes the submit
        // state. On success it leaves through onBackPressed, which still checks for running
        // uploads.
        viewModel.submitState.run {
            ProgressWithTickDialogFragment.show(supportFragmentManager, "提交中..", "提交成功") { this@InspectOperationActivity.onBackPressed() }
                .observe(this@InspectOperationActivity, this)
        }

        viewModel.batchSubmitState.run {
            ProgressWithTickDialogFragment.show(supportFragmentManager, "修改中...", "修改成功") { onBackPressed() }
                .observe(this@InspectOperationActivity, this)
        }

        //软键盘弹出时留出底部空间并滚动到输入框
        KeyboardUtils.registerSoftInputChangedListener(this) {
            // The bottom padding equals the reported keyboard height, so content can scroll above
            // the keyboard. The scroll is posted so it runs after the padding is laid out. Its
            // target y is the input's y plus its parent's y, for example 300 + 1200 = 1500.
            rootView().setPadding(0, 0, 0, it)
            scrollView.post {
                scrollView.c(0, (et_place_inspect_content.y + (et_place_inspect_content.parent as View).y).toInt())
            }
        }

        // status is read from this extra with no null check, so start must always have supplied
        // the item.
        val inspectItem = intent.getParcelableExtra<CyteRexGroupItem>("CyteRexGroupItem")
        val placeID = intent.getStringExtra("place_id")

        // Preselects the result button for status 1 or 4; any other status leaves both buttons
        // unselected.
        when (inspectItem.status) {
            1, 4 -> {
                when (inspectItem.status) {
                    1 -> tv_no_problem.isSelected = true
                    4 -> tv_problem.isSelected = true
                }
            }
        }


        // Only editAdapter is given the upload manager, so only its images go through the view
        // model's uploads.
        editAdapter.setUploadManager(viewModel.uploadManager)

        // A null value counts as not cancelled, because only true enables editing.
        viewModel.cancelled.observe(this, Observer {
            photoAdapter.setEditable(it == true)
        })

        // The edit action is added only when canOperate is true. A click switches the view model
        // to retry mode, hides the status stamp and the action itself, and makes the display
        // adapter editable.
        viewModel.canOperate.observe(this, Observer {
            if (it == true) {
                (toolbar as EasyToolbar).endTextView {
                    text = "修改"
                    setTextColor(Color.WHITE)
                    onDebouncedClick {
                        viewModel.enableRetryMode()
                        iv_inspect_status.visibility = View.GONE
                        visibility = View.GONE
                        photoAdapter.setEditable(true)
                        photoAdapter.refresh()
                    }
                }
            }
        })

        // When canEdit becomes true, a dialog is shown whose button finishes the activity.
        viewModel.canEdit.observe(this, Observer {
            if(it==true) {
                AlertDialog.Builder(this).run {
                        a("提示")
                        b("已超出可操作的时间范围")
                        a("关闭该页面") { dialog, which ->
                            finish()
                        }
                        a(false)
                        b()
                }.show()
            }
        })



        //语音隐藏
        iv_record.visibility = View.GONE
        // The layout is bound to the view model before initData loads the item and place id.
        binding.viewModel = viewModel
        viewModel.initData(inspectItem, placeID)

        // The stamp shows the qualified image for status 1 and the unqualified image for 4; other
        // statuses keep whatever the layout set.
        when (inspectItem.status) {
            1 -> {
                iv_inspect_status.setImageResource(R.drawable.ic_qualified)
            }

            4 -> {
                iv_inspect_status.setImageResource(R.drawable.ic_unqualified)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The request runs on every onStart, so returning to the page repeats the check; its
        // callback leaves the page through onBackPressed.
        PermissionRequester.who(this) {
            onBackPressed()
        }
    }

    override fun onDestroy() {
        KeyboardUtils.b(this)
        KeyboardUtils.a(this)
        super.onDestroy()
    }


    override fun getLayoutId() = R.layout.activity_place_inspect_operation

    override fun onWidgetClick(view: View) {
        when (view.id) {
            R.id.tv_permission_hint -> view.visibility = View.GONE

            R.id.more_help -> {
                tv_place_inspect_help.expand()
                viewModel.statusFlag.value = false
            }

            // The two buttons act as a pair: selecting one clears the other. Codes 1 and 4 match
            // the status values checked in initView.
            R.id.tv_no_problem -> {
                tv_no_problem.isSelected = true
                tv_problem.isSelected = false
                viewModel.updateResultCode(1)
            }

            R.id.tv_problem -> {
                tv_no_problem.isSelected = false
                tv_problem.isSelected = true
                viewModel.updateResultCode(4)
            }

            R.id.iv_record -> {

                // The record dialog opens only after the microphone group is granted; the record
                // button itself is hidden in initView.
                PermissionRequester.who(this, object : PermissionRequester.GrantedListener {
                    override fun onGranted() {
                        RecordDialogFragment.show(supportFragmentManager)
                    }
                }, "android.permission-group.MICROPHONE")
            }

            R.id.submit -> {
                viewModel.submit()
            }
        }
    }

    /**
     * count is the number of images still allowed. Capture settings are applied only when
     * enableCapture is true. The result arrives in onActivityResult under request code 101.
     */
    private fun openImagePicker(enableCapture: Boolean, count: Int) {
        Matisse.a(this)
            .a(MimeType.a())
            .a(R.style.Matisse_Dracula)
            .captureStrategy(
                CaptureStrategy(
                    true,
                    App.instance().packageName + ".fileprovider"
                )
            )
            .apply {
                if (enableCapture) {
                    b(true)
                    a(true)
                }
            }
            .b(count)
            .d(d_2.a(120f))
            .c(-1)
            .thumbnailScale(0.85f)
            .imageEngine(GlideImageEngine())
            .e(101)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 101 matches the code used by openImagePicker; a cancelled pick is ignored.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            val paths = Matisse.a(data)
            val uris = arrayListOf<Uri>()
            // A path that throws while building a file Uri is logged and skipped, so the remaining
            // paths are still added.
            paths?.forEach {
                try {
                    uris.add(Uri.fromFile(File(it)))
                } catch (e: NullPointerException) {
                    h.d(BaseActivity.tag(), "图片路径出错")
                }
            }
            // Mode 1 marks these as added photos, unlike mode 0 used for the loaded list.
            editAdapter.setPhotos(uris, 1)
        }
    }


    /**
     * Back goes through directly only when no editAdapter image is uploading.
     */
    override fun onBackPressed() {
        var flag = true
        editAdapter.uploadImages().forEach {
            if (it.isUploading) {
                flag = false
            }
        }
        if (flag) {
            super.onBackPressed()
        } else {
            // Cancel just dismisses the dialog. Confirm cancels every uploading image and then
            // calls super directly, so the upload check is not repeated.
            AlertDialog.Builder(this).run {
                b("图片上传中，是否取消上传并退出当前页面")
                b("取消", DismissListener)
                a("确定") { dialog, which ->
                    dialog.dismiss()
                    editAdapter.uploadImages().forEach {
                        if (it.isUploading) {
                            it.uploadCancel()
                        }
                    }
                    super.onBackPressed()
                }
            }.b().show()
        }
    }

    /**
     * Each call builds a fresh adapter whose listener refers back to that same adapter.
     */
    private fun createPhotoAdapter(): PhotoAdapter = PhotoAdapter().apply {
        setListener(PhotoAdapterListener(this, this@InspectOperationActivity))
    }

    /**
     * A stateless listener shared by every dialog that only needs dismissing.
     */
    private object DismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }


    /**
     * Routes one adapter's events to the activity, holding references to both.
     */
    private class PhotoAdapterListener(
        private val adapter: PhotoAdapter,
        private val activity: InspectOperationActivity
    ) : MultiLayoutListener {

        //最多可选6张图片
        override fun onAddClick() {
            // The total is capped at 6, so with 2 photos the picker allows 4 more. If the
            // permission is denied, the picker opens without the capture settings.
            PermissionRequester.who(activity, object : PermissionRequester.GrantedListener {
                override fun onGranted() {
                    activity.openImagePicker(true, 6 - adapter.photoCount())
                }
            }, object : PermissionRequester.DeniedListener {
                override fun onDenied() {
                    activity.openImagePicker(false, 6 - adapter.photoCount())
                }
            })
        }

        /**
         * Opens the browser on the adapter's full photo list at the tapped position, passing the
         * tapped view.
         */
        override fun onClick(position: Int, view: View) {
            ImageBrowse.start(
                activity,
                adapter.photos(),
                position,
                view
            )
        }

        /**
         * The photo is removed only from the adapter that owns this listener.
         */
        override fun onDeleteClick(position: Int) {
            adapter.deletePhoto(position)
        }

    }

}
