/*
 * Holds one process-wide SkipFirstLiveData carrying the selected city name; the static field and
 * the instance getter return the same object.
 */
package app.map.location;

import org.jetbrains.annotations.NotNull;

import app.livedata.SkipFirstLiveData;

/**
 * 所选城市
 */
public final class SelectedCityHolder {
    public static final SelectedCityHolder INSTANCE = new SelectedCityHolder();


    @NotNull
    public static final SkipFirstLiveData<String> cityLiveData = new SkipFirstLiveData<>();

    @NotNull
    public final SkipFirstLiveData<String> getCityLiveData() {
        return cityLiveData;
    }
}
