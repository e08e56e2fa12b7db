/*
 * Fills the member ratio tab with example figures, built the same way as the number tab. The area
 * name read from the "area" argument is put before each GridMember.getGridInfoList() entry, and
 * GridRatio.getExampleListInstance makes the rows of a GridMemberRatioAdapter from those names.
 */
package com.cyvodex.minzongwei.ui.gridMember.overview.ratio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvodex.minzongwei.R
import com.cyvodex.app.base.model.virtual.GridMember
import com.cyvodex.app.base.model.virtual.GridRatio

/**
 * Tab "网格员配比" of the overview: members and places of each grid of the area (demo data).
 */
class GridMemberRatioFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_grid_overview_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val area = arguments?.getString("area") ?: ""
        view.findViewById<RecyclerView>(R.id.rv_grid_overview).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = GridMemberRatioAdapter().apply {
                setList(GridRatio.getExampleListInstance(GridMember.getGridInfoList().map { area + it }))
            }
        }
    }

    companion object {
        /**
         * The area travels in the arguments Bundle, which the framework keeps when it recreates
         * the fragment, so onViewCreated reads it back from there.
         */
        fun newInstance(area: String) = GridMemberRatioFragment().apply {
            arguments = Bundle().apply { putString("area", area) }
        }
    }
}
