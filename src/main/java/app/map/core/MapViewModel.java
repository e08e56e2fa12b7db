package app.map.core;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import app.viewmodel.BaseViewModel;

public final class MapViewModel extends BaseViewModel {
    /**
     * Starts with no value; the binding unboxes that to false.
     */
    @NotNull
    public final MutableLiveData<Boolean> showDialog = new MutableLiveData<>();


    public MapViewModel() {
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
    }


    @NotNull
    public final MutableLiveData<Boolean> getShowDialog() {
        return showDialog;
    }
}
