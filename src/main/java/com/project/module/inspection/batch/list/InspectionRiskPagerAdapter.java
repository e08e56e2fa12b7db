/*
 * Pager adapter that builds one InspectionRiskListFragment per tab, all sharing the same filter
 * and mode, and labels each tab with a status word followed by its count from counts. The number
 * of tabs is the length of counts.
 */
package com.project.module.inspection.batch.list;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cyvodex.app.base.model.virtual.Filter;
import com.cyvodex.module.inspection.R;

import app.binding.ViewExtKt;
import app.inspection.batch.list.InspectionRiskListFragment;
import com.blankj.utilcode.util.SpanUtils;

public final class InspectionRiskPagerAdapter extends FragmentPagerAdapter {
    public Filter filter;
    public int[] counts;
    public int mode;

    public InspectionRiskPagerAdapter(FragmentManager manager, Filter filter, int[] counts, int mode) {
        super(manager);
        this.filter = filter;
        this.counts = counts;
        this.mode = mode;
    }

    public final int[] getCounts() {
        return counts;
    }

    @Override
    public int getCount() {
        return this.counts.length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Tab 0 passes 8, tab 1 passes 1 and every later position passes 4, so an array longer
        // than three repeats the last fragment kind.
        switch (position) {
            case 0:
                fragment = InspectionRiskListFragment.Companion.newInstance(filter, 8, mode, null);
                break;
            case 1:
                fragment = InspectionRiskListFragment.Companion.newInstance(filter, 1, mode, null);
                break;
            default:
                fragment = InspectionRiskListFragment.Companion.newInstance(filter, 4, mode, null);
        }

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title;
        switch (position) {
            case 0:
                title = "待查";
                break;
            case 1:
                title = "无隐患";
                break;
            default:
                title = "有隐患";
        }

        // setFontSize and setForegroundColor act on the last appended piece, so only the count is
        // 10 dp and hint-coloured; with counts {5, 2, 0}, position 0 reads "待查 (5所) ".
        SpanUtils builder = new SpanUtils();
        builder.append(title);
        builder.append(" (" + counts[position] + "所) ");
        builder.setFontSize(10, true);

        builder.setForegroundColor(ViewExtKt.getColor(R.color.inspection_text_color_hint));
        return builder.create();
    }
}
