/*
 * Shows a full-screen pager of images passed in the launch intent, either as string URLs or as
 * Uris, building one zoomable PhotoView per page on first visit and caching it in imageViews.
 * initView reads the extras written by the companion launchers, wires the adapter and page
 * listener, then jumps to the start index. Every page change rewrites the "n/total" indicator. The
 * back key, a tap on an image and the layout's drag-to-close callback all close the screen through
 * onBackPressed.
 */
package com.cyvodex.minzongwei.view.imageBrowse

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.c_2
import com.github.chrisbanes.photoview.PhotoView
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.base.BaseActivity
import com.cyvodex.minzongwei.extension.ImageLoadParams
import com.cyvodex.minzongwei.extension.loadImage
import kotlinx.android.synthetic.main.dialog_image_show.*

class ImageBrowse : BaseActivity(), ViewPager.OnPageChangeListener {
    var imageUrls: List<String>? = null
        private set
    var imageUris: List<Uri>? = null
        private set
    private var currentIndex: Int = 0
    // Page views keyed by position; destroyItem only detaches a view, so a revisited page reuses
    // its loaded PhotoView instead of loading again.
    val imageViews: MutableMap<Int, ImageView> = mutableMapOf()

    override fun initWindow() {
        super.initWindow()
        c_2.a(this, Color.BLACK)
        c_2.a(getTopView())
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // Matches the name startWithUris gives the shared element, so the scene transition can
            // animate that view into the pager.
            viewPager.transitionName = "show_image"
        }
        imageUris = intent.getParcelableArrayListExtra("imageUris")
        imageUrls = intent.getStringArrayListExtra("imageUrls")
        currentIndex = intent.getIntExtra("index", 0)
        // With exactly one image in total the indicator is hidden.
        if ((imageUris?.size ?: 0) + (imageUrls?.size ?: 0) == 1) {
            tv_image_position.visibility = View.GONE
        }
        // Starts fully opaque; ImageBrowseLayout lowers this alpha while an image is dragged down.
        image_browse.background.alpha = 255
        image_browse.setDragCloseListener(this::onBackPressed)
        viewPager.addOnPageChangeListener(this)
        viewPager.adapter = ImagePagerAdapter()
        viewPager.currentItem = currentIndex
        // Called directly because onPageSelected does not fire when the start index is already the
        // current page, as with index 0.
        updatePageIndicator(currentIndex)
    }

    override fun getLayoutId() = R.layout.dialog_image_show

    override fun isSwipeBackEnabled() = false

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        imageViews.clear()
        imageUris = null
        imageUrls = null
    }

    override fun onBackPressed() {
        // Above Lollipop the default handling runs, which can reverse a shared-element entry;
        // otherwise the activity finishes with only a fade-out.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            super.onBackPressed()
        } else {
            finish()
            overridePendingTransition(0, android.R.anim.fade_out)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    @SuppressLint("SetTextI18n")
    override fun onPageSelected(position: Int) = updatePageIndicator(position)

    // Builds text such as "3/10" for position 2 of ten pages, with the current number drawn at
    // font size 24 and the total taken from the adapter count.
    private fun updatePageIndicator(position: Int) {
        tv_image_position.text = SpanUtils()
                .append((position + 1).toString())
                .setFontSize(24, true)
                .append("/")
                .append((viewPager.adapter?.count ?: 0).toString()).create()
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    inner class ImagePagerAdapter : PagerAdapter() {
        override fun isViewFromObject(view: View, item: Any): Boolean {
            return view == item
        }

        override fun getCount(): Int {
            // Uses the URL count when a URL list exists, otherwise the Uri count, or 0 with
            // neither; instantiateItem picks its image source by the same either-or rule.
            return imageUrls?.size ?: 0 + (imageUris?.size ?: 0)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            var imageView = imageViews[position]

            // Only a first visit creates and loads a view: original size, centred inside the page,
            // no animation, and a tap closes the browser.
            if (imageView == null) {
                imageView = PhotoView(container.context)
                loadImage(imageView, ImageLoadParams(
                        if (imageUrls == null) imageUris?.get(position) else imageUrls?.get(position),
                        original = true,
                        scaleType = ImageView.ScaleType.CENTER_INSIDE,
                        dontAnimate = true))
                imageView.setOnViewTapListener { _, _, _ ->
                    onBackPressed()
                }
                imageViews[position] = imageView
            }
            val lp = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            container.addView(imageView, lp)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(imageViews[position])
        }
    }

    companion object {
        fun startWithUrls(context: Context, data: List<String>, index: Int = 0, shareElement: View? = null) {
            val intent = Intent(context, ImageBrowse::class.java)
            // Copied into an ArrayList so it travels as the string-list extra that initView reads.
            intent.putExtra("imageUrls", ArrayList(data))
            intent.putExtra("index", index)
            context.startActivity(intent)
            context.let {
                if (it is Activity) {
                    it.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                }
            }
        }

        fun startWithUris(context: Context, data: ArrayList<Uri>, index: Int = 0, shareElement: View? = null) {
            val intent = Intent(context, ImageBrowse::class.java)
            intent.putExtra("imageUris", data)
            intent.putExtra("index", index)
            // With a view given above Lollipop, that view gets the pager's transition name and the
            // start uses a scene transition; the context must then be an Activity.
            if (shareElement != null && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                shareElement.transitionName = "show_image"
                context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(context as Activity,
                        shareElement,
                        "show_image").toBundle())
            } else {
                context.startActivity(intent)
            }
            context.let {
                if (it is Activity) {
                    it.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                }
            }
        }

    }
}
