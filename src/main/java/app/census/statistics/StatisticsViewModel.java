/*
 * Holds six String LiveData fields for a statistics screen. Each is created empty in the
 * constructor and is exposed both as a public final field and through a getter that returns the
 * same instance. Nothing in this class assigns a value, so observers see none until outside code
 * sets one.
 */
package app.census.statistics;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel.BaseViewModel;

public final class StatisticsViewModel extends BaseViewModel {
    public final MutableLiveData<String> populationText;
    public final MutableLiveData<String> villageCountText;
    public final MutableLiveData<String> householdText;
    public final MutableLiveData<String> diseaseText;
    public final MutableLiveData<String> familyText;
    public final MutableLiveData<String> ratioText;

    public final StatisticsViewModel self() {
        return this;
    }

    public final MutableLiveData<String> getVillageCountText() {
        return villageCountText;
    }

    public final MutableLiveData<String> getDiseaseText() {
        return diseaseText;
    }

    public final MutableLiveData<String> getFamilyText() {
        return familyText;
    }

    public final MutableLiveData<String> getPopulationText() {
        return populationText;
    }

    public final MutableLiveData<String> getHouseholdText() {
        return householdText;
    }

    public final MutableLiveData<String> getRatioText() {
        return ratioText;
    }

    public final void refresh() {
    }

    public final void reset() {
    }

    /**
     * The fields are final, so each must be assigned exactly once here. A MutableLiveData created
     * without a value returns null from getValue until it is set.
     */
    public StatisticsViewModel() {
        this.populationText = new MutableLiveData<>();
        this.villageCountText = new MutableLiveData<>();
        this.householdText = new MutableLiveData<>();
        this.diseaseText = new MutableLiveData<>();
        this.familyText = new MutableLiveData<>();
        this.ratioText = new MutableLiveData<>();
    }
}
