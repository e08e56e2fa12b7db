/*
 * Hosts a three-tab pager of place lists that share one Filter built from the navigation
 * arguments; the same Filter is passed to the search screen. Child pages report their item counts
 * through onCountChanged, which stores them in the adapter's counts and links the tabs to the
 * pager again. Back handling depends on the user: town-level users close the activity, and others
 * go back in the navigation graph.
 */
package com.cyvodex.module.syrato.place.list

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cyvodex.app.base.extension.postReflex
import com.cyvodex.app.base.extension.reflex
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.virtual.Filter
import com.cyvodex.module.syrato.R
import app.syrato.databinding.TabPagerBinding
import app.inspection.route.CyteRexRouter
import com.blankj.utilcode.util.LogUtils
import app.mapper.state.BaseBindingFragment
import app.syrato.ui.pager.BuildingPagerAdapter as PlacePageAdapter
import app.syrato.ui.pager.PlaceListFragment as PlaceListPageFragment
import app.syrato.ui.pager.PlaceListFragmentArgs

class PlaceListFragment : BaseBindingFragment<TabPagerBinding>(), PlaceListPageFragment.OnCountChangedListener {
    private val args: PlaceListFragmentArgs by navArgs()

    override fun getLayoutId(): Int {
        return R.layout.bs_fragment_place_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The callback is registered with this fragment as lifecycle owner, so it takes effect
        // only while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (UserManager.instance.currentUser.isTownHierarchy) {
                        requireActivity().finish()
                    } else {
                        findNavController().popBackStack()
                    }
                }
            })
        val filter = Filter(time = args.time, religion = args.religion)
        filter.initOrganizationCode(args.organizationCode)
        binding.toolbar.setBackClickListener {
            if (UserManager.instance.currentUser.isTownHierarchy) {
                requireActivity().finish()
            } else {
                // For other users this goes through the activity's back dispatcher, so the
                // callback registered above can pop the navigation back stack.
                requireActivity().onBackPressed()
            }
        }
        binding.toolbar.setMenuClickListener {
            CyteRexRouter.openSearch(requireContext(), 2, filter)
        }
        // The adapter starts with three zero counts, one per tab; with three pages, a limit of 3
        // keeps every page created and retained.
        binding.viewPager.adapter = PlacePageAdapter(childFragmentManager, filter, intArrayOf(0, 0, 0))
        binding.viewPager.offscreenPageLimit = 3
        binding.tabLayout.postReflex()
    }

    override fun onCountChanged(index: Int, count: Int?) {
        // A null count leaves the tabs unchanged.
        if (count == null) return
        val adapter = binding.viewPager.adapter as PlacePageAdapter
        val counts = adapter.getCounts()
        // The index is a status code that maps to a tab slot: 8 goes to slot 0, 1 to slot 1, and
        // anything else to slot 2. For example, index 8 with count 5 turns 0,0,0 into 5,0,0.
        when (index) {
            1 -> counts[1] = count
            8 -> counts[0] = count
            else -> counts[2] = count
        }
        var string = ""
        counts.indices.forEach { string += "${counts[it]}," }
        LogUtils.dTag(javaClass.simpleName, string)
        // Linking the tab layout to the pager again rebuilds its tabs from the adapter after the
        // counts change.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        reflex(binding.tabLayout)
    }

}
