/*
 * Holds a region text and a list of village labels for a filter screen. loadSampleData sets a
 * fixed region string and a list of eight labels.
 */
package app.census.filter;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel.BaseViewModel;
import com.cyvodex.app.base.model.virtual.Filter;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CensusFilterViewModel extends BaseViewModel {
    public final MutableLiveData<String> regionText;
    public final MutableLiveData<List<String>> villageLabels;

    public final MutableLiveData<List<String>> getVillageLabels() {
        return villageLabels;
    }
    public final CensusFilterViewModel applyFilter(Filter filter) {
        return this;
    }
    public final void onFilterSelected(Filter filter) {
    }

    public CensusFilterViewModel() {
        super();
        new MutableLiveData<>();
        this.regionText = new MutableLiveData<>();
        this.villageLabels = new MutableLiveData<>();
    }

    /**
     * Uses setValue, so it must run on the main thread. Observers of villageLabels get eight
     * entries, each an empty string.
     */
    public final void loadSampleData() {
        regionText.setValue("温州 / 2020年");
        villageLabels.setValue(CollectionsKt.listOf(new String[]{"", "", "", "", "", "", "", ""}));
    }
}
