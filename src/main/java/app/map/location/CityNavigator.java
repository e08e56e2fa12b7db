/*
 * Opens the city selection screen by asking the router to start the "/map/city/select" URI with
 * the given context.
 */
package app.map.location;

import android.content.Context;

import org.jetbrains.annotations.Nullable;

/**
 * 城市导航
 */
public final class CityNavigator {
    public static final CityNavigator INSTANCE = new CityNavigator();

    public final void openCitySelect(@Nullable Context context) {
        com.sankuai.waimai.router.Router.startUri(context, "/map/city/select");
    }
}
