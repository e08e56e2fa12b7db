/*
 * Hosts a tab layout over a view pager of place lists that all share one Filter built from the
 * navigation arguments. setupViews builds the filter, points the toolbar search at it, installs
 * the pager adapter with zero counts and selects the starting tab. Child lists then report counts
 * through onStatusChanged, which writes each count into the array from getCounts and rebinds the
 * tabs from the adapter.
 */
package com.cyvodex.module.firesafety.place.list

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import app.firesafety.binding.TabLayoutBinding
import app.inspection.route.CyteRexRouter
import app.mapper.state.BaseBindingFragment
import app.cyterex.batch.FilteredPlacePagerAdapter
import app.cyterex.batch.PlaceListFragment
import app.cyterex.batch.PlaceTabFragmentArgs
import com.blankj.utilcode.util.LogUtils
import com.cyvodex.app.base.extension.postReflex
import com.cyvodex.app.base.extension.reflex
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.module.firesafety.R
import kotlinx.android.synthetic.main.fs_activity_place_list.*

class PlaceTabFragment : BaseBindingFragment<TabLayoutBinding>(), PlaceListFragment.Callback {

    private val navArgs by navArgs<PlaceTabFragmentArgs>()

    override fun getLayoutId(): Int
        = R.layout.fs_activity_place_list

    override fun setupViews(savedInstanceState: Bundle?) {
        val filter = Filter(
            time = navArgs.time,
            religion = navArgs.religion
        )
        filter.initOrganizationCode(navArgs.organizationCode)
        binding.toolBar.setMenuClickListener {
            CyteRexRouter.openSearch(requireContext(), 1, filter)
        }

        viewPager.let {
            // The three zeros are the starting counts. Their indexes match onStatusChanged: 0 for
            // status 8, 1 for status 1 and 2 for any other status.
            it.adapter = FilteredPlacePagerAdapter(childFragmentManager, filter, intArrayOf(0, 0, 0), 1)
            it.offscreenPageLimit = 3
            // navArgs.page must convert to a valid page index of this adapter.
            it.currentItem = navArgs.page.toInt()
        }
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.postReflex()
    }

    override fun onStatusChanged(status: Int, count: Int?) {
        // A null count leaves the counts and the tabs untouched.
        count ?: return
        val result = (viewPager.adapter as FilteredPlacePagerAdapter).getCounts()
        // For example, onStatusChanged(4, 3) falls into the else branch and sets result[2] to 3.
        when (status) {
            1 -> result[1] = count
            // 待查
            8 -> result[0] = count
            else -> result[2] = count
        }
        // Builds a comma-terminated string only for the debug log, for example "2,5,3,".
        var countArray = ""
        result.forEach {
            countArray += "$it,"
        }
        LogUtils.dTag(javaClass.simpleName, countArray)
        // Rebinding rebuilds the tabs from the adapter, so reflex is run again on the new tabs, as
        // postReflex did in setupViews.
        tabLayout.setupWithViewPager(viewPager)
        reflex(tabLayout)
    }
}
