package app.map.core;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import app.binding.BindingUtils;
import app.livedata.TrackedLiveData;
import app.startup.AppInitializer;
import app.viewmodel.BaseViewModel;

public final class MapViewModel extends BaseViewModel {
    /**
     * Starts with no value; the binding unboxes that to false.
     */
    @NotNull
    public final MutableLiveData<Boolean> showDialog = new MutableLiveData<>();

    /**
     * The keyword typed in the search box (two-way bound); every change searches again.
     */
    @NotNull
    public final TrackedLiveData<String> searchText = new TrackedLiveData<>();

    /**
     * The city the keyword search is limited to, shown on the city button.
     */
    @NotNull
    public final MutableLiveData<String> confirmText;

    @NotNull
    public final MutableLiveData<List<PoiItem>> historyPoiList;

    /**
     * POIs around the map centre.
     */
    @NotNull
    public final MutableLiveData<List<PoiItem>> poiList;

    /**
     * POIs found by keyword.
     */
    @NotNull
    public final MutableLiveData<List<PoiItem>> searchResults = new MutableLiveData<>();

    private ResultListener keywordListener;


    public MapViewModel() {
        confirmText = new MutableLiveData<>();
        historyPoiList = new MutableLiveData<>();
        poiList = new MutableLiveData<>();
        observeAndTrack(searchText, keyword -> search());
    }


    @NotNull
    public final MutableLiveData<Boolean> getShowDialog() {
        return showDialog;
    }

    @NotNull
    public final TrackedLiveData<String> getSearchText() {
        return searchText;
    }

    @NotNull
    public final MutableLiveData<String> getConfirmText() {
        return confirmText;
    }

    @NotNull
    public final MutableLiveData<List<PoiItem>> getHistoryPoiList() {
        return historyPoiList;
    }

    @NotNull
    public final LiveData<List<PoiItem>> poiResults() {
        return poiList;
    }

    /**
     * The history icon clears the search history.
     */
    public final void onHistoryIconClick() {
        historyPoiList.setValue(null);
    }

    /**
     * A city picked elsewhere limits the keyword search from now on.
     */
    public final void updateCity(String city) {
        confirmText.setValue(city);
        search();
    }

    /**
     * Shows the keyword results in the adapter while the owner lives.
     */
    public final void observeResults(@NotNull LifecycleOwner owner, @NotNull BaseQuickAdapter<PoiItem, ? extends BaseViewHolder> adapter) {
        BindingUtils.bindAdapterData(adapter, owner, searchResults);
    }

    /**
     * 周边搜索: POIs within 1000 m of the point.
     */
    public final void search(double latitude, double longitude) {
        PoiSearch poiSearch = new PoiSearch(AppInitializer.getInstance().getApplication(), new PoiSearch.Query("", "", ""));
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 1000));
        poiSearch.setOnPoiSearchListener(new ResultListener(poiList));
        poiSearch.searchPOIAsyn();
    }

    /**
     * 关键字搜索 in the chosen city; a blank keyword gives an empty list.
     */
    public final void search() {
        String keyword = searchText.getValue();
        if (keywordListener != null) {
            keywordListener.cancelled = true;
            keywordListener = null;
        }
        if (keyword == null || keyword.trim().isEmpty()) {
            searchResults.setValue(new ArrayList<>());
            return;
        }
        String city = confirmText.getValue();
        PoiSearch.Query query = new PoiSearch.Query(keyword.trim(), "", city == null ? "" : city);
        PoiSearch poiSearch = new PoiSearch(AppInitializer.getInstance().getApplication(), query);
        keywordListener = new ResultListener(searchResults);
        poiSearch.setOnPoiSearchListener(keywordListener);
        poiSearch.searchPOIAsyn();
    }

    /**
     * Puts the POIs of a successful search (code 1000) into the target; a failure gives an empty
     * list.
     */
    private static final class ResultListener implements PoiSearch.OnPoiSearchListener {
        private final MutableLiveData<List<PoiItem>> target;
        private boolean cancelled;

        ResultListener(MutableLiveData<List<PoiItem>> target) {
            this.target = target;
        }

        @Override
        public void onPoiSearched(PoiResult result, int code) {
            if (cancelled) {
                return;
            }
            List<PoiItem> items = new ArrayList<>();
            if (code == AMapException.CODE_AMAP_SUCCESS && result != null && result.getPois() != null) {
                items.addAll(result.getPois());
            }
            target.setValue(items);
        }

        @Override
        public void onPoiItemSearched(PoiItem item, int code) {
        }
    }
}
