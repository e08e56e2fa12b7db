/*
 * Hosts the three inspection tabs in a ViewPager with a TabLayout and keeps the tabs in step with
 * the shared view model. The pager adapter starts with zero counts; each groupCounts update pushes
 * new counts and links the tab layout again. defaultTab moves the pager unless the problem tab,
 * index 2, is showing.
 */
package app.inspection.tabs

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.Observer
import app.binding.ActivityUtils
import app.mapper.state.BaseStateFragment
import com.cyvodex.app.base.extension.postReflex
import com.cyvodex.module.main.v1.R
import kotlinx.android.synthetic.main.main_v1_fragment_place_inspect_detail.*

class PlaceInspectDetailFragment : BaseStateFragment() {
    override fun getLayoutId(): Int = R.layout.main_v1_fragment_place_inspect_detail

    val viewModel: CyteRexViewModel by lazy {
        ActivityUtils.getActivityViewModel(requireActivity(), CyteRexViewModel::class.java)
    }

    companion object {
        fun newInstance(placeId: String?,
                        date: Long? = null,
                        showWithProblem: Boolean = false): PlaceInspectDetailFragment {
            val f = PlaceInspectDetailFragment()
            val b = Bundle()
            b.putString("placeID", placeId)
            if (date != null)
                // The key is absent when no date is passed.
                b.putLong("DATE", date)
            b.putBoolean("showWithProblem", showWithProblem)
            f.arguments = b
            return f
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        val pagerAdapter = InspectionPagerAdapter(childFragmentManager, intArrayOf(0, 0, 0))

        viewPager.run {
            adapter = pagerAdapter

            // Keeps pages up to two positions from the current one alive, so switching tabs does
            // not recreate their lists.
            offscreenPageLimit = 2
        }

        tabLayout.setupWithViewPager(viewPager)

        viewModel.groupCounts.observe(this, Observer {
            it?.let {
                pagerAdapter.setCounts(it)

                // Linking again rebuilds the tabs from the adapter after its counts change.
                tabLayout.setupWithViewPager(viewPager)

                tabLayout.postReflex()
            }
        })

        viewModel.defaultTab.observe(this, Observer {
            // Once the problem tab is shown, for example through showWithProblem, later defaultTab
            // values are ignored; otherwise a null value maps to 0.
            if (viewPager.currentItem != 2) {
                if (viewPager.currentItem != it) {
                    viewPager.currentItem = it ?: 0
                }
            }
        })

        // Set after the observers are registered; the index 2 check in the defaultTab observer
        // keeps this choice from being overridden.
        if (arguments?.getBoolean("showWithProblem", false) == true) {
            viewPager.currentItem = 2
        }
    }
}
