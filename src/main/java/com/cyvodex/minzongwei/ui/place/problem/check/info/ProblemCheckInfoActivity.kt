/*
 * Shows a check group's entry record, made up of a member list that starts empty with an
 * empty-state view, a check-in time picked from a date dialog, and a photo grid backed by
 * PhotoAdapter. The is_edit extra, written by start, decides whether the add-member icon, the time
 * field and photo adding are enabled. PhotoListener handles the grid's add, delete and click
 * events. On add it requests permissions and, whether they are granted or denied, opens the
 * Matisse picker through launchPickerFor, limited to the remaining photo slots.
 */
package com.cyvodex.minzongwei.ui.place.problem.check.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.cyvodex.app.base.ui.EasyToolbar
import ui.status.TextStatusView
import net.cyvodex.ui.loadingview.LoadingFrameLayout
import com.cyvodex.framework.app.view.multiLayout.OnMultiLayoutListener
import com.cyvodex.framework.app.view.picker.PickerUtils
import com.cyvodex.minzongwei.App
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.base.BaseActivity
import j.i.a.b.config.glide.GlideImageLoader
import com.cyvodex.minzongwei.extension.formatDate
import com.cyvodex.minzongwei.util.PermissionRequester
import com.cyvodex.minzongwei.view.PhotoAdapter
import com.cyvodex.minzongwei.view.decoration.SpaceItemDecoration
import net.cyvodex.ui.imagebrowse.ImageBrowse
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import kotlinx.android.synthetic.main.activity_problem_check_info.*
import java.util.Calendar

/**
 * 检查小组进场情况
 */
class ProblemCheckInfoActivity : BaseActivity() {
    /**
     * 传入参数
     * @param is_edit Boolean 是否可编辑
     */
    private val photoAdapter = createPhotoAdapter()
    val memberAdapter = GroupMemberAdapter()

    override fun getLayoutId(): Int = R.layout.activity_problem_check_info

    override fun initView(savedInstanceState: Bundle?) {
        // Defaults to false, so opening this screen without the extra gives a read-only view.
        val isEdit = intent.getBooleanExtra("is_edit", false)
        //toolbar
        (toolbar as EasyToolbar).apply {
            title = "检查小组入场情况"
            setLeftView {
                setImageResource(R.drawable.ic_arrow_left)
                setOnClickListener { onBackPressed() }
            }
        }

        //组员
        rv_group_member.apply {
            layoutManager = LinearLayoutManager(this@ProblemCheckInfoActivity)
            addItemDecoration(SpaceItemDecoration(this@ProblemCheckInfoActivity))
            // The empty view is a LoadingFrameLayout already switched to its empty state with a
            // prompt text, so it shows whenever the member list has no items.
            memberAdapter.setEmptyView(LoadingFrameLayout(this@ProblemCheckInfoActivity).apply {
                option = TextStatusView(this@ProblemCheckInfoActivity).apply {
                    setEmptyText("暂无成员，请添加")
                }
                showEmpty()
            })
            adapter = memberAdapter
        }
        // Starting with an empty list makes the empty view appear at once.
        memberAdapter.setNewData(ArrayList())

        // Both lines only toggle isEnabled; onWidgetClick does not check isEdit itself.
        iv_add_group_member.isEnabled = isEdit
        tv_check_in_time.isEnabled = isEdit

        //照片
        ml_place_photo.apply {
            setAdapter(photoAdapter)
        }

        photoAdapter.apply {
            // Photos start empty, with adding switched on only when the screen is editable.
            setAddEnabled(isEdit)
            setPhotos(ArrayList())
        }
    }

    override fun onWidgetClick(view: View) {
        when (view.id) {
            R.id.iv_add_group_member -> {
                CheckInfoPickerDialog.show(supportFragmentManager)
            }
            com.cyvodex.pinganzongjiao.R.id.tv_check_in_time -> {
                // minDate keeps the current year and day of month but moves to January. The picker
                // therefore ranges from that January day up to now, and it opens on now because
                // maxDate is also passed as the selected date.
                val minDate = Calendar.getInstance()
                minDate.set(Calendar.MONTH, Calendar.JANUARY)
                val maxDate = Calendar.getInstance()
                PickerUtils.showDatePicker(this, minDate, maxDate, maxDate) {
                    // it is the chosen Calendar, and the field shows its time through formatDate.
                    tv_check_in_time.text = it.time.formatDate()
                }
            }
        }
    }

    /**
     * 创建adapter
     */
    private fun createPhotoAdapter(): PhotoAdapter {
        // The adapter and its listener are built while the activity's fields initialize, and the
        // listener keeps a reference to this activity for later callbacks.
        val adapter = PhotoAdapter()
        val listener = PhotoListener(adapter, this)
        adapter.apply {
            setOnPhotoListener(listener)
        }
        return adapter
    }

    /**
     * 拉起图片选择界面
     */
    private fun launchPickerFor(isEdit: Boolean, count: Int) {
        val builder = Matisse.from(this)
                .choose(MimeType.ofImage())
                .theme(R.style.Matisse_Dracula)
                .captureStrategy(CaptureStrategy(true, App.getInstance().packageName + ".fileprovider"))
        // Camera capture and numbered selection are switched on only when isEdit is true;
        // PhotoListener passes true on the granted path and false on the denied path.
        if (isEdit) {
            builder.capture(true)
                    .countable(true)
        }

        // count caps how many images can be picked, -1 leaves orientation unrestricted, and the
        // selection comes back under request code 101.
        builder.maxSelectable(count)
                .gridExpectedSize(SizeUtils.dp2px(120f))
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(GlideImageLoader())
                .forResult(101)
    }

    /**
     * 处理照片的添加、删除与点击回调
     */
    class PhotoListener(private val adapter: PhotoAdapter, private val activity: ProblemCheckInfoActivity) : OnMultiLayoutListener {
        override fun onAddClick() {
            PermissionRequester.request(activity, object: PermissionRequester.GrantedListener{
                override fun onGranted() {
                    // The limit is the grid's maxCount minus the photos already held; for example,
                    // with a maxCount of 9 and 3 photos, up to 6 can be picked.
                    activity.launchPickerFor(true, activity.ml_place_photo.maxCount - adapter.getPhotoCount())
                }
            }, object: PermissionRequester.DeniedListener{
                override fun onDenied() {
                    // When permission is denied the picker still opens, only without camera
                    // capture or counting.
                    activity.launchPickerFor(false,  activity.ml_place_photo.maxCount - adapter.getPhotoCount())
                }
            })
        }

        override fun onDeleteClick(position: Int) {
            // Every item is an UploadImage. The upload is cancelled before removal,
            // while position still points to this item.
            val image = adapter.getItem(position)
            image.uploadCancel()
            adapter.removePhoto(position)
        }

        override fun onClick(position: Int, view: View) {
            // Opens the image browser on the full photo list, starting at the tapped position,
            // with the tapped view passed along.
            ImageBrowse.start(activity,
                    adapter.getPhotos(), position, view)
        }

    }

    companion object {
        /**
         * 开始界面
         * @param isEdit Boolean 是否可编辑
         */
        fun start(context: Context, isEdit: Boolean) {
            val intent = Intent(context, ProblemCheckInfoActivity::class.java)
            // Stored under the same is_edit key that initView reads back.
            intent.putExtra("is_edit", isEdit)
            context.startActivity(intent)
        }

    }
}
