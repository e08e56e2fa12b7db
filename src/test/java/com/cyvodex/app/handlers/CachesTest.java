package com.cyvodex.app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.auth.AuthManager;
import app.common.BadgeCounter;
import app.common.callback.store.DictConfigManager;
import app.data.cache.sync.CacheManager;
import app.data.cache.sync.EventTypeDataSource;
import com.blankj.utilcode.util.SPUtils;
import com.cyvodex.app.AppFlow;
import com.cyvodex.app.Backend;
import com.cyvodex.app.R;
import com.cyvodex.app.Screens;
import com.cyvodex.app.base.ui.BadgeView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.BackendServer;

/** Dictionaries, the login caches (once a day) and the badges, as the home page loads them from the replacement. */
@RunWith(RobolectricTestRunner.class)
public class CachesTest {

    private Fragment homeOf(BackendServer server, String phone) {
        Activity home = AppFlow.logIn(AppFlow.launch(null), server, phone, true, null);
        Screens.settle(1000);
        return ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    @Test
    public void theHomePageShowsTheReplacementsDictsAndBadges() {
        BackendServer server = Backend.use();
        Fragment home = homeOf(server, "13800000001");
        List<String> texts = Screens.texts(home.requireView());
        System.out.println("HOME=" + texts);
        // ModuleConfigs and SearchCenterUrls from Dicts.ext/Refresh (the splash) and Dicts/List (the page)
        assertTrue(texts.contains("宗教院校"));
        assertTrue(texts.contains("人员查询"));
        assertEquals(server.rootUrl() + "web/install", DictConfigManager.DictStore.getManager().get("AppInstallUrl"));
        assertEquals("示例信息技术有限公司\n400-000-0000", DictConfigManager.DictStore.getManager().get("Copyright"));
        // Badges/List, refreshed as the home page starts: A01 has one unread notification
        assertEquals("1", BadgeCounter.Companion.getInstance().getStatus().getValue());
        // ... shown on the home page's toolbar, in the app's BadgeView
        View badge = Screens.byText(home.requireActivity().findViewById(R.id.toolbar), "1");
        assertTrue(badge instanceof BadgeView && badge.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theLoginCachesLoadOnceADayAndLogoutClearsThem() {
        BackendServer server = Backend.use();
        // DateUtils.isToday reads Robolectric's clock (from 1970), the cache stamps System.currentTimeMillis(): align them
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        homeOf(server, "13800000005"); // a religion manager (type 1): every cache loads
        EventTypeDataSource types = CacheManager.Companion.getInstance().getEventTypeCache();
        assertEquals(3, types.getAll().size());
        assertFalse(CacheManager.Companion.getInstance().getDictCache().getAll().isEmpty());
        assertFalse(CacheManager.Companion.getInstance().getAccountCache().getAll().isEmpty());
        assertFalse(types.isNeedUpdate());

        // the same day the stored list serves; a day later the replacement is asked again
        SPUtils.getInstance().put("event_type_list_key", "[{\"EventType_ID\":\"X\",\"Name\":\"本地\"}]");
        int[] local = new int[1];
        types.refresh(list -> {
            local[0] = list.size();
            return null;
        });
        assertEquals(1, types.getItems().size());
        assertEquals(1, local[0]); // the caller gets the stored list too
        SPUtils.getInstance(types.getLogTag()).put("date", System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS);
        assertTrue(types.isNeedUpdate());
        int[] got = new int[1];
        types.refresh(list -> {
            got[0] = list.size();
            return null;
        });
        Screens.waitFor(() -> got[0] > 0, 5000);
        assertEquals(3, got[0]);
        assertEquals(3, types.getAll().size());

        AuthManager.Companion.getInstance().start(); // logout
        Screens.settle(100);
        assertTrue(types.getAll().isEmpty());
        assertTrue(CacheManager.Companion.getInstance().getAccountCache().getAll().isEmpty());
        assertEquals(0, DictConfigManager.DictStore.readVersion("ModuleConfigs"));
    }

    @Test
    public void gridStaffLoadOnlyTheirInspectorsAndTheEventTypes() {
        homeOf(Backend.use(), "13800000003"); // grid staff (type 128)
        CacheManager caches = CacheManager.Companion.getInstance();
        Screens.waitFor(() -> !caches.getPlaceInspectorCache().getAll().isEmpty(), 5000);
        assertEquals(4, caches.getPlaceInspectorCache().getAll().size()); // the places A03 inspects
        assertEquals(3, caches.getEventTypeCache().getAll().size());
        assertTrue(caches.getAccountCache().getAll().isEmpty());
    }
}
