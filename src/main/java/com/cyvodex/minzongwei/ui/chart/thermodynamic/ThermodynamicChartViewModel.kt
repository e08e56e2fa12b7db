/*
 * Holds mock distribution data for the chart screen and publishes the current set through
 * LiveData. loadDistribution fills four backing lists and publishes the overall faction and city
 * lists. selectCity switches both LiveData to the selected-faction and county lists, and clearCity
 * switches them back. The activity watches factions and locations, so every switch redraws both of
 * its lists.
 */
package com.cyvodex.minzongwei.ui.chart.thermodynamic

import androidx.lifecycle.MutableLiveData
import com.cyvodex.minzongwei.base.viewModel.BaseViewModel
import com.cyvodex.minzongwei.model.test.Location

class ThermodynamicChartViewModel : BaseViewModel(){

    /**
     * Null means the overall lists are showing. clearCity checks only whether a value is set, and
     * never reads the value itself.
     */
    private var selectedCity: String? = null

    val summary = MutableLiveData<String>()
    val factions = MutableLiveData<List<Location>>()
    val locations = MutableLiveData<List<Location>>()

    /**
     * The four backing lists stay filled, so switching views only publishes the same list objects
     * again instead of rebuilding them.
     */
    private val factionsOverall : MutableList<Location> = mutableListOf()
    private val factionsSelected : MutableList<Location> = mutableListOf()
    private val citiesOverall : MutableList<Location> = mutableListOf()
    private val countiesSelected : MutableList<Location> = mutableListOf()


    /**
     * Each call appends to the backing lists without clearing them first, and then publishes the
     * overall lists.
     */
    fun loadDistribution() {
        summary.value = "场所总数(1342)"
        factionsOverall.add(Location("佛教", 200, 2000))
        factionsOverall.add(Location("道教", 200, 2000))
        factionsOverall.add(Location("天主教", 200, 2000))
        factionsOverall.add(Location("基督教", 200, 2000))
        factionsOverall.add(Location("伊斯兰教", 200, 2000))
        factionsSelected.add(Location("佛教", 20, 200))
        factionsSelected.add(Location("道教", 20, 200))
        factionsSelected.add(Location("天主教", 20, 200))
        factionsSelected.add(Location("基督教", 20, 200))
        factionsSelected.add(Location("伊斯兰教", 20, 200))
        citiesOverall.add(Location("杭州市", 200, 2000))
        citiesOverall.add(Location("宁波市", 200, 2000))
        citiesOverall.add(Location("温州市", 200, 2000))
        citiesOverall.add(Location("台州市", 200, 2000))
        citiesOverall.add(Location("丽水市", 200, 2000))
        citiesOverall.add(Location("舟山市", 200, 2000))
        citiesOverall.add(Location("金华市", 200, 2000))
        citiesOverall.add(Location("湖州市", 200, 2000))
        citiesOverall.add(Location("嘉兴市", 200, 2000))
        citiesOverall.add(Location("绍兴市", 200, 2000))
        citiesOverall.add(Location("衢州市", 200, 2000))
        countiesSelected.add(Location("缙云县", 20, 200))
        countiesSelected.add(Location("莲都区", 20, 200))
        countiesSelected.add(Location("青田县", 20, 200))
        countiesSelected.add(Location("松阳县", 20, 200))
        countiesSelected.add(Location("云和县", 20, 200))
        countiesSelected.add(Location("景宁县", 20, 200))
        countiesSelected.add(Location("龙泉市", 20, 200))
        countiesSelected.add(Location("遂昌县", 20, 200))
        countiesSelected.add(Location("庆元县", 20, 200))
        // setValue must run on the main thread. Here it does, because the activity calls this from
        // setupViews.
        factions.value = factionsOverall
        locations.value = citiesOverall
    }

    fun selectCity(city: String) {
        selectedCity = city
        // The city argument is stored but not used to choose data, so every city shows the same
        // faction and county lists.
        factions.value = factionsSelected
        locations.value = countiesSelected
    }

    /**
     * Returns true only if a selection was active and has been reset. Returns false when the
     * overall lists are already showing, so the caller can go ahead with the normal back action.
     */
    fun clearCity() : Boolean{
        if (selectedCity != null){
            selectedCity = null
            factions.value = factionsOverall
            locations.value = citiesOverall
            return true
        }
        return false
    }

}
