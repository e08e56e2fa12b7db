package com.cyvodex.app.mc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import app.city.search.CitySearchViewModel;
import app.livedata.TrackedLiveData;
import app.map.location.SelectedCityHolder;
import app.map.location.model.LocationInfo;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.cyvodex.app.AppFlow;
import com.cyvodex.app.Backend;
import com.cyvodex.app.Screens;
import com.cyvodex.app.base.manager.user.UserManager;
import com.cyvodex.app.base.model.entity.Location;
import com.cyvodex.module.map.Gd3dMapActivity;
import com.cyvodex.module.map.address.PoiSearchFragment;
import com.cyvodex.module.map.address.SelectAddressActivity;
import com.cyvodex.module.map.city.CitySelectActivity;
import com.cyvodex.module.map.location.LocationActivity;
import com.cyvodex.module.map.location.show.LocationShowActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.server.BackendServer;

/**
 * The map screens, started by the intents and extras they read (the main version has no starter for them), and the
 * city picker reached through /map/city/select. AMap's servers can't be reached here: reverse geocoding, input tips and
 * POI search are the plain stand-ins of stubs/main (a point's address is the point, "lat,lng"; a typed "lat,lng" is a
 * tip and a place at that point). Only where Gd3dMapActivity's rules need a province, city and district, which no
 * stand-in can know, the test hands the screen's own listener the answer AMap would send for the point.
 */
@RunWith(RobolectricTestRunner.class)
public class MapScreensTest {
    @Before
    public void keepMapServiceBound() {
        // AMap's location client binds its service; Robolectric would otherwise call it disconnected on unbind.
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false);
    }

    /**
     * Taps a view behind the app's global click debounce (ClickUtils: one static switch, turned back on by a
     * runnable posted for a second later), and lets that second pass within the test.
     */
    static void tap(Activity a, String id) {
        view(a, id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Screens.settle(100);
    }

    /** Types into a screen's search box and picks the first tip of its drop-down; returns the tips shown. */
    static List<String> pickFirstTip(Activity a, String typed) {
        ((AutoCompleteTextView) view(a, "location_search_input")).setText(typed);
        Screens.settle(300);
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<String> shown = Screens.texts(list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Screens.settle(300);
        return shown;
    }

    /** Lays out a fragment's list and taps the row showing the text. */
    static void tapRow(androidx.fragment.app.FragmentActivity a, String tag, String text) {
        RecyclerView list = (RecyclerView) a.getSupportFragmentManager().findFragmentByTag(tag).requireView()
                .findViewById(a.getResources().getIdentifier("recyclerView", "id", a.getPackageName()));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        Screens.settle(100);
        View row = Screens.byText(list, text);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.performClick();
        Screens.settle(100);
    }

    static View view(Activity a, String id) {
        return a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
    }

    /** Types a query into the picker's search box and taps the first row of its result list. */
    static List<String> searchAndPickFirst(CitySelectActivity picker, String query) {
        // the grouped list fills once the city file is read
        assertTrue(Screens.waitFor(() -> picker.getBinding().cityRecycler.getAdapter().getItemCount() > 1, 5000));
        ((EditText) view(picker, "et_search")).setText(query);
        Screens.settle(300);
        RecyclerView results = picker.getBinding().hotCityRecycler;
        assertEquals(View.VISIBLE, results.getVisibility());
        results.measure(0, 0);
        results.layout(0, 0, 1000, 2000);
        Screens.settle(100);
        List<String> shown = Screens.texts(results);
        results.getLayoutManager().findViewByPosition(0).performClick();
        Screens.settle(200);
        return shown;
    }

    @Test
    public void aNewUserSearchesACityByItsPinyinInitialsAndPicksIt() {
        CitySelectActivity picker = Robolectric.buildActivity(CitySelectActivity.class).setup().get();
        List<String> shown = searchAndPickFirst(picker, "bj");
        assertEquals("北京", shown.get(0));
        assertEquals("北京", SelectedCityHolder.cityLiveData.getValue());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void selectAddressOpensTheCityPickerByItsRouteAndShowsThePickedCity() {
        SelectAddressActivity address = Robolectric.buildActivity(SelectAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectAddressActivity.class)).setup().get();
        Screens.settle(500);
        TextView city = (TextView) view(address, "tv_city");
        city.performClick();
        Activity picker = Screens.follow(address, 3000);
        assertTrue(String.valueOf(picker), picker instanceof CitySelectActivity);
        searchAndPickFirst((CitySelectActivity) picker, "hz");
        assertTrue(picker.isFinishing());
        assertEquals("杭州", city.getText().toString());
    }

    /**
     * LocationActivity shows the given point's address, drops a tip without a point, takes a typed search's tip and
     * returns its point as RESULT_OK.
     */
    @Test
    public void locationActivityReturnsTheTipPickedFromATypedSearchWithTheTypedAddress() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), LocationActivity.class)
                .putExtra("latitude", 28.0).putExtra("longitude", 120.6);
        LocationActivity a = Robolectric.buildActivity(LocationActivity.class, start).setup().get();
        Screens.settle(500);
        EditText address = (EditText) view(a, "et_address");
        assertEquals("28.0,120.6", address.getText().toString());
        AutoCompleteTextView input = (AutoCompleteTextView) view(a, "location_search_input");
        input.setText("西湖");
        Screens.settle(300);
        assertEquals(0, input.getAdapter().getCount()); // a tip without a point is dropped
        assertEquals("[30.27,120.15, 浙江省]", pickFirstTip(a, "30.27,120.15").toString());
        assertEquals("30.27,120.15", address.getText().toString());
        address.setText("学院路 5 号");
        tap(a, "location_choose");
        ShadowActivity s = shadowOf(a);
        assertEquals(Activity.RESULT_OK, s.getResultCode());
        LocationInfo picked = s.getResultIntent().getParcelableExtra("location_of_map");
        assertEquals(30.27, picked.getLatitude(), 1e-9);
        assertEquals(120.15, picked.getLongitude(), 1e-9);
        assertEquals("学院路 5 号", picked.getCountry());
        assertTrue(a.isFinishing());
    }

    /**
     * LocationShowActivity shows its title; its navigation button lists the installed map apps (ListBottomPopup via
     * MapNavigator), and picking 高德地图 starts AMap's route to the shown point.
     */
    @Test
    public void locationShowActivityShowsItsTitleAndNavigatesInTheChosenMapApp() {
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        amap.applicationInfo = new ApplicationInfo();
        amap.applicationInfo.packageName = amap.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);

        Intent start = new Intent(RuntimeEnvironment.getApplication(), LocationShowActivity.class)
                .putExtra("latitude", 28.0).putExtra("longitude", 120.6).putExtra("title", "温州市宗教场所");
        Activity a = Robolectric.buildActivity(LocationShowActivity.class, start).setup().get();
        Screens.settle(500);
        assertNotNull(Screens.byText(a.getWindow().getDecorView(), "温州市宗教场所"));
        assertEquals("28.0,120.6", ((TextView) view(a, "tv_address_content")).getText().toString());

        view(a, "iv_navigation").performClick();
        Screens.settle(200);
        PopupWindow chooser = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = chooser.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1000, 2000);
        Screens.settle(100);
        List<String> offered = Screens.texts(content);
        assertTrue(offered.toString(), offered.contains("高德地图") && !offered.contains("百度地图"));
        View item = Screens.byText(content, "高德地图");
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        Screens.settle(100);
        Intent route = Screens.nextStarted(a);
        assertEquals("com.autonavi.minimap", route.getPackage());
        String uri = route.getData().toString();
        assertTrue(uri, uri.startsWith("androidamap://route") && uri.contains("dlat=28.0") && uri.contains("dlon=120.6"));
    }

    static RegeocodeResult answerFor(Location.Coordinate at, String province, String city, String district) {
        RegeocodeAddress address = new RegeocodeAddress();
        address.setProvince(province);
        address.setCity(city);
        address.setDistrict(district);
        address.setTownship("西湖街道");
        address.setAdCode("330106");
        address.setFormatAddress(province + city + district + "西湖街道" + "曙光路 12 号");
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(at.getLatitude(), at.getLongitude()), 200f, GeocodeSearch.AMAP);
        return new RegeocodeResult(query, address);
    }

    static Gd3dMapActivity openMapAt(Location.Coordinate at) {
        Location given = new Location();
        given.setCoordinate(at);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), Gd3dMapActivity.class).putExtra("mLocation", given);
        Gd3dMapActivity a = Robolectric.buildActivity(Gd3dMapActivity.class, start).setup().get();
        Screens.settle(1600);
        return a;
    }

    /**
     * Gd3dMapActivity (logged in: it checks the point against the user's organization): with the reverse-geocoding answer for the given point in the user's city it returns the point
     * under "mLocation" with result code 1122 (what Gd3dMapActivity2's callers read); a point in another city (for
     * a user below the top level) keeps the screen open with the out-of-range dialog.
     */
    @Test
    public void gd3dMapReturnsThePickedPointWith1122OnlyWhenItIsAnsweredAndInTheUsersCity() {
        BackendServer server = Backend.use();
        Activity login = AppFlow.launch(null);
        assertNotNull(AppFlow.logIn(login, server, "13800000002", true, null));
        Screens.settle(500);
        String userCity = UserManager.Companion.getInstance().getOrganization().getCityName();
        assertNotNull(userCity);

        Location.Coordinate at = new Location.Coordinate(120.15, 30.27);
        Gd3dMapActivity a = openMapAt(at);
        a.onRegeocodeSearched(answerFor(at, "浙江省", userCity, "西湖区"), 1000);
        Screens.settle(100);
        assertEquals("曙光路 12 号", ((TextView) view(a, "location_address")).getText().toString());
        tap(a, "location_choose");
        ShadowActivity s = shadowOf(a);
        assertEquals(1122, s.getResultCode());
        Location picked = s.getResultIntent().getParcelableExtra("mLocation");
        assertEquals(userCity, picked.getCity());
        assertEquals("西湖区", picked.getDistrict());
        assertEquals(30.27, picked.getCoordinate().getLatitude(), 1e-9);
        assertEquals("曙光路 12 号", picked.getAddress());
        assertTrue(a.isFinishing());

        Gd3dMapActivity far = openMapAt(at);
        far.onRegeocodeSearched(answerFor(at, "江苏省", "南京市", "玄武区"), 1000);
        Screens.settle(100);
        tap(far, "location_choose");
        Screens.settle(100);
        String dialog = Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
        assertTrue(dialog, dialog.contains("超出您的职责权限范围"));
        assertNull(shadowOf(far).getResultIntent());
        assertTrue(!far.isFinishing());
    }

    /**
     * Gd3dMapActivity's checks before it looks at the user's organization: no point answered yet (no district), an
     * emptied detailed address; a typed search's tip gives the detailed address of its point, a saved one outlives the
     * point's first answer; and its read-only mode
     * (canOperate false), which shows the given address only.
     */
    @Test
    public void gd3dMapRefusesAPointWithoutDistrictOrAddressAndItsReadOnlyModeOnlyShows() {
        Gd3dMapActivity noPoint = Robolectric.buildActivity(Gd3dMapActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Gd3dMapActivity.class)).setup().get();
        Screens.settle(500);
        tap(noPoint, "location_choose");
        assertTrue(ShadowToast.showedToast("请选择地理位置"));
        assertNull(shadowOf(noPoint).getResultIntent());
        assertEquals("[30.2741,120.1551, 浙江省]", pickFirstTip(noPoint, "30.2741,120.1551").toString());
        assertEquals("30.2741,120.1551", ((TextView) view(noPoint, "location_address")).getText().toString());

        Location.Coordinate at = new Location.Coordinate(120.15, 30.27);
        Gd3dMapActivity a = openMapAt(at);
        a.onRegeocodeSearched(answerFor(at, "浙江省", "杭州市", "西湖区"), 1000);
        ((EditText) view(a, "location_address")).setText("");
        tap(a, "location_choose");
        assertTrue(ShadowToast.showedToast("详细地址不能为空"));
        assertNull(shadowOf(a).getResultIntent());

        Location saved = new Location();
        saved.setCoordinate(at);
        saved.setAddress("学院路 5 号");
        Gd3dMapActivity edit = Robolectric.buildActivity(Gd3dMapActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                Gd3dMapActivity.class).putExtra("mLocation", saved)).setup().get();
        Screens.settle(1600); // the point's first answer keeps the saved detailed address
        assertEquals("学院路 5 号", ((TextView) view(edit, "location_address")).getText().toString());

        Location given = new Location();
        given.setCoordinate(at);
        given.setAddress("曙光路 12 号");
        Intent show = new Intent(RuntimeEnvironment.getApplication(), Gd3dMapActivity.class)
                .putExtra("mLocation", given).putExtra("canOperate", false);
        Gd3dMapActivity readOnly = Robolectric.buildActivity(Gd3dMapActivity.class, show).setup().get();
        Screens.settle(500);
        assertEquals("曙光路 12 号", ((TextView) view(readOnly, "location_address")).getText().toString());
        tap(readOnly, "location_choose");
        assertNull(shadowOf(readOnly).getResultIntent());
        assertFalse(readOnly.isFinishing());
    }

    /** Without a start point LocationActivity opens on its fixed point (Hangzhou) and returns that. */
    @Test
    public void locationActivityWithoutAPointReturnsItsFixedStartPoint() {
        LocationActivity a = Robolectric.buildActivity(LocationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LocationActivity.class)).setup().get();
        Screens.settle(500);
        tap(a, "location_choose");
        LocationInfo picked = shadowOf(a).getResultIntent().getParcelableExtra("location_of_map");
        assertEquals(30.238606334911804, picked.getLatitude(), 1e-9);
        assertEquals(120.14540004828962, picked.getLongitude(), 1e-9);
    }

    /**
     * The picker's search also matches a part of the name (after the pinyin-initials matches), and an emptied
     * query hides the result list again.
     */
    @Test
    public void thePickerMatchesNamePartsAndHidesResultsForAnEmptyQuery() {
        CitySelectActivity picker = Robolectric.buildActivity(CitySelectActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> picker.getBinding().cityRecycler.getAdapter().getItemCount() > 1, 5000));
        EditText search = (EditText) view(picker, "et_search");
        search.setText("州");
        Screens.settle(300);
        RecyclerView results = picker.getBinding().hotCityRecycler;
        results.measure(0, 0);
        results.layout(0, 0, 1000, 20000);
        Screens.settle(100);
        List<String> shown = Screens.texts(results);
        assertTrue(shown.toString(), shown.contains("杭州") && shown.contains("温州"));
        for (String city : shown) {
            assertTrue(city, city.contains("州"));
        }
        search.setText("");
        Screens.settle(300);
        assertEquals(View.GONE, results.getVisibility());
    }

    /**
     * The search query (a TrackedLiveData) reaches an observer that observes again after its screen was destroyed, and
     * one registered anew after the query's observers were cleared.
     */
    @Test
    public void theQueryReachesAnObserverAgainAfterItsScreenIsDestroyedOrItsObserversAreCleared() {
        TrackedLiveData<String> query = new CitySearchViewModel().getQueryInput();
        List<String> seen = new ArrayList<>();
        Observer<String> observer = seen::add;
        ActivityController<CitySelectActivity> gone = Robolectric.buildActivity(CitySelectActivity.class).setup();
        query.observe(gone.get(), observer);
        gone.pause().stop().destroy();
        query.observe(Robolectric.buildActivity(CitySelectActivity.class).setup().get(), observer);
        query.setValue("hz");
        assertEquals("[hz]", seen.toString());
        query.clearObservers();
        query.setValue("bj");
        assertEquals("[hz]", seen.toString());
        query.observeForever(observer);
        assertEquals("[hz, bj]", seen.toString());
    }

    /**
     * SelectAddressActivity, given a point under "location_of_map", lists the places around it and returns the tapped
     * one as a LocationInfo under "location_of_map" with RESULT_OK.
     */
    @Test
    public void selectAddressReturnsTheTappedNearbyPoiAsResultOk() {
        LocationInfo given = new LocationInfo();
        given.setLatitude(30.27);
        given.setLongitude(120.15);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SelectAddressActivity.class).putExtra("location_of_map", given);
        SelectAddressActivity a = Robolectric.buildActivity(SelectAddressActivity.class, start).setup().get();
        Screens.settle(500);
        tapRow(a, "map", "30.27,120.15");
        ShadowActivity s = shadowOf(a);
        assertEquals(Activity.RESULT_OK, s.getResultCode());
        LocationInfo picked = s.getResultIntent().getParcelableExtra("location_of_map");
        assertEquals(30.27, picked.getLatitude(), 1e-9);
        assertEquals("30.27,120.15", picked.getAddress());
        assertTrue(a.isFinishing());
    }

    /**
     * SelectAddressActivity's keyword search: focusing the search box swaps the map for PoiSearchFragment, the typed
     * keyword is searched in the chosen city, and a tapped result is returned with RESULT_OK; 取消 brings the map back.
     */
    @Test
    public void selectAddressKeywordSearchShowsPoiSearchAndReturnsTheTappedResult() {
        SelectAddressActivity a = Robolectric.buildActivity(SelectAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectAddressActivity.class)).setup().get();
        Screens.settle(500);
        EditText search = (EditText) view(a, "et_search_content");
        search.requestFocus();
        Screens.settle(200);
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("search") instanceof PoiSearchFragment);
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("map").isHidden());
        SelectedCityHolder.cityLiveData.setValue("杭州"); // as the city picker sets it
        search.setText("30.2592,120.13");
        Screens.settle(300);
        tapRow(a, "search", "30.2592,120.13");
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        LocationInfo picked = shadowOf(a).getResultIntent().getParcelableExtra("location_of_map");
        assertEquals("杭州", picked.getCity());
        assertEquals(120.13, picked.getLongitude(), 1e-9);

        SelectAddressActivity b = Robolectric.buildActivity(SelectAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectAddressActivity.class)).setup().get();
        Screens.settle(300);
        view(b, "et_search_content").requestFocus();
        Screens.settle(200);
        view(b, "tv_cancel").performClick();
        Screens.settle(200);
        assertNull(b.getSupportFragmentManager().findFragmentByTag("search"));
        assertFalse(b.getSupportFragmentManager().findFragmentByTag("map").isHidden());
    }
}
