/*
 * Shows point-of-interest search results as a list and hands the tapped result to the hosting
 * SelectAddressActivity. The view model is obtained through the host activity, as
 * SelectAddressActivity also does. initView attaches the adapter to the RecyclerView and registers
 * it with the view model's results. Only then does it start the search and bind the view model to
 * the layout. Each row shows the title, the joined address parts and, when a last known location
 * exists, the straight-line distance to it.
 */
package com.cyvodex.module.map.address

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mapper.state.BaseBindingFragment
import app.decoration.ListDividerDecoration
import app.map.binding.PoiListBinding
import app.map.location.LocationProvider
import app.map.core.MapViewModel
import app.binding.getActivityViewModel
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.module.map.R
import com.blankj.utilcode.util.SizeUtils
import net.cyvodex.ui.loadingview.LoadingFrameLayout

class PoiSearchFragment : BaseBindingFragment<PoiListBinding>() {
  private val viewModel by lazy { getActivityViewModel(requireActivity(), MapViewModel::class.java) }
  private val footerView: View by lazy {
    // Inflated without a parent and attached as the list footer.
    layoutInflater.inflate(R.layout.map_view_address_not_found_hint, null)
  }
  
  private val searchAdapter by lazy {
    // Read once, when the adapter is first built, so later location updates do not change the
    // distances shown.
    val last = LocationProvider.instance.getLastLocation()
    
    object : BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.map_item_poi_tip) {
      override fun convert(helper: BaseViewHolder, item: PoiItem) {
        helper.setText(R.id.tv_poi_name, item.title)
        // Null parts count as empty text, and the parts are joined with no separator.
        val s = (item.provinceName ?: "") + (item.cityName ?: "") + (item.adName ?: "") + (item.snippet
          ?: "")
        helper.setText(R.id.tv_poi_address, s)
        // The distance is set only when the last location has both coordinates.
        if (last?.longitude != null && last.latitude != null) {
          val lastPoi = LatLng(last.latitude!!, last.longitude!!)
          val curPoi = LatLng(item.latLonPoint.latitude, item.latLonPoint.longitude)
          val distance = AMapUtils.calculateLineDistance(lastPoi, curPoi)
          // Under 100 m the whole metres are shown, so 87.6 m gives "87米". Otherwise kilometres
          // are shown to one decimal, so 1234 m gives "1.2千米".
          val distanceText = if (distance < 100) {
            "${distance.toInt()}米"
          } else {
            "%.1f".format(distance / 1000) + "千米"
          }
          helper.setText(R.id.tv_distance, distanceText)
        }
      }
    }.apply {
      // Loading view shown while the adapter holds no items.
      setEmptyView(LoadingFrameLayout(requireContext()))
      addFooterView(footerView)
      // Forwards the tap only when the host is a SelectAddressActivity; any other host ignores it.
      setOnItemClickListener { adapter, _, position ->
        val info = adapter.getItem(position) as PoiItem
        (activity as? SelectAddressActivity)?.selectPoi(info)
      }
    }
  }
  
  companion object Factory {
    fun createInstance() = PoiSearchFragment()
  }
  
  override fun getLayoutId(): Int {
    return R.layout.map_fragment_poi_search
  }
  
  override fun initView(savedInstanceState: Bundle?) {
    requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
      layoutManager = LinearLayoutManager(context)
      adapter = searchAdapter
      addItemDecoration(ListDividerDecoration().apply {
        leftInset = SizeUtils.dp2px(20F)
      })
    }
    
    // The adapter is registered with the results before search() is started.
    viewModel.observeResults(this, searchAdapter)
    viewModel.search()
    binding.setViewModel(viewModel)
  }
}
