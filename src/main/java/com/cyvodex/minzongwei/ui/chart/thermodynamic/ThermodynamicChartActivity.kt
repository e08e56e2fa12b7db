/*
 * Shows a place distribution screen made of a two-column grid of factions and a vertical list of
 * locations. Each adapter is tied to one of the view model's LiveData lists through bindAdapter,
 * so a new list value redraws its grid or list. Tapping a location calls selectCity, which
 * switches both lists to their selected data. Back first calls clearCity to restore the overall
 * lists, and leaves the screen only when no city is selected.
 */
package com.cyvodex.minzongwei.ui.chart.thermodynamic

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.ui.EasyToolbar
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.databinding.ThermodynamicChartBinding
import com.cyvodex.minzongwei.base.BaseBindingActivity
import com.cyvodex.minzongwei.extension.bindAdapter
import com.cyvodex.minzongwei.extension.viewModelOf
import com.cyvodex.minzongwei.model.test.Location
import com.cyvodex.minzongwei.view.decoration.SpaceItemDecoration

class ThermodynamicChartActivity : BaseBindingActivity<ThermodynamicChartBinding>() {

    private val viewModel by lazy { viewModelOf<ThermodynamicChartViewModel>() }

    override fun setupViews(savedInstanceState: Bundle?) {
        findViewById<EasyToolbar>(R.id.toolbar).apply {
            setTitle("全省热力图预警")
            setLeftView {
                setImageResource(R.drawable.ic_arrow_left)
                setOnClickListener { onBackPressed() }
            }
        }
        //场所教派分布
        findViewById<RecyclerView>(R.id.rv_place_faction_distribution).apply {
            // Turns off this list's nested scrolling so it does not act as a nested-scrolling
            // child.
            isNestedScrollingEnabled = false
            layoutManager = GridLayoutManager(context, 2)
            adapter = FactionAdapter().apply {
                bindAdapter(this@ThermodynamicChartActivity, viewModel.factions)
            }
        }
        //场所地点分布
        findViewById<RecyclerView>(R.id.rv_place_location_distribution).apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SpaceItemDecoration(context))
            adapter = LocationAdapter().apply {
                bindAdapter(this@ThermodynamicChartActivity, viewModel.locations)
                // Every row, whatever its position, passes the same city code "11", so any tap
                // shows the one selected data set.
                setOnItemClickListener { _, _, _ ->
                    viewModel.selectCity("11")
                }
            }
        }
        binding.viewModel = viewModel
        // Runs after the binding has its view model, so the first values reach bound views.
        // loadDistribution appends without clearing, so a second call doubles every list.
        // A recreated screen keeps the retained view model and its lists, so it loads only once.
        if (lastNonConfigurationInstance == null) {
            viewModel.loadDistribution()
        }
    }

    override fun onBackPressed() {
        // clearCity returns true when it reset a selection, and then the back press is used up.
        // After a city tap, the first back shows the overall lists again and the second back
        // leaves the screen.
        if (!viewModel.clearCity()){
            super.onBackPressed()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_thermodynamic_chart

    /**
     * Fills a grid cell with the item's name, its num and its problemNum, the two numbers turned
     * into text.
     */
    class FactionAdapter : BaseQuickAdapter<Location, BaseViewHolder>(R.layout.item_place_faction_distribution){
        override fun convert(helper: BaseViewHolder, item: Location) {
            bindItem(helper, item)
        }

        /**
         * Called by convert for each cell that is bound.
         */
        protected fun bindItem(helper: BaseViewHolder, item: Location) {
            helper.apply {
                setText(R.id.tv_place_faction, item.name)
                setText(R.id.tv_place_num, item.num.toString())
                setText(R.id.tv_place_warily_num, item.problemNum.toString())
            }
        }

    }

    /**
     * Same fields as FactionAdapter, but the name goes into the location text view of a list row.
     */
    class LocationAdapter : BaseQuickAdapter<Location, BaseViewHolder>(R.layout.item_place_location_distribution){
        override fun convert(helper: BaseViewHolder, item: Location) {
            bindItem(helper, item)
        }

        protected fun bindItem(helper: BaseViewHolder, item: Location) {
            helper.apply {
                setText(R.id.tv_place_location, item.name)
                setText(R.id.tv_place_num, item.num.toString())
                setText(R.id.tv_place_warily_num, item.problemNum.toString())
            }
        }

    }

    companion object

}
