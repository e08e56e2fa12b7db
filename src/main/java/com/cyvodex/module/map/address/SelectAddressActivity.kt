/*
 * Lets the user pick an address from a map fragment or from a search list, then returns it to the
 * caller. The map fragment, tagged "map", is added at start. Focusing the search field hides the
 * map and shows the search fragment, tagged "search". Losing focus removes the search fragment and
 * shows the map again. Cities from SelectedCityHolder are passed to the shared MapViewModel.
 * selectPoi turns the chosen PoiItem into a LocationInfo and returns it under "location_of_map",
 * the same key the initial location is read from.
 */
package com.cyvodex.module.map.address

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import app.map.binding.SelectAddressBinding
import app.map.location.CityNavigator
import app.map.location.LocationProvider
import app.map.location.SelectedCityHolder
import app.map.location.model.LocationInfo
import app.map.core.MapViewModel
import app.binding.getActivityViewModel
import com.amap.api.services.core.PoiItem
import com.cyvodex.app.base.view.NiceToolBar
import com.cyvodex.module.map.R
import lib.support.ui.util.KeyboardHelper
import net.cyvodex.lib.base.BaseBindActivity
import net.cyvodex.ui.shapeview.ShapeTextView

class SelectAddressActivity : BaseBindActivity<SelectAddressBinding>() {
  private val viewModel by lazy { getActivityViewModel(this, MapViewModel::class.java) }
  
  private val locationLazy by lazy {
    // May be null when the caller passed no location, and it is handed to every PoiMapFragment
    // created here.
    intent.getParcelableExtra<LocationInfo>("location_of_map")
  }
  
  override fun getLayoutId(): Int {
    return R.layout.map_activity_select_address
  }
  
  override fun initView(savedInstanceState: Bundle?) {
    // Each city emitted while the activity is active is forwarded to the view model.
    SelectedCityHolder.cityLiveData.observe(this, Observer {
      viewModel.updateCity(it)
    })
    findViewById<NiceToolBar>(R.id.bar).setBackClickListener { this.onBackPressed() }
    // Added with the tag "map", which both fragment-switching methods look up.
    supportFragmentManager.beginTransaction().replace(
      R.id.fl_content,
      PoiMapFragment.newInstance(locationLazy),
      "map"
    ).commit()
    findViewById<EditText>(R.id.et_search_content).onFocusChangeListener =
      View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
          showSearchFragment()
        } else {
          showMapFragment()
        }
      }
    // Only hides the keyboard and consumes the action; the field keeps focus, so the search
    // fragment stays visible.
    findViewById<EditText>(R.id.et_search_content).setOnEditorActionListener { _, _, event ->
      KeyboardHelper.hideKeyboard(this)
      
      true
    }
    findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
      KeyboardHelper.hideKeyboard(this)
      // Clearing focus fires the focus listener with false, which switches back to the map before
      // the text is emptied.
      findViewById<EditText>(R.id.et_search_content).clearFocus()
      findViewById<EditText>(R.id.et_search_content).setText(null)
    }
    findViewById<ShapeTextView>(R.id.tv_city).setOnClickListener {
      CityNavigator.INSTANCE.openCitySelect(this)
    }
    // tv_city shows the bound confirmText, so the located district goes there.
    viewModel.confirmText.value =
        LocationProvider.instance.getLastLocation()?.district
    binding.setViewModel(viewModel)
  }
  
  override val isSearchEnabled: Boolean? = true
  
  fun selectPoi(item: PoiItem) {
    val province = item.provinceName
    val city = item.cityName
    val district = item.adName
    val cityCode = item.adCode
    // Snippet and title are joined directly, so snippet "Main Rd 5" and title "Library" give "Main
    // Rd 5Library".
    val address = item.snippet + item.title
    val longitude = item.latLonPoint.longitude
    val latitude = item.latLonPoint.latitude
    val location = LocationInfo(
      latitude = latitude,
      longitude = longitude,
      address = address,
      province = province,
      city = city,
      district = district,
      adCode = cityCode
    )
    val data = Intent().apply {
      putExtra("location_of_map", location)
    }
    // The result is set before finish() so the caller receives it.
    setResult(Activity.RESULT_OK, data)
    finish()
  }
  
  private fun showMapFragment() {
    findViewById<TextView>(R.id.tv_cancel).visibility = View.GONE
    // Removing the search fragment, rather than hiding it, means the next focus looks it up again
    // or builds a new one.
    supportFragmentManager.beginTransaction().apply {
      //remove search
      supportFragmentManager.findFragmentByTag("search")?.let {
        remove(it)
      }
      //show map
      supportFragmentManager.findFragmentByTag("map")?.let {
        show(it)
      } ?: run {
        // Used only when no fragment tagged "map" is found.
        add(R.id.fl_content, PoiMapFragment.newInstance(locationLazy))
      }
    }.commit()
  }
  
  private fun showSearchFragment() {
    findViewById<TextView>(R.id.tv_cancel).visibility = View.VISIBLE
    supportFragmentManager.beginTransaction().apply {
      //hide map
      supportFragmentManager.findFragmentByTag("map")?.let {
        hide(it)
      }
      //show search
      (supportFragmentManager.findFragmentByTag("search") ?: PoiSearchFragment.createInstance()).let {
        add(R.id.fl_content, it, "search")
      }
    }.commit()
  }
}
