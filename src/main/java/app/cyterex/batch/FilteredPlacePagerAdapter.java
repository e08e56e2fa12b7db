/*
 * Feeds a view pager with one place-list fragment per tab; the tab count is counts.length and each
 * position picks a status code. getItem and getPageTitle use the same positions: 0 gives code 8
 * and title "待查", 1 gives code 1 and "无隐患", and every later position gives code 4 and "有隐患". Each
 * fragment gets the same filter and processFlag.
 */
package app.cyterex.batch;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cyvodex.app.base.model.virtual.Filter;
import com.cyvodex.module.firesafety.R;

import com.blankj.utilcode.util.SpanUtils;
import app.binding.ViewExtKt;

public final class FilteredPlacePagerAdapter extends FragmentPagerAdapter {

    @NonNull
    public int[] counts;

    public int processFlag;

    @NonNull
    public Filter filter;

    @NonNull
    public final int[] getCounts() {
        return counts;
    }

    public FilteredPlacePagerAdapter(@NonNull FragmentManager fm, @NonNull Filter filter, @NonNull int[] counts, int processFlag) {
        // With this behavior only the visible fragment reaches the resumed state, while its
        // neighbours stay at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.filter = filter;
        this.counts = counts;
        this.processFlag = processFlag;
    }

    @Override
    public int getCount() {
        return counts.length;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        int value;
        if (position != 0) {
            value = 1;
            if (position != 1) {
                // The keyword is left null, its default.
                return PlaceListFragment.Factory.newInstance(filter, 4, processFlag, null);
            }
        } else {
            value = 8;
        }
        return PlaceListFragment.Factory.newInstance(filter, value, processFlag, null);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        String name;
        if (position == 0) {
            name = "待查";
        } else if (position != 1) {
            name = "有隐患";
        } else {
            name = "无隐患";
        }
        SpanUtils stb = new SpanUtils();
        stb.append(name);
        // The 10sp size and hint colour set next apply only to this count segment; for example a
        // count of 5 reads " (5所) ".
        stb.append(" (" + counts[position] + "所) ");
        stb.setFontSize(10, true);
        stb.setForegroundColor(ViewExtKt.getColor(R.color.text_color_hint));
        return stb.create();
    }


}
