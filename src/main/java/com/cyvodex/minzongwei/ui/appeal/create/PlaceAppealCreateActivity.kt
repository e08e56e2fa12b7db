/*
 * Shows the appeal form: a toolbar with a back arrow, a MultiPictureView for attachments and a
 * data-bound view model for the text. Tapping a thumbnail opens the image browser at that index.
 * Tapping add runs AddClickCallback, which calls openPicker after the permission check, and
 * openPicker calls startPick to launch Matisse. The picker's result comes back under request code
 * 101 through onActivityResult.
 */
package com.cyvodex.minzongwei.ui.appeal.create

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.cyvodex.app.base.ui.EasyToolbar
import com.cyvodex.framework.app.view.multiPicture.MultiPictureView
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.App
import com.cyvodex.minzongwei.base.BaseBindingActivity
import j.i.a.b.config.glide.GlideImageLoader
import com.cyvodex.minzongwei.databinding.PlaceAppealCreateBinding
import com.cyvodex.minzongwei.extension.obtainViewModel
import com.cyvodex.minzongwei.extension.setLeftImage
import net.cyvodex.ui.imagebrowse.ImageBrowse
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

class PlaceAppealCreateActivity :
    BaseBindingActivity<PlaceAppealCreateBinding>() {

    /**
     * Created on first access, which is the setViewModel call at the end of initViews.
     */
    private val viewModel by lazy {
        obtainViewModel(this, PlaceAppealCreateViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.activity_place_appeal_create

    override fun initViews(bundle: Bundle?) {

        val toolbar = findViewById<View>(R.id.toolbar) as EasyToolbar
        toolbar.setTitle("申诉")
        toolbar.setLeftImage {
            setImageResource(R.drawable.ic_arrow_left)
            setOnClickListener { onBackPressed() }
        }


        // 图片选择设置，点击回调事件
        findViewById<MultiPictureView>(R.id.mpv_photo).run {
            // Set through the class rather than this instance, before any thumbnail is drawn.
            MultiPictureView.setImageLoader(ImageLoader())
            setItemClickCallback(object : MultiPictureView.ItemClickListener {
                override fun onItemClick(view: View, index: Int, all: ArrayList<Uri>) {
                    ImageBrowse.start(this@PlaceAppealCreateActivity, all, index, null)
                }
            })
            // Inside run, this is the MultiPictureView, so the callback can read the view's
            // current picture count.
            setAddClickCallback(AddClickCallback(this, this@PlaceAppealCreateActivity))
        }

        binding.setViewModel(viewModel)
    }

    private fun startPick(isPick: Boolean, maxSelectable: Int) {
        val builder = Matisse.from(this)
            .choose(MimeType.ofImage())
            .theme(R.style.Matisse_Dracula)
            .captureStrategy(CaptureStrategy(true, App.getInstance().packageName + ".fileprovider"))
        // Camera capture and the numbered selection badge are turned on only when the permission
        // check was granted.
        if (isPick) {
            builder.capture(true)
            builder.countable(true)
        }
        builder.maxSelectable(maxSelectable)
        // 120 dp is converted to pixels for the expected grid cell size, and images in the picker
        // are loaded through Glide.
        builder.gridExpectedSize(SizeUtils.dp2px(120F))
            .restrictOrientation(-1)
            .thumbnailScale(0.85f)
            .imageEngine(GlideImageLoader())
            .forResult(101)

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {

        /**
         * Gives AddClickCallback a route to the private startPick.
         */
        fun openPicker(activity: PlaceAppealCreateActivity, isPick: Boolean, maxSelectable: Int) {
            activity.startPick(isPick, maxSelectable)
        }
    }
}
