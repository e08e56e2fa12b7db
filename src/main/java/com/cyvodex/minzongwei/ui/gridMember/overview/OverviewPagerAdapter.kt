package com.cyvodex.minzongwei.ui.gridMember.overview

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.cyvodex.app.base.model.entity.Location
import com.cyvodex.minzongwei.ui.gridMember.overview.number.GridMemberNumFragment
import com.cyvodex.minzongwei.ui.gridMember.overview.ratio.GridMemberRatioFragment

/**
 * The two tabs of the grid member overview for one area: tab 0 the member numbers, tab 1 the
 * member-to-place ratio (GridOverviewActivity opens tab 1 when showRatioUi is set).
 */
class OverviewPagerAdapter(fm: FragmentManager, private val location: Location) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The most specific name the location holds, e.g. "西湖区" before "杭州市" before "浙江省".
     */
    private val areaName: String
        get() = location.street ?: location.district ?: location.city ?: location.province ?: ""

    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment =
        if (position == 0) GridMemberNumFragment.newInstance(areaName) else GridMemberRatioFragment.newInstance(areaName)

    override fun getPageTitle(position: Int): CharSequence = if (position == 0) "网格员数量" else "网格员配比"
}
