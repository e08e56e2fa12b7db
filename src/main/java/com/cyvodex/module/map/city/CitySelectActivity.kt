/*
 * Runs the city-picking screen: a search result list, an alphabetical grouped list whose header
 * holds the located city and a hot-city grid, and a side index. Every list is fed from
 * CitySearchViewModel LiveData, and each emission of loaded refreshes both the grouped adapter and
 * the index. All selections go through deliverResult, which publishes the city to
 * SelectedCityHolder.cityLiveData and closes the screen. loadCities runs last, after every
 * observer is registered.
 */
package com.cyvodex.module.map.city

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingUtils
import app.map.binding.CitySelectBinding
import app.map.location.SelectedCityHolder
import app.city.search.CitySearchViewModel
import app.binding.getActivityViewModel
import com.blankj.utilcode.util.SizeUtils
import app.decoration.GridSpacingDecoration
import app.decoration.ListDividerDecoration
import com.cyvodex.app.base.extension.applyStatusBarHeight
import com.cyvodex.module.map.R
import net.cyvodex.lib.base.BaseBindActivity
import net.cyvodex.ui.shapeview.ShapeEditText

class CitySelectActivity : BaseBindActivity<CitySelectBinding>() {

    companion object {
        /**
         * Held in the companion, so one handler serves every instance of this activity.
         */
        private val mainHandler = Handler(Looper.getMainLooper())
    }

    private val viewModel by lazy {
        getActivityViewModel(this@CitySelectActivity, CitySearchViewModel::class.java)
    }

    override val statusBarDarkFont: Boolean? = true

    override fun getId(): Int = R.layout.map_activity_city_select

    override fun restore(recovery: Bundle?) {
        val tvTop = binding.toolbar
        tvTop.applyStatusBarHeight()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { onBackPressed() }
        // Returns true only for the search action, consuming it; other IME actions are left to
        // default handling.
        findViewById<ShapeEditText>(R.id.et_search).setOnEditorActionListener { _, actionId, _ ->
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        bindTouchList()
        val hotCityList = binding.hotCityRecycler
        hotCityList.layoutManager = LinearLayoutManager(this@CitySelectActivity)
        val adapter = CityAdapter()
        hotCityList.addItemDecoration(ListDividerDecoration())
        adapter.setOnItemClickListener { _, _, position ->
            deliverResult(adapter.getItem(position))
        }
        // This recycler shows viewModel.searchResults through BindingUtils, despite the variable
        // name.
        BindingUtils.bindAdapterData(adapter, this@CitySelectActivity, viewModel.searchResults)
        hotCityList.adapter = adapter
        val cityListRecycler = binding.cityRecycler
        cityListRecycler.layoutManager = LinearLayoutManager(this@CitySelectActivity)
        val listAdapter = CityListAdapter()
        listAdapter.onCitySelected = { deliverResult(it) }
        // The header is added before any groups arrive, so it sits at adapter position 0 ahead of
        // the section rows.
        listAdapter.addHeaderView(createHeaderView())
        // Each loaded emission reassigns groups, whose setter replaces the outer data with the new
        // keys.
        viewModel.loaded.observe(this@CitySelectActivity, Observer {
            listAdapter.groups = viewModel.initialMap
        })
        cityListRecycler.adapter = listAdapter
        binding.setViewModel(viewModel)
        viewModel.loadCities()
    }

    override fun onDestroy() {
        // Clears every pending callback on the shared handler, including a queued hide of the
        // index hint.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun isTranslucentStatusBar(): Boolean = true

    override fun isKeyboardEnabled(): Boolean = true

    private fun createHeaderView(): View {
        val header =
            layoutInflater.inflate(R.layout.map_view_city_select_header, binding.cityRecycler, false)
        val locationCity = header.findViewById<TextView>(R.id.tv_location_city)
        header.findViewById<View>(R.id.tv_location).setOnClickListener {
            viewModel.locate()
        }
        locationCity.setOnClickListener {
            // If status holds no value yet, an empty string is delivered as the result.
            deliverResult(viewModel.status.value ?: "")
        }
        val hotCityList = header.findViewById<RecyclerView>(R.id.rv_hot_city)
        // Four columns per row in the hot-city grid.
        hotCityList.layoutManager = GridLayoutManager(this@CitySelectActivity, 4)
        val adapter = HotCityAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            deliverResult(adapter.getItem(position))
        }
        hotCityList.addItemDecoration(
            GridSpacingDecoration(
                SizeUtils.dp2px(8f),
                SizeUtils.dp2px(8f)
            )
        )
        BindingUtils.bindAdapterData(adapter, this@CitySelectActivity, viewModel.hotCities)
        hotCityList.adapter = adapter
        // The located-city label follows status, so each locate() result that updates status shows
        // here.
        viewModel.status.observe(this@CitySelectActivity, Observer {
            locationCity.text = it
        })
        // MATCH_PARENT width makes the header span the list.
        header.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        return header
    }

    private fun bindTouchList() {
        val listView = binding.listView
        // Scroll the city list to the touched index and briefly show its letter as a hint
        listView.touchAction = {
            binding.cityRecycler.scrollToPosition(it)
            binding.cityRecycler.post {
                // Posting waits until scrollToPosition has laid out the target; if its holder is
                // still absent, location stays [0, 0].
                val location = IntArray(2)
                binding.cityRecycler
                    .findViewHolderForAdapterPosition(it)
                    ?.itemView
                    ?.getLocationOnScreen(location)
                // Aligns the row's top under the toolbar: a row at screen y 600 with a 150 px
                // toolbar scrolls 450 px further; an empty location scrolls back by the toolbar
                // height.
                binding.cityRecycler.smoothScrollBy(0, location[1] - binding.toolbar.height)
            }
            findViewById<TextView>(R.id.tv_select_hint).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_select_hint).text = viewModel.indexList[it]
            mainHandler.removeCallbacksAndMessages(null)
            mainHandler.postDelayed({
                // Removing earlier callbacks first restarts the timer, so the hint hides 1500 ms
                // after the last touch, not the first.
                findViewById<TextView>(R.id.tv_select_hint).visibility = View.GONE
            }, 1500)
        }
        viewModel.loaded.observe(this@CitySelectActivity, Observer {
            // The index list is filled from indexList on each load, the same list the touch action
            // reads letters from.
            listView.setNewData(viewModel.indexList)
        })
    }

    private fun deliverResult(city: String) {
        // LiveData.value must be set on the main thread; every caller here is a click handler,
        // which runs there.
        SelectedCityHolder.cityLiveData.value = city
        finish()
    }

}
