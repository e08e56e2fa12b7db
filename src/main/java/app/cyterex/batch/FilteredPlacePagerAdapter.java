package app.cyterex.batch;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cyvodex.app.base.model.virtual.Filter;
import com.cyvodex.module.firesafety.R;

import j.b.a.b.z;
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
        // Only the visible page's fragment reaches RESUMED. The others stay at STARTED.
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
        // Same position mapping as the status pager: 0 to 8, 1 to 1, any later position to 4.
        // filter and processFlag go to every page.
        if (position != 0) {
            value = 1;
            if (position != 1) {
                // Mask 8 sets the fourth parameter's bit, so the null there is replaced by that
                // parameter's default.
                return PlaceListFragment.Factory.newInstance$default(PlaceListFragment.FACTORY, filter, 4, processFlag, null, 8, null);
            }
        } else {
            value = 8;
        }
        return PlaceListFragment.Factory.newInstance$default(PlaceListFragment.FACTORY, filter, value, processFlag, null, 8, null);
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
        z stb = new z();
        stb.a(name);
        // counts[position] must exist, or this throws. The count shows with the 所 suffix.
        stb.a(" (" + counts[position] + "所) ");
        stb.h(10, true);
        stb.i(ViewExtKt.getColor(R.color.text_color_hint));
        return stb.e();
    }


}
