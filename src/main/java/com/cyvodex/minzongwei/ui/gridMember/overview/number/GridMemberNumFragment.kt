/*
 * Fills the member count tab with example figures. Each entry of GridMember.getGridInfoList() is
 * prefixed with the area name, and GridStat.getExampleListInstance turns those names into the rows
 * of a GridMemberNumAdapter. The area arrives only through the "area" argument that newInstance
 * stores.
 */
package com.cyvodex.minzongwei.ui.gridMember.overview.number

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvodex.minzongwei.R
import com.cyvodex.app.base.model.virtual.GridMember
import com.cyvodex.app.base.model.virtual.GridStat

/**
 * Tab "网格员数量" of the overview: the member count of each grid of the area (demo data).
 */
class GridMemberNumFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_grid_overview_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without the argument the prefix is empty, so the names are the bare entries; with "西湖区"
        // each entry e becomes "西湖区"+e, with no separator between them.
        val area = arguments?.getString("area") ?: ""
        view.findViewById<RecyclerView>(R.id.rv_grid_overview).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = GridMemberNumAdapter().apply {
                setList(GridStat.getExampleListInstance(GridMember.getGridInfoList().map { area + it }))
            }
        }
    }

    companion object {
        fun newInstance(area: String) = GridMemberNumFragment().apply {
            arguments = Bundle().apply { putString("area", area) }
        }
    }
}
