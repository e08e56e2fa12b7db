/*
 * Drives the census screens through their Activities and the taps their fragments listen to,
 * reading each destination through its data binding. current() idles the main looper, then returns
 * the NavHostFragment's primary navigation fragment. binding() casts a BaseBindingFragment's
 * binding to the type the caller assigns, and rows() counts adapter items. pickReligion() opens a
 * ConditionView's FilterDialog, taps a religion row and confirms, so labels and list sizes can be
 * compared before and after. openHomeLoggedIn() logs in through AppFlow before CensusHomeActivity
 * is built; the detail test builds CensusDetailActivity without a login.
 */
package com.cyvodex.app.mc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.census.binding.CensusDetailBinding;
import app.census.binding.CensusDistributeBinding;
import app.census.binding.NotFinishedBindingBase;
import app.census.binding.ProgressBindingBase;
import app.census.binding.ReligionOverviewBinding;
import app.mapper.state.BaseBindingFragment;
import com.cyvodex.app.AppFlow;
import com.cyvodex.app.Backend;
import com.cyvodex.app.Screens;
import com.cyvodex.app.base.view.ConditionView;
import com.cyvodex.app.base.view.dialog.FilterDialog;
import java.time.Duration;
import net.cyvodex.module.census.CensusDetailActivity;
import net.cyvodex.module.census.CensusHomeActivity;
import net.cyvodex.module.census.detail.CensusDetailFragment;
import net.cyvodex.module.census.distribute.CensusDistributionFragment;
import net.cyvodex.module.census.entry.CensusEntryFragment;
import net.cyvodex.module.census.home.CensusHomeFragment;
import net.cyvodex.module.census.progress.CensusNotFinishedListFragment;
import net.cyvodex.module.census.progress.CensusProgressListFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.BackendServer;

/**
 * The census section (sample data until a census API exists), started by its two Activities (the main version has
 * no starter for them) and moved through its navigation graph by the taps the fragments listen to. Its filters
 * start from the logged-in user's organization, so the section is opened after a login.
 */
@RunWith(RobolectricTestRunner.class)
public class CensusScreensTest {
    @Before
    public void keepServicesBound() {
        // By Robolectric's default, unbinding a service also calls onServiceDisconnected; turning
        // that off keeps unbindService from delivering a disconnect during the test.
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false);
    }

    static Fragment current(FragmentActivity a) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past ClickUtils' global debounce
        Screens.settle(100);
        // This line assumes the NavHostFragment is the first fragment in the activity's manager;
        // otherwise the cast fails.
        NavHostFragment host = (NavHostFragment) a.getSupportFragmentManager().getFragments().get(0);
        // The primary navigation fragment is the destination on top, the one the last navigate or
        // back left shown.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @SuppressWarnings("unchecked")
    static <B> B binding(Fragment f) {
        // The unchecked cast defers any type mismatch to a ClassCastException where the caller
        // assigns the result.
        return (B) ((BaseBindingFragment<?>) f).getBinding();
    }

    static int rows(RecyclerView list) {
        // Counts the adapter's items, not the views laid out, so it works before the list has any
        // size.
        return list.getAdapter().getItemCount();
    }

    /** Opens the condition view's filter dialog, taps a religion and confirms, as a person would. */
    static void pickReligion(FragmentActivity a, ConditionView condition, String religion) {
        condition.performClick();
        Screens.settle(200);
        FilterDialog dialog = null;
        // shown in the primary navigation fragment's (the NavHostFragment's) manager
        for (Fragment f : a.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments()) {
            if (f instanceof FilterDialog) {
                dialog = (FilterDialog) f;
            }
        }
        assertNotNull(dialog);
        View root = dialog.requireView();
        RecyclerView religions = root.findViewById(id(a, "rv_filter_faction"));
        // Measuring and laying the list out at 2000 by 200 makes it create row views, without
        // which byText finds no text.
        religions.measure(0, 0);
        religions.layout(0, 0, 2000, 200);
        Screens.settle(100);
        View item = Screens.byText(religions, religion);
        // Climbs from the matched text view to the list's direct child, the row that takes the
        // click.
        while (item.getParent() != religions) {
            item = (View) item.getParent();
        }
        item.performClick();
        Screens.settle(100);
        View confirm = root.findViewById(id(a, "tv_confirm_blue"));
        // Only one of the two confirm buttons is visible; the orange one is used when the blue one
        // is not.
        if (confirm.getVisibility() != View.VISIBLE) {
            confirm = root.findViewById(id(a, "tv_confirm_orange"));
        }
        confirm.performClick();
        Screens.settle(200);
    }

    static int id(Activity a, String name) {
        // getIdentifier returns 0 for an unknown name, and findViewById(0) then gives null.
        return a.getResources().getIdentifier(name, "id", a.getPackageName());
    }

    static FragmentActivity openHomeLoggedIn() {
        BackendServer server = Backend.use();
        Activity login = AppFlow.launch(null);
        // An unsuccessful login fails here, before the census activity is built.
        assertNotNull(AppFlow.logIn(login, server, "13800000002", true, null));
        Screens.settle(500);
        // setup() runs the activity through create, start and resume, so its start destination is
        // attached.
        return Robolectric.buildActivity(CensusHomeActivity.class).setup().get();
    }

    @Test
    public void homeShowsTheOverviewAndItsFilterAndItsActionsOpenTheLists() {
        FragmentActivity a = openHomeLoggedIn();
        Fragment home = current(a);
        assertTrue(String.valueOf(home), home instanceof CensusHomeFragment);
        ReligionOverviewBinding hb = binding(home);
        // The condition view's texts are joined by List.toString, so contains checks any of them.
        String label = Screens.texts(hb.conditionView).toString();
        assertTrue(label, label.contains("全部教别"));
        assertTrue(rows(hb.listView) > 0);

        hb.secondTagView.performClick();
        assertTrue(current(a) instanceof CensusProgressListFragment);
        // Back pops to the home destination; hb is fetched again afterwards because the home
        // fragment's view and binding are rebuilt on return.
        a.onBackPressed();
        hb = binding(current(a));
        hb.firstTagView.performClick();
        assertTrue(current(a) instanceof CensusNotFinishedListFragment);
        a.onBackPressed();
        hb = binding(current(a));
        hb.toolbar.getMenuView().performClick();
        Fragment distribution = current(a);
        assertTrue(String.valueOf(distribution), distribution instanceof CensusDistributionFragment);

        CensusDistributeBinding db = binding(distribution);
        assertEquals(8, rows(db.list));
        db.list.measure(0, 0);
        db.list.layout(0, 0, 1000, 3000);
        Screens.settle(100);
        // The row is laid out first so findViewByPosition(0) has a view to click.
        db.list.getLayoutManager().findViewByPosition(0).performClick(); // action_to_self
        Fragment again = current(a);
        assertTrue(again instanceof CensusDistributionFragment);
        // Navigating to itself creates a new fragment instance, so again differs from
        // distribution.
        assertTrue(again != distribution);
        CensusDistributeBinding db2 = binding(again);
        db2.toolbar.getMenuView().performClick(); // action_to_censusHome
        assertTrue(current(a) instanceof CensusHomeFragment);
    }

    @Test
    public void changingTheFilterChangesWhatTheProgressAndNotFinishedListsShow() {
        FragmentActivity a = openHomeLoggedIn();
        ReligionOverviewBinding hb = binding(current(a));
        hb.secondTagView.performClick();
        ProgressBindingBase pb = binding(current(a));
        String before = pb.labelText.getText().toString();
        // The label starts with the all-religions condition, under which 5 progress rows and,
        // later, 3 not-finished rows are shown.
        assertTrue(before, before.startsWith("普查进度") && before.contains("全部教别"));
        assertEquals(5, rows(pb.recyclerView));
        pickReligion(a, pb.conditionView, "佛教");
        String after = pb.labelText.getText().toString();
        // After the pick, the label names the chosen religion and no longer the all-religions one.
        assertTrue(after, after.contains("佛教") && !after.contains("全部教别"));
        assertTrue(Screens.texts(pb.conditionView).toString().contains("佛教"));

        a.onBackPressed();
        hb = binding(current(a));
        hb.firstTagView.performClick();
        NotFinishedBindingBase nb = binding(current(a));
        String open = nb.labelText.getText().toString();
        assertTrue(open, open.startsWith("未完成普查") && open.contains("全部教别"));
        assertEquals(3, rows(nb.recyclerView));
        pickReligion(a, nb.conditionView, "道教");
        assertTrue(nb.labelText.getText().toString().contains("道教"));
    }

    @Test
    public void detailShowsThePieAndItsRowsAndEditOpensTheEntryScreen() {
        // No login here: the detail is built straight from its Activity.
        FragmentActivity d = Robolectric.buildActivity(CensusDetailActivity.class).setup().get();
        Fragment detail = current(d);
        assertTrue(String.valueOf(detail), detail instanceof CensusDetailFragment);
        CensusDetailBinding b = binding(detail);
        assertNotNull(b.pieChart.getData());
        assertTrue(rows(b.recycler) > 0);
        b.recycler.measure(0, 0);
        b.recycler.layout(0, 0, 1000, 3000);
        Screens.settle(100);
        View row = b.recycler.getLayoutManager().findViewByPosition(0);
        // Edit is the tv_edit view inside the first row, found after the list is laid out.
        row.findViewById(id(d, "tv_edit")).performClick();
        Fragment entry = current(d);
        assertTrue(String.valueOf(entry), entry instanceof CensusEntryFragment);
        assertFalse(Screens.texts(entry.requireView()).isEmpty());
    }
}
