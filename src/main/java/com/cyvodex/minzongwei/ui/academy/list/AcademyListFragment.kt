/*
 * Shows a fixed list of academy names and opens the detail screen for the tapped one.
 * onViewCreated sets up the adapter's click handler and the RecyclerView first, then fills the
 * adapter from the name list. After that nothing is loaded or refreshed.
 */
package com.cyvodex.minzongwei.ui.academy.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.model.test.Academy
import com.cyvodex.minzongwei.ui.academy.detail.AcademyDetailActivity
import com.cyvodex.minzongwei.view.decoration.SpaceItemDecoration

/**
 * 院校一览: the religious academies of the province (demo data, the same schools the lesson
 * statistics list); a tap opens the school page.
 */
class AcademyListFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_academy_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val academyAdapter = AcademyAdapter()
        // position indexes the adapter's current list, which is the mapped name list set below, so
        // getItem(position) is the Academy built from the name at that index.
        academyAdapter.setOnItemClickListener { _, _, position ->
            AcademyDetailActivity.start(requireContext(), academyAdapter.getItem(position))
        }
        view.findViewById<RecyclerView>(R.id.rv_academy).apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SpaceItemDecoration(context))
            adapter = academyAdapter
        }
        // Each name goes through Academy.new in list order, so the rows appear in the order of
        // academyNames.
        academyAdapter.setList(academyNames.map { Academy.new(it) })
    }

    companion object {
        /**
         * The order here is the display order; the list holds eight names.
         */
        private val academyNames = listOf(
                "中国佛学院普陀山学院",
                "雪窦山弥勒佛学院",
                "温州佛学院",
                "天台宗佛学院",
                "杭州佛学院",
                "浙江慈云佛学院",
                "浙江道教学院",
                "浙江神学院")

        /**
         * No arguments are set, so the fragment needs nothing from its caller.
         */
        fun newInstance() = AcademyListFragment()
    }
}
