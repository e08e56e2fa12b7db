/*
 * Hosts the three-tab pager of inspection groups for a place. It forwards item updates from
 * CyteRexViewModel.itemSource into the activity-scoped item model. It then refreshes the tab
 * titles whenever the counts change, and follows the model's selected tab unless the third page is
 * showing. An argument can open the pager directly on the third tab.
 */
package app.inspection.item

import android.annotation.SuppressLint
import android.os.Bundle

import com.cyvodex.app.base.extension.postReflex
import com.cyvodex.module.inspection.R

import app.binding.getActivityViewModel
import app.inspection.place2.CyteRexViewModel
import app.mapper.state.BaseFragment
import com.project.module.inspection.item.InspectGroupPagerAdapter

import kotlinx.android.synthetic.main.inm_fragment_place_inspect_detail.*

class PlaceInspectDetailFragment : BaseFragment() {

    private val viewModel by lazy {
        requireActivity().getActivityViewModel(CyteRexItemViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.inm_fragment_place_inspect_detail

    @SuppressLint("SetTextI18n")
    override fun setupViews(savedInstanceState: Bundle?) {
        // Forwards selections from the shared CyteRexViewModel stream. Null selections are
        // ignored.
        CyteRexViewModel.itemSource.observe(this){
            if(it!=null)
                viewModel.updateItem(it)
        }

        // Tabs start with zero counts until the counts LiveData delivers real ones.
        val pagerAdapter=InspectGroupPagerAdapter(childFragmentManager, intArrayOf(0,0,0))
        viewPager.adapter=pagerAdapter
        // A limit of 2 keeps all three pages alive, so moving between tabs does not rebuild their
        // lists.
        viewPager.offscreenPageLimit = 2
        tabLayout.setupWithViewPager(viewPager)
        viewModel.counts.observe(this){ new->
            new?: return@observe
            pagerAdapter.setCounts(new)
            // Setting up the tabs again reloads their titles from the adapter after setCounts.
            // postReflex then runs on the tab layout.
            tabLayout.setupWithViewPager(viewPager)
            tabLayout.postReflex()
        }

        viewModel.selectedTab.observe(this) {
            viewPager.apply {
                // While page index 2 is showing, the selected-tab changes are ignored.
                if(currentItem == 2) return@apply
                val currentIndex = currentItem
                if (it == null || currentIndex != it) {
                    // A null selection goes to page 0. Otherwise the page changes only when it
                    // differs from the current one.
                    currentItem = it?:0
                }
            }
        }
        if (arguments?.getBoolean("showWithProblem", false) == true) {
            viewPager.currentItem = 2
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }
    companion object {

        /**
         * The place id is stored under "placeID" and the date under "DATE" only when given.
         * showWithProblem is always written.
         */
        fun newInstance(placeId:String?=null, date:Long?=null,  showWithProblem: Boolean): PlaceInspectDetailFragment {
            val fragment = PlaceInspectDetailFragment()
            val bundle = Bundle().apply {
               putString("placeID",placeId)
                if(date!=null)
                    putLong("DATE",date)
                putBoolean("showWithProblem", showWithProblem)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
