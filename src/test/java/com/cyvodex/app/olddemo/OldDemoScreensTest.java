/*
 * Drives the old demo screens under Robolectric, each built from a default or given intent and
 * checked through the texts and views it renders. open builds and resumes an activity and then
 * calls Screens.settle. texts collects the strings under the decor view, tapRow clicks a
 * RecyclerView row, and input walks the view tree depth-first to find the n-th EditText. Tests
 * that move between screens tap a view and pass the source activity to Screens.follow to get the
 * screen that tap started.
 */
package com.cyvodex.app.olddemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.cyvodex.app.Screens;
import com.cyvodex.app.base.model.entity.Location;
import com.cyvodex.minzongwei.R;
import com.cyvodex.minzongwei.ui.CommonPushActivity;
import com.cyvodex.minzongwei.ui.CrashActivity;
import com.cyvodex.minzongwei.ui.EmptyActivity;
import com.cyvodex.minzongwei.ui.academy.lesson.LessonDetailActivity;
import com.cyvodex.minzongwei.ui.academy.list.AcademyListActivity;
import com.cyvodex.minzongwei.ui.appeal.create.PlaceAppealCreateActivity;
import com.cyvodex.minzongwei.ui.appeal.detail.PlaceAppealDetailActivity;
import com.cyvodex.minzongwei.ui.appeal.list.PlaceAppealListActivity;
import com.cyvodex.minzongwei.ui.chart.thermodynamic.ThermodynamicChartActivity;
import com.cyvodex.minzongwei.ui.gridMember.add.AddGridMemberActivity;
import com.cyvodex.minzongwei.ui.gridMember.add.AddGridMemberViewModel;
import com.cyvodex.minzongwei.ui.gridMember.detail.GridMemberDetailActivity;
import com.cyvodex.minzongwei.ui.gridMember.list.GridMemberListActivity;
import com.cyvodex.minzongwei.ui.gridMember.overview.GridOverviewActivity;
import com.cyvodex.minzongwei.ui.test.TestActivity;
import com.github.mikephil.charting.charts.PieChart;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The old version's demo screens (academy, appeal, heat map, grid members, crash/empty/test, push click), each started from its intent. */
@RunWith(RobolectricTestRunner.class)
public class OldDemoScreensTest {

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume. A null intent is replaced
        // by one aimed at type on the application context, so callers pass null unless the screen
        // needs extras, as the EmptyActivity test does.
        T a = Robolectric.buildActivity(type, intent == null ? new Intent(RuntimeEnvironment.getApplication(), type) : intent).setup().get();
        Screens.settle(100);
        return a;
    }

    static List<String> texts(Activity a) {
        return Screens.texts(a.getWindow().getDecorView());
    }

    /**
     * getChildAt counts attached child views, not adapter positions, so row matches the adapter
     * position only while the list is unscrolled. Past the attached children getChildAt returns
     * null and the click throws.
     */
    static void tapRow(Activity a, int list, int row) {
        ((RecyclerView) a.findViewById(list)).getChildAt(row).performClick();
        Screens.settle(50);
    }

    /**
     * Pre-order depth-first search for the EditText whose place among all EditTexts equals
     * index[0]. The one-element array is a counter shared by every recursive call and is
     * decremented at each EditText passed. Example: with {1}, the first EditText compares 1 to 0,
     * fails and leaves 0, and the second then matches. Returns null when there are fewer EditTexts
     * than asked for.
     */
    static EditText input(View v, int[] index) {
        if (v instanceof EditText && index[0]-- == 0) {
            return (EditText) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = input(((ViewGroup) v).getChildAt(i), index);
            if (e != null) {
                return e;
            }
        }
        return null;
    }

    @Test
    public void academyListOpensTheSchoolWhichOpensItsLessonStatistics() {
        Activity list = open(AcademyListActivity.class, null);
        assertTrue(texts(list).containsAll(Arrays.asList("院校一览", "中国佛学院普陀山学院")));
        // Row 1 is the second school in the list, and follow then yields the screen that tap
        // started.
        tapRow(list, R.id.rv_academy, 1);
        Activity school = Screens.follow(list, 2000);
        assertTrue(texts(school).contains("雪窦山弥勒佛学院"));

        school.findViewById(R.id.tv_academy_lesson_proportion).performClick();
        Activity lessons = Screens.follow(school, 2000);
        assertTrue(lessons instanceof LessonDetailActivity);
        // The lesson screen is settled again after follow before its texts are read.
        Screens.settle(100);
        assertTrue(texts(lessons).containsAll(Arrays.asList("思政课", "雪窦山弥勒佛学院", "爱国主义教育")));
    }

    @Test
    public void tappingASchoolInTheLessonStatisticsDrawsItsPie() {
        Activity lessons = open(LessonDetailActivity.class, null);
        assertTrue(texts(lessons).contains("全部院校"));
        PieChart pie = lessons.findViewById(R.id.pieChart);
        // The chart has no data until a school row is tapped, so getData starts out null.
        assertNull(pie.getData());
        tapRow(lessons, R.id.rv_lesson_proportion, 2);
        assertTrue(texts(lessons).contains("温州佛学院"));
        // Tapping row 2 fills the chart with one data set of four entries.
        assertEquals(4, pie.getData().getDataSet().getEntryCount());
    }

    @Test
    public void anAppealNeedsMoreThanTenCharactersBeforeItCanBeSent() {
        Activity create = open(PlaceAppealCreateActivity.class, null);
        View send = Screens.byText(create.getWindow().getDecorView(), "提交");
        // Index {0} picks the first EditText on the screen, the appeal text.
        EditText box = input(create.getWindow().getDecorView(), new int[] {0});
        // Ten characters leave the submit button disabled and eleven enable it, which is the
        // boundary the test name describes.
        box.setText("0123456789");
        Screens.settle(50);
        assertFalse(send.isEnabled());
        box.setText("0123456789A");
        Screens.settle(50);
        assertTrue(send.isEnabled());
    }

    @Test
    public void theAddCellOfAnAppealOpensThePictureChooserForTheFreeSlots() {
        // The camera and storage permissions are granted on the shadow application before the
        // screen starts, ahead of the click on the add cell.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity create = open(PlaceAppealCreateActivity.class, null);
        ViewGroup photos = create.findViewById(R.id.mpv_photo);
        // The last child of the photo view is the add cell.
        photos.getChildAt(photos.getChildCount() - 1).performClick();
        Screens.settle(100);
        Intent pick = Screens.nextStarted(create);
        // The started intent must be a content pick with multiple selection allowed.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertTrue(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
    }

    @Test
    public void appealDetailAndListShowTheAppeals() {
        assertTrue(texts(open(PlaceAppealDetailActivity.class, null)).contains("申诉"));
        Activity list = open(PlaceAppealListActivity.class, null);
        // The list fills asynchronously, so the test polls up to 3000 ms for the date before
        // checking all three texts.
        Screens.waitFor(() -> texts(list).contains("2018.03.05"), 3000);
        assertTrue(texts(list).containsAll(Arrays.asList("申述列表", "申述内容。。。。", "2018.03.05")));
    }

    @Test
    public void heatMapGoesDownToTheCountiesOfACityAndBackUp() {
        ThermodynamicChartActivity chart = open(ThermodynamicChartActivity.class, null);
        assertTrue(texts(chart).containsAll(Arrays.asList("场所总数(1342)", "佛教", "杭州市", "2000")));
        // Row 0 is the first city, and tapping it replaces the list with that city's counties
        // inside the same activity.
        tapRow(chart, R.id.rv_place_location_distribution, 0);
        assertTrue(texts(chart).contains("缙云县"));
        // The first back press returns to the city level without finishing, and only the second
        // one finishes the activity.
        chart.onBackPressed();
        Screens.settle(50);
        assertTrue(texts(chart).contains("杭州市"));
        assertFalse(chart.isFinishing());
        chart.onBackPressed();
        assertTrue(chart.isFinishing());
    }

    @Test
    public void aGridMemberOfTheListOpensWithTheirDetails() {
        Activity list = open(GridMemberListActivity.class, null);
        assertTrue(texts(list).containsAll(Arrays.asList("xxx街道网格员列表", "张三", "13612345678")));
        tapRow(list, R.id.member_list_recycle_view, 0);
        Activity detail = Screens.follow(list, 2000);
        assertTrue(detail instanceof GridMemberDetailActivity);
        Screens.settle(100);
        assertTrue(texts(detail).containsAll(Arrays.asList("网格员详细", "张三", "杭州市 西湖区 北山街道", "231")));
    }

    @Test
    public void theAddFormWritesWhatIsTypedIntoItsModel() {
        AddGridMemberActivity add = open(AddGridMemberActivity.class, null);
        assertTrue(texts(add).containsAll(Arrays.asList("添加网格员", "姓名", "[请输入姓名]")));
        // Index {1} picks the second EditText, the phone field. Its text is expected to reach the
        // view model that ViewModelProvider returns for the same activity.
        input(add.getWindow().getDecorView(), new int[] {1}).setText("13700000000");
        AddGridMemberViewModel vm = new ViewModelProvider(add).get(AddGridMemberViewModel.class);
        assertEquals("13700000000", vm.getPhone().getValue());
    }

    @Test
    public void gridOverviewOpensOnTheTabItIsAskedFor() {
        // CrashActivity only serves as the context to start the overview from. Passing true to
        // startWithRatio lands on tab index 1, as the assertion below shows.
        Activity host = open(CrashActivity.class, null);
        GridOverviewActivity.Companion.startWithRatio(host, new Location(null, null, "杭州市", null, null, null, null, null, null), true);
        Activity overview = Screens.follow(host, 2000);
        Screens.settle(100);
        assertEquals(1, ((ViewPager) overview.findViewById(R.id.grid_overview_view_pager)).getCurrentItem());
        assertTrue(texts(overview).containsAll(Arrays.asList("网格员总览", "网格员配比", "杭州市网格1")));
        // The tab strip is the first child of the tab layout, and every tab in it must carry a
        // positive fixed width.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) overview.findViewById(R.id.grid_overview_table_layout)).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            assertTrue(tabs.getChildAt(i).getLayoutParams().width > 0); // the indicator fitted to its title (reflex)
        }
    }

    @Test
    public void crashEmptyAndTestPagesShowWhatTheyAreFor() {
        assertTrue(texts(open(CrashActivity.class, null)).contains("崩溃界面"));
        // EmptyActivity takes its title from the NAME extra and also shows it inside its body text
        // after a line break.
        Intent empty = new Intent(RuntimeEnvironment.getApplication(), EmptyActivity.class).putExtra("NAME", "统计");
        assertTrue(texts(open(EmptyActivity.class, empty)).containsAll(Arrays.asList("统计", "本页面为\n统计")));
        open(TestActivity.class, null);
        // TestActivity announces itself with a toast, whose text is read from the toast's own
        // view.
        assertTrue(Screens.texts(ShadowToast.getLatestToast().getView()).contains("当前为测试界面，只有debug包可以看到"));
    }

    @Test
    public void aClickedPushMessageIsLogged() {
        CommonPushActivity push = open(CommonPushActivity.class, null);
        // onMessage is called directly with a body extra. The test then finds that exact body
        // among the logs tagged with the activity's class name.
        push.onMessage(new Intent().putExtra("body", "{\"msg_id\":\"m1\"}"));
        assertTrue(ShadowLog.getLogsForTag(CommonPushActivity.class.getName()).stream().anyMatch(l -> l.msg.equals("{\"msg_id\":\"m1\"}")));
    }
}
