/*
 * Shows the completed rectification record of a building as a horizontal image strip plus fields
 * read through data binding. The activity-scoped CyteRexDetailModel emits a building. The fragment
 * hands it to its own ReorganizeViewModel with setBuilding and then populate, and the images
 * LiveData that results is pushed into the ImageAdapter. setBuilding must come before populate,
 * because populate reads the stored building.
 */
package com.cyvodex.module.syrato.place.detail.risk.reorganize

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.getActivityViewModel
import app.binding.getFragmentViewModel
import app.syrato.databinding.BaseItemBinding
import app.syrato.inspection.CyteRexDetailModel
import app.decoration.ListDividerDecoration
import app.mapper.state.BaseBindingFragment
import com.blankj.utilcode.util.SizeUtils
import com.cyvodex.module.syrato.R
import com.cyvodex.module.syrato.place.detail.risk.ImageAdapter

class ReorganizeCompleteFragment : BaseBindingFragment<BaseItemBinding>() {

    /**
     * Scoped to the activity, so the building observed here is shared with whatever else uses that
     * activity's CyteRexDetailModel.
     */
    private val sharedViewModel by lazy {
        requireActivity().getActivityViewModel(CyteRexDetailModel::class.java)
    }

    private val viewModel by lazy {
        getFragmentViewModel(this, ReorganizeViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.bs_fragment_building_risk_reorganize_complete

    override fun initView(savedInstanceState: Bundle?) {
        val rvImages: RecyclerView = requireView().findViewById(R.id.rv_images)
        rvImages.layoutManager =
            LinearLayoutManager(rvImages.context, LinearLayoutManager.HORIZONTAL, false)
        rvImages.adapter = ImageAdapter()
        rvImages.addItemDecoration(
            ListDividerDecoration(0, 0, SizeUtils.dp2px(16f))
        )

        viewModel.images.observe(viewLifecycleOwner) {
            val imageAdapter: ImageAdapter =
                requireView().findViewById<RecyclerView>(R.id.rv_images).adapter as ImageAdapter
            // toMutableList hands the adapter a new mutable list rather than the LiveData's list.
            imageAdapter.setNewInstance(it.toMutableList())
        }

        binding.setViewModel(viewModel)

        // Each emission replaces the stored building and repopulates all four fields, so later
        // updates refresh the screen.
        sharedViewModel.cyteRexBuilding.observe(viewLifecycleOwner) {
            viewModel.run {
                setBuilding(it)
                populate()
            }
        }
    }

    companion object {
        fun newInstance(): ReorganizeCompleteFragment {
            return ReorganizeCompleteFragment()
        }
    }

}
