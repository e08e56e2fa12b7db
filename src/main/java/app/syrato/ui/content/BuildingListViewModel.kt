/*
 * Holds the building list for one place. It loads the list from PlaceBuildingApi through
 * ResultMapper and patches it locally after edits. loadData sets hasData on the main thread before
 * it hands the stream to refresh. The add, update and remove methods change items in place and
 * publish the same list again through itemsLiveData.
 */
package app.syrato.ui.content

import androidx.lifecycle.MutableLiveData
import app.api.PlaceBuildingApi
import app.imagepicker.PagedViewModel
import com.cyvodex.app.base.model.Result
import com.cyvodex.app.base.model.entity.PlaceBuilding
import com.cyvodex.app.base.network.ApiFactory
import io.reactivex.android.schedulers.AndroidSchedulers

class BuildingListViewModel : PagedViewModel<PlaceBuilding>() {
    /**
     * It is lateinit, so setPlaceId must run before loadData; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var placeID: String
    val hasData = MutableLiveData<Boolean>()
    override fun loadData() {
        val request = ApiFactory.create(PlaceBuildingApi::class.java)
            .listPlaceBuildings(placeID)
            .map(ResultMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { result: Result<List<PlaceBuilding>> ->
                hasData.setValue(!result.data.isNullOrEmpty())
            }
        refresh(request)
    }

    override fun release() {}
    fun addOrUpdateBuilding(building: PlaceBuilding?) {
        if (building == null) {
            return
        }
        var index = -1
        // The whole list is scanned, so the last match wins. With items [A, B], a saved B sets
        // index to 1 and replaces it, while a new C gives [C, A, B].
        items.forEachIndexed { i, c ->
            if (c.placeBuilding_ID == building.placeBuilding_ID) {
                index = i
            }
        }
        if (index == -1) {
            items.add(0, building)
        } else {
            items[index] = building
        }
        hasData.value = !items.isNullOrEmpty()
        itemsLiveData.value = items
    }

    fun removeBuilding(building: PlaceBuilding?) {
        if (building == null) {
            return
        }
        var index = -1
        items.forEachIndexed { i, c ->
            if (c.placeBuilding_ID == building.placeBuilding_ID) {
                index = i
            }
        }
        // An unknown building leaves the list and both LiveData values untouched.
        if (index != -1) {
            items.removeAt(index)
            hasData.value = !items.isNullOrEmpty()
            itemsLiveData.value = items
        }
    }

    fun setPlaceId(placeId: String) {
        this.placeID = placeId
        reload()
    }
}
