/*
 * Exercises the old place and inspection screens, each opened from the intent its caller would
 * build, against a stub backend reset before every test. Signed-in tests go through signIn, which
 * also clears the dictionary store and settles for 800 ms; the remaining tests open their screens
 * without an account. shows waits up to 6000 ms for all expected texts, asserts each one and
 * returns the collected list for further checks. click climbs to the nearest view with a click
 * listener. Some tests read the next screen through Screens.nextStarted and others through
 * Screens.follow.
 */
package com.cyvodex.app.oldplace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import app.api.AccountApi;
import app.auth.AuthManager;
import app.common.callback.store.DictConfigManager;
import com.cyvodex.app.Backend;
import com.cyvodex.app.Screens;
import com.cyvodex.app.base.model.entity.Account;
import com.cyvodex.app.base.model.entity.IndicatorStatOfProblem;
import com.cyvodex.app.base.network.ApiFactory;
import com.cyvodex.minzongwei.R;
import com.cyvodex.minzongwei.ui.constructionSafety.detail.ConstructionSafetyActivity;
import com.cyvodex.minzongwei.ui.constructionSafety.risk.ConstructionRiskActivity;
import com.cyvodex.minzongwei.ui.place.problem.check.CheckProblemPlaceActivity;
import com.cyvodex.minzongwei.ui.place.problem.check.info.ProblemCheckInfoActivity;
import com.cyvodex.minzongwei.ui.statistics.place.PlaceScoreActivity;
import com.cyvodex.minzongwei.ui.statistics.problem.discover.ProblemDiscoverActivity;
import com.cyvodex.module.inspection.detail.CyteRexDetailActivity;
import com.cyvodex.module.inspection.stat.problem.statistics.ProblemStatisticsActivity;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.server.BackendServer;

/** The old version's place screens, each started from its intent as its callers start it. */
@RunWith(RobolectricTestRunner.class)
public class OldPlaceScreensTest {
    private BackendServer server;

    @Before
    public void freshReplacement() {
        Backend.restart();
        server = Backend.use();
    }

    /**
     * Same steps as EventDetailTest.signIn, plus clearing the dictionary store and a longer
     * settle.
     */
    private void signIn(String phone) {
        AccountApi accounts = ApiFactory.createService(AccountApi.class);
        Account account = new Account();
        account.setMobile(phone);
        accounts.sendValidCode(account).blockingFirst();
        account.setValidCode(server.lastCode(phone));
        accounts.signByMobile(account).blockingFirst();
        AuthManager.Companion.getInstance().pause();
        DictConfigManager.DictStore.getManager().clear();
        Screens.settle(800);
    }

    private static <T extends Activity> T open(Class<T> type, Intent extras) {
        // A null extras intent becomes a new empty one, and either way setClass aims it at type.
        Intent intent = (extras == null ? new Intent() : extras).setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static List<String> shows(Activity a, String... texts) {
        View root = a.getWindow().getDecorView();
        // The wait does not fail on timeout. The assertions that follow report the missing text
        // together with the full list collected.
        Screens.waitFor(() -> java.util.Arrays.stream(texts).allMatch(t -> Screens.byText(root, t) != null), 6000);
        List<String> shown = Screens.show(a, null);
        for (String t : texts) {
            assertTrue(t + " not in " + shown, shown.contains(t));
        }
        return shown;
    }

    private static void click(Activity a, String text) {
        View v = Screens.byText(a.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        // Climbs to the first view that has a click listener, or stops at the root when none has
        // one. Unlike clickRow, it tests hasOnClickListeners rather than isClickable.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        Screens.settle(300);
    }

    @Test
    public void problemDiscoverCountsProblemsAndOpensTheMainDistribution() {
        signIn("13800000001");
        Activity discover = open(ProblemDiscoverActivity.class, null);
        shows(discover, "问题分析", "应急照明", "消火栓完好");
        click(discover, "应急照明");
        Intent next = Screens.nextStarted(discover);
        assertEquals(ProblemStatisticsActivity.class.getName(), next.getComponent().getClassName());
        // The indicator extra must be the parcelable stat of the tapped problem, carrying its
        // level-2 name.
        assertEquals("应急照明", ((IndicatorStatOfProblem) next.getParcelableExtra("indicator")).getIndicatorLevel2Name());
    }

    @Test
    public void placeScoreListsThePlacesAndOpensTheMainInspectionDetail() {
        signIn("13800000001");
        Activity score = open(PlaceScoreActivity.class, null);
        shows(score, "场所排名", "玄妙观");
        click(score, "玄妙观");
        Activity detail = Screens.follow(score, 3000);
        assertTrue(String.valueOf(detail), detail instanceof CyteRexDetailActivity);
        // The inspection detail receives the place id through the placeID extra.
        assertEquals("P02", detail.getIntent().getStringExtra("placeID"));
    }

    @Test
    public void constructionSafetyShowsThePlaceAndRefusesABlankCheck() {
        signIn("13800000001");
        Activity safety = open(ConstructionSafetyActivity.class, new Intent().putExtra("placeID", "P02"));
        shows(safety, "建筑安全", "玄妙观");
        View edit = Screens.byText(safety.getWindow().getDecorView(), "修改");
        // Edit is pressed only when it is visible, so the test runs from whichever state the
        // screen loaded in.
        if (edit.getVisibility() == View.VISIBLE) {
            edit.performClick();
        }
        click(safety, "合格");
        ((EditText) safety.findViewById(R.id.et_content)).setText("");
        click(safety, "提交");
        // The old version toasts through blankj ToastUtils, which shows its text in a view of its own.
        assertTrue(Screens.texts(ShadowToast.getLatestToast().getView()).contains("请输入现场情况"));
        ((EditText) safety.findViewById(R.id.et_content)).setText("墙体无裂缝");
        ((EditText) safety.findViewById(R.id.et_inspector)).setText("王五");
        ((EditText) safety.findViewById(R.id.et_reviewer)).setText("赵六");
        click(safety, "提交");
        // The longer settle gives the save time to complete before the test checks that the screen
        // is back in its read state with the expected texts.
        Screens.settle(1500);
        shows(safety, "修改", "待复核");
    }

    @Test
    public void constructionRiskSubmitsANewRecordAndShowsItForRectifying() {
        // No sign-in here; isAdd true opens the screen for a new record, which after submit is
        // expected to show its rectification.
        Activity risk = open(ConstructionRiskActivity.class, new Intent().putExtra("isAdd", true));
        shows(risk, "主殿", "木质结构/200m/约200年前", "A级", "提交");
        click(risk, "提交");
        Screens.settle(2500);
        shows(risk, "整改", "整改内容。。。。。。。。。。。");
    }

    @Test
    public void problemCheckStacksTheSectionsOfItsCheckType() {
        // check_type 5 shows every section, including rectification and recheck. Type 2 in the
        // next test shows the rectify form instead.
        Activity check = open(CheckProblemPlaceActivity.class, new Intent().putExtra("check_type", 5));
        shows(check, "问题详情", "消防安全", "整改情况", "复查结果", "2018.4.13", "照片 7 张");
    }

    @Test
    public void aProblemToRectifyGetsTheRectifyFormInsteadOfItsResult() {
        Activity check = open(CheckProblemPlaceActivity.class, new Intent().putExtra("check_type", 2));
        List<String> shown = shows(check, "消防安全", "整改情况", "提交整改");
        // Only the problem itself has photos: no rectification result and no recheck yet.
        assertEquals(1, shown.stream().filter("照片 7 张"::equals).count());
        assertTrue(shown.toString(), !shown.contains("复查结果"));
    }

    @Test
    public void checkInfoAddsAGroupMember() {
        Activity info = open(ProblemCheckInfoActivity.class, new Intent().putExtra("is_edit", true));
        shows(info, "检查小组入场情况", "暂无成员，请添加");
        info.findViewById(R.id.iv_add_group_member).performClick();
        Screens.settle(300);
        // The add button opens an androidx AlertDialog. The first EditText in it takes the name,
        // and the positive button confirms it.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = edit(dialog.getWindow().getDecorView());
        name.setText("李四");
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shows(info, "李四");
    }

    /**
     * Returns the first EditText in pre-order depth-first order, or null when there is none.
     * Unlike OldDemoScreensTest.input, it takes no index.
     */
    private static EditText edit(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            EditText found = edit(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
