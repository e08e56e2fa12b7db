/*
 * Adds, renames and deletes a place's buildings through the building screens, and checks each
 * change both on screen and through PlaceBuildingApi. The server is restarted before each test, so
 * P01's buildings start from the same list every time. openList logs in the place manager and
 * opens the list straight from the home activity. openRow, edits and images find controls by text
 * or by walking the view tree, and names reads the current building names so a test can wait for a
 * change to reach the server.
 */
package com.cyvodex.app.bs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import app.api.PlaceBuildingApi;
import com.cyvodex.app.AppFlow;
import com.cyvodex.app.Backend;
import com.cyvodex.app.R;
import com.cyvodex.app.Screens;
import com.cyvodex.app.base.network.ApiFactory;
import com.cyvodex.module.syrato.place.detail.building.detail.BuildingDetailActivity;
import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.BackendServer;

/** The place's buildings (BuildingDetailActivity: BuildingListFragment + BuildingDetailFragment): add, edit, delete. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NumericAddressShadow.class)
public class BuildingsTest {
    /**
     * Refreshed before each test after the restart.
     */
    private BackendServer server;

    /** The app's click debouncing (ClickUtils) is a process-wide flag reset by a delayed post: let it run out. */
    @After
    public void letClickDebouncingRunOut() {
        Screens.settle(1200);
    }

    @Before
    public void pointAtReplacement() {
        // Restarting before use keeps data changed by an earlier test, such as an added or removed
        // building, out of this one.
        Backend.restart();
        server = Backend.use();
    }

    static List<String> names(String placeId) {
        List<String> out = new ArrayList<>();
        // blockingFirst makes the call synchronous; each element of the PlaceBuildings array adds
        // its Name, in response order.
        for (JsonElement e : ApiFactory.createService(PlaceBuildingApi.class).listPlaceBuildings(placeId).blockingFirst()
                .getData().getAsJsonArray("PlaceBuildings")) {
            out.add(e.getAsJsonObject().get("Name").getAsString());
        }
        return out;
    }

    /**
     * Collects every EditText depth-first in child order; the tests rely on that order, taking
     * index 0 as the name and treating the last field separately.
     */
    static void edits(View v, List<EditText> out) {
        if (v instanceof EditText) {
            out.add((EditText) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                edits(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /**
     * An ImageView without a listener or not VISIBLE is neither kept nor descended into; kept
     * images stay in tree order.
     */
    static void images(View v, List<ImageView> out) {
        if (v instanceof ImageView && v.hasOnClickListeners() && v.getVisibility() == View.VISIBLE) {
            out.add((ImageView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                images(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The place manager's building list, opened as the hazard form opens it (startWithIds). */
    Activity openList(String placeId) {
        Activity home = AppFlow.logIn(AppFlow.launch(null), server, "13800000002", true, null);
        assertNotNull(home);
        // Opens the list with only the place id and two nulls, then follow waits up to 3000 ms for
        // it.
        BuildingDetailActivity.Companion.startWithIds(home, placeId, null, null);
        Activity list = Screens.follow(home, 3000);
        assertTrue(String.valueOf(list), list instanceof BuildingDetailActivity);
        // The list counts as loaded once a known building name appears within 5000 ms.
        assertTrue(Screens.waitFor(() -> Screens.byText(list.getWindow().getDecorView(), "藏经楼") != null, 5000));
        return list;
    }

    /** Taps a row's "编辑" (view) link: the building's detail opens over the list. */
    static void openRow(Activity list, String name) {
        View card = Screens.byText(list.getWindow().getDecorView(), name);
        // Walks up from the name's text view to the first ancestor that contains R.id.view_click,
        // which is the row's own link.
        while (card.findViewById(R.id.view_click) == null) {
            card = (View) card.getParent();
        }
        card.findViewById(R.id.view_click).performClick();
        Screens.settle(1500);
    }

    @Test
    public void thePlaceManagerAddsABuilding() {
        Activity list = openList("P01");
        List<ImageView> buttons = new ArrayList<>();
        images(list.findViewById(R.id.toolbar), buttons);
        // Takes the last visible clickable image that was collected from the toolbar.
        buttons.get(buttons.size() - 1).performClick(); // the toolbar's add button
        Screens.settle(500);
        // Fields are gathered from the root of the view holding the confirm button, so they come
        // from the same window as the form.
        View form = list.findViewById(R.id.tv_confirm).getRootView();
        List<EditText> fields = new ArrayList<>();
        edits(form, fields);
        fields.get(0).setText("钟楼");
        ((TextView) list.findViewById(R.id.tv_build_structure)).setText("砖木结构");
        // the floor count, picked from the app's list
        list.findViewById(R.id.et_build_floor).performClick();
        Screens.settle(300);
        android.widget.ListView floors = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 2 is the third entry, and the assertion below and the server's Floors value
        // both expect 3.
        floors.performItemClick(floors.getAdapter().getView(2, null, floors), 2, 2);
        Screens.settle(1200); // the app's click debouncing (ClickUtils) runs out before the next tap
        assertEquals("3 层", ((TextView) list.findViewById(R.id.et_build_floor)).getText().toString());
        // Every field after the name gets 1995, except the last, which gets its own text.
        for (EditText f : fields.subList(1, fields.size())) {
            f.setText(f == fields.get(fields.size() - 1) ? "新建钟楼" : "1995");
        }
        Screens.settle(200);
        Screens.show(list, null);
        list.findViewById(R.id.tv_confirm).performClick();
        // Polls the server for up to 5000 ms until the new name is listed, then checks that
        // building's Floors.
        assertTrue(Screens.waitFor(() -> names("P01").contains("钟楼"), 5000));
        for (JsonElement e : ApiFactory.createService(PlaceBuildingApi.class).listPlaceBuildings("P01").blockingFirst()
                .getData().getAsJsonArray("PlaceBuildings")) {
            if (e.getAsJsonObject().get("Name").getAsString().equals("钟楼")) {
                assertEquals(3, e.getAsJsonObject().get("Floors").getAsInt());
            }
        }
        // back on the list, the new building is there
        assertTrue(Screens.waitFor(() -> Screens.byText(list.getWindow().getDecorView(), "钟楼") != null, 5000));
    }

    @Test
    public void thePlaceManagerRenamesABuildingThenDeletesIt() {
        Activity list = openList("P01");
        openRow(list, "藏经楼");
        // The detail opened over the list must show the 修改 label before it is tapped.
        assertNotNull(Screens.byText(list.getWindow().getDecorView(), "修改"));
        BuildingCheckTest.clickable(Screens.byText(list.getWindow().getDecorView(), "修改")).performClick();
        Screens.settle(300);
        List<EditText> fields = new ArrayList<>();
        edits(list.findViewById(R.id.tv_confirm).getRootView(), fields);
        fields.get(0).setText("藏经阁");
        Screens.settle(1500);
        list.findViewById(R.id.tv_confirm).performClick();
        // The rename must reach the server, and the old name must no longer be listed there.
        assertTrue(Screens.waitFor(() -> names("P01").contains("藏经阁"), 5000));
        assertFalse(names("P01").contains("藏经楼"));
        // Back on the list: the new name shows and the confirm button is gone from the window.
        assertTrue(Screens.waitFor(() -> Screens.byText(list.getWindow().getDecorView(), "藏经阁") != null
                && list.findViewById(R.id.tv_confirm) == null, 5000));
        openRow(list, "藏经阁");
        BuildingCheckTest.clickable(Screens.byText(list.getWindow().getDecorView(), "修改")).performClick();
        Screens.settle(300);
        // Delete opens a confirmation dialog, and the removal is sent only after its 删除 entry is
        // tapped.
        list.findViewById(R.id.tv_delete).performClick();
        Screens.settle(300);
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        BuildingCheckTest.clickable(Screens.byText(confirm.getWindow().getDecorView(), "删除")).performClick();
        assertTrue(Screens.waitFor(() -> !names("P01").contains("藏经阁"), 5000));
        // Since the restart starts each test from the same data, one building left means P01 began
        // this test with two.
        assertEquals(1, names("P01").size());
    }
}
