/*
 * Mirrors a ViewPager's pages onto three TextView tabs from view_tablayout. onFinishInflate
 * collects tab1 to tab3. setupWithViewPager stores the pager's current item and registers
 * listeners once per new pager. It then fills tab titles, colors and click handlers from the
 * adapter. Page changes and tab clicks both end in selectTab, which moves the selected state from
 * the stored index to the new one.
 */
package com.cyvodex.app.base.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.cyvodex.app.base.R

/**
 * @Title: CustomTabLayout, 自定义一个主要的分类布局
 */
class CustomTabLayout @JvmOverloads protected constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr) {

    private val tabViews = mutableListOf<TextView>()

    private var selectedIndex: Int = 0

    private var viewPager: ViewPager? = null

    private lateinit var tabTextColor: ColorStateList

    private fun selectTab(index: Int) {
        // getOrNull turns indices without a tab into no-ops, so positions past the third change
        // only selectedIndex.
        tabViews.getOrNull(selectedIndex)?.isSelected = false
        tabViews.getOrNull(index)?.also { selected ->
            selected.isSelected = true
        }
        selectedIndex = index
    }

    private fun populateTabs(viewPager: ViewPager?) {
        viewPager?.adapter?.also { adapter ->
            val count = adapter.count
            // Only the first three positions find a tab; with 5 pages the last two are ignored,
            // and with 2 pages tab3 keeps its layout text.
            for (position in 0 until count) {
                tabViews.getOrNull(position)?.also {
                    if (::tabTextColor.isInitialized) it.setTextColor(tabTextColor)
                    it.text = adapter.getPageTitle(position)
                    it.setOnClickListener {
                        // Changing currentItem fires onPageSelected, which updates the selection.
                        viewPager.currentItem = position
                    }
                }
            }
            // Reapplies the stored index so the selected state matches the pager after
            // repopulating.
            selectTab(selectedIndex)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        LayoutInflater.from(context).inflate(R.layout.view_tablayout, this, true)
        intArrayOf(R.id.tab1, R.id.tab2, R.id.tab3).forEach {
            tabViews.add(findViewById(it))
        }
    }

    fun setupWithViewPager(pager: ViewPager) {
        // Passing the same pager again skips adding listeners, which avoids duplicates, but the
        // tabs are still repopulated below.
        if (viewPager != pager) {
            this.viewPager = pager
            selectedIndex = pager.currentItem

            // Refills titles and click handlers whenever the adapter is swapped.
            pager.addOnAdapterChangeListener { _, _, _ ->
                populateTabs(pager)
            }
            pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    selectTab(position)
                }

            })
        }
        populateTabs(pager)
    }
}
