/*
 * Shows a list of image URIs as full-screen swipeable pages. The screen is opened through start,
 * which passes the URIs and starting index as extras and, when a view is given, a shared-element
 * transition named "image". initViews postpones the enter transition until the starting page's
 * image has finished loading or failed, so the shared element animates onto a laid-out image.
 * Pages are inflated once per position and kept in viewMap, which onBackPressed also uses to move
 * the transition name to the page on screen before the return transition. A far enough drag in
 * ImageBrowseLayout, a tap on a photo and the back key all end in onBackPressed.
 */
package net.cyvodex.ui.imagebrowse

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.github.chrisbanes.photoview.OnViewTapListener
import com.github.chrisbanes.photoview.PhotoView
import app.imagebrowse.ImageLoaderProvider
import com.blankj.utilcode.util.BarUtils

class ImageBrowse : AppCompatActivity(), ViewPager.OnPageChangeListener {

    var imageUris: List<Uri>? = null
        private set
    var currentIndex = 0
        private set
    /**
     * Set by the first load callback for the starting page, so the postponed transition is started
     * only once.
     */
    private var enterTransitionStarted = false
    /**
     * Page views keyed by adapter position. Entries survive destroyItem, so a page scrolled back
     * into range is re-added without loading its image again.
     */
    val viewMap = mutableMapOf<Int, View>()

    companion object {
        fun start(context: Context, imageUris: List<Uri>, currentIndex: Int, transitionView: View?) {
            val intent = Intent(context, ImageBrowse::class.java)
            // The URIs are copied into an ArrayList, the list type that initViews reads back with
            // getParcelableArrayListExtra.
            val list = ArrayList<Uri>()
            imageUris.forEach {
                list.add(it)
            }
            intent.putExtra("imageUris", list)
            intent.putExtra("index", currentIndex)
            // With a transition view on API 21 and above, context must be an Activity because of
            // the cast below; otherwise the screen opens with the default animation.
            if (transitionView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //需要为view设置transitionName
                transitionView.transitionName = "image"
                //开启Activity并且设置View共享动画
                context.startActivity(
                    intent,
                    ActivityOptions.makeSceneTransitionAnimation(
                        context as Activity,
                        transitionView,
                        transitionView.transitionName
                    ).toBundle()
                )
            } else {
                context.startActivity(intent)
            }
        }
    }

    private fun initViews(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Shared elements are drawn in the window overlay, and the enter and return
            // transitions may not overlap other transitions.
            window.sharedElementsUseOverlay = true
            window.allowEnterTransitionOverlap = false
            window.allowReturnTransitionOverlap = false
        }
        imageUris = intent.getParcelableArrayListExtra("imageUris")
        currentIndex = intent.getIntExtra("index", 0)
        // Held until a page at currentIndex reports load success or failure in ImagePagerAdapter.
        supportPostponeEnterTransition()
        // A single image has no position to show, so both counter views are hidden; an empty or
        // missing list keeps them visible.
        if (imageUris?.size ?: 0 == 1) {
            findViewById<TextView>(R.id.tv_image_position).visibility = View.GONE
            findViewById<TextView>(R.id.tv_image_count).visibility = View.GONE
        }
        val browseLayout = findViewById<ImageBrowseLayout>(R.id.image_browse)
        val background = browseLayout.background
        // Drag feedback in ImageBrowseLayout lowers this alpha, so it starts fully opaque.
        background.alpha = 255
        browseLayout.setDragCloseListener {
            onBackPressed()
        }
        val viewPagerFixed = findViewById<ViewPagerFixed>(R.id.viewPager)
        viewPagerFixed.addOnPageChangeListener(this)
        viewPagerFixed.adapter = ImagePagerAdapter()
        viewPagerFixed.currentItem = currentIndex
        // Called directly so the counter shows the starting page before any swipe.
        updateCounter(currentIndex)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentInflater = layoutInflater.inflate(R.layout.dialog_image_show, null)
        setContentView(contentInflater)
        BarUtils.setStatusBarColor(this, Color.BLACK, false)
        BarUtils.addMarginTopEqualStatusBarHeight(contentInflater)
        //android 8.0禁止设置屏幕旋转方向
        try {
            // Portrait is requested on every version except API 26; an exception from the request
            // is printed and ignored.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        initViews(savedInstanceState)
    }

    override fun onBackPressed() {
        // The shared-element return path runs only above API 21; API 21 and below finish with the
        // image_anim_out exit animation and no shared element.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            val viewPagerFixed = findViewById<ViewPagerFixed>(R.id.viewPager)
            // When the user has swiped away from the starting page, the "image" name moves from
            // that page's photo to the visible one, so the return transition targets the image now
            // on screen.
            if (viewPagerFixed.currentItem != currentIndex) {
                viewMap[currentIndex]?.findViewById<View>(R.id.photoView)?.apply {
                    transitionName = null
                }
                viewMap[viewPagerFixed.currentItem]?.findViewById<View>(R.id.photoView)?.apply {
                    transitionName = "image"
                }
            }
            super.onBackPressed()
        } else {
            finish()
            overridePendingTransition(0, R.anim.image_anim_out)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the cached pages and the URI list when the window goes away; the adapter count
        // then reads 0.
        viewMap.clear()
        imageUris = null
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    @SuppressLint("SetTextI18n")
    override fun onPageSelected(position: Int) {
        updateCounter(position)
    }

    private fun updateCounter(currentItem: Int) {
        val textView = findViewById<TextView>(R.id.tv_image_position)
        // Positions are shown 1-based: page index 2 of 5 images shows "3" and " / 5".
        textView.text = "${currentItem + 1}"
        val textView2 = findViewById<TextView>(R.id.tv_image_count)
        //把数据集长度设置上
        textView2.text = " / ${findViewById<ViewPagerFixed>(R.id.viewPager).adapter?.count ?: 0}"
    }

    /**
     * Each page object is the page view itself, which isViewFromObject relies on when it compares
     * the view with the returned object.
     */
    inner class ImagePagerAdapter : PagerAdapter() {
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The view is only detached from the pager and stays in viewMap for reuse.
            container.removeView(viewMap[position])
        }

        override fun getCount(): Int {
            return imageUris?.size ?: 0
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            var adapterView: View? = viewMap[position]
            if (adapterView == null) {
                adapterView =
                    layoutInflater.inflate(R.layout.view_image_original, container, false)
                val photoView = adapterView!!.findViewById<PhotoView>(R.id.photoView)
                val progressBar = adapterView.findViewById<View>(R.id.progressBar)
                //根据url加载图片
                ImageLoaderProvider.getInstance().imageLoader.load(container.context,
                    imageUris?.get(position),
                    photoView,
                    object : ImageLoadListener {
                        override fun onLoadSuccess() {
                            //需要为view设置transitionName
                            if (!enterTransitionStarted && position == currentIndex && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                photoView.transitionName = "image"
                                enterTransitionStarted = true
                                supportStartPostponedEnterTransition()
                            }
                            progressBar.visibility = View.GONE
                        }

                        override fun onLoadFailed() {
                            //需要为view设置transitionName
                            if (!enterTransitionStarted && position == currentIndex && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                photoView.transitionName = "image"
                                enterTransitionStarted = true
                                supportStartPostponedEnterTransition()
                            }
                            progressBar.visibility = View.GONE
                        }
                    })
                // A tap on the photo closes the screen the same way as the back key.
                photoView.setOnViewTapListener(object : OnViewTapListener {
                    override fun onViewTap(view: View?, x: Float, y: Float) {
                        onBackPressed()
                    }
                })
                viewMap[position] = adapterView
            }
            // -2 is WRAP_CONTENT for both width and height.
            container.addView(adapterView, ViewGroup.LayoutParams(-2, -2))
            return adapterView
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }
    }
}
