/*
 * Shows an appeal detail screen with a toolbar whose back arrow calls onBackPressed, and a picture
 * grid. Tapping a picture opens an image browser at that picture, and the grid's add button opens
 * a Matisse image picker. The picker is started for a result with request code 101, so the chosen
 * images come back through onActivityResult. After the views are set up, the lazily created view
 * model is handed to the data binding.
 */
package com.cyvodex.minzongwei.ui.appeal.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.cyvodex.app.base.ui.EasyToolbar
import com.cyvodex.framework.app.view.multiPicture.MultiPictureView
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.databinding.PlaceAppealDetailBinding
import com.cyvodex.minzongwei.base.BaseBindingActivity
import j.i.a.b.config.glide.GlideImageLoader
import com.cyvodex.minzongwei.extension.viewModelOf
import com.cyvodex.minzongwei.ui.appeal.create.PlaceAppealCreateViewModel
import net.cyvodex.ui.imagebrowse.ImageBrowse
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType

class PlaceAppealDetailActivity : BaseBindingActivity<PlaceAppealDetailBinding>(){

    /**
     * Created on first access, which happens when setupViews assigns it to the binding.
     */
    private val viewModel by lazy { viewModelOf<PlaceAppealCreateViewModel>() }

    override fun setupViews(savedInstanceState: Bundle?) {
        findViewById<EasyToolbar>(R.id.toolbar).apply {
            setTitle("申诉")
            setLeftView {
                setImageResource(R.drawable.ic_arrow_left)
                setOnClickListener { onBackPressed() }
            }
        }
        (findViewById<View>(R.id.mpv_photo) as MultiPictureView).apply {
            itemClickCallback = object : MultiPictureView.ItemClickCallback{
                override fun onItemClick(view: View, position: Int, uris: ArrayList<Uri>) {
                    // The browser gets the grid's whole list of uris and the tapped position, so
                    // it opens on the picture that was tapped.
                    ImageBrowse.start(this@PlaceAppealDetailActivity, uris, position, null)
                }
            }
            // Inside apply, this is the MultiPictureView, so the listener reads that grid's
            // current count.
            addClickCallback = AddPhotoClickListener(this, this@PlaceAppealDetailActivity)
        }
        binding.viewModel = viewModel
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The grid's count is read on each click, not when the listener is made. With 2 pictures
     * already shown, the picker allows 6 - 2 = 4 more.
     */
    class AddPhotoClickListener(private val multiPictureView: MultiPictureView, private val activity: PlaceAppealDetailActivity) : MultiPictureView.AddClickCallback {
        override fun onAddClick(view: View) {
            // opens the picture picker for the remaining free slots (at most 6 pictures)
            Matisse.from(activity)
                    .choose(MimeType.ofImage())
                    .theme(R.style.Matisse_Dracula)
                    .countable(true)
                    .maxSelectable(6 - multiPictureView.count)
                    .gridExpectedSize(SizeUtils.dp2px(120.0f))
                    .restrictOrientation(-1)
                    .thumbnailScale(0.85f)
                    .imageEngine(GlideImageLoader())
                    .forResult(101)
        }

    }

    override fun getLayoutId(): Int = R.layout.activity_place_appeal_detail

    companion object

}
