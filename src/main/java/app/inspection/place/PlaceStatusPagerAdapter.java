/*
 * Serves a view pager with one problem-list fragment per entry in counts and picks a status code
 * per position: 0 gives 8, 1 gives 1 and every later position gives 4. Titles follow the same
 * positions, "待查", "合格" and "隐患". Each is followed by its count in brackets and tinted primary,
 * green or red.
 */
package app.inspection.place;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cyvodex.module.firesafety.R;

import com.blankj.utilcode.util.SpanUtils;
import app.binding.ViewExtKt;

/**
 * 场所状态检查结果
 */
public final class PlaceStatusPagerAdapter extends FragmentPagerAdapter {

    @NonNull
    public int[] counts;

    /**
     * Only swaps the array; it does not notify the pager, so new counts, or a new tab count,
     * appear only when the pager next queries this adapter.
     */
    public final void setCounts(@NonNull int[] newCounts) {
        counts = newCounts;
    }

    public PlaceStatusPagerAdapter(@NonNull FragmentManager fm, @NonNull int[] counts) {
        // The one-argument super constructor keeps the library's default lifecycle behaviour for
        // off-screen fragments.
        super(fm);
        this.counts = counts;
    }


    @Override
    public int getCount() {
        return counts.length;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        int value;
        if (position == 0) {
            value = 8;
        } else if (position != 1) {
            value = 4;
        } else {
            value = 1;
        }
        return ProblemListFragment.Companion.newInstance(value);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        String name;
        if (position == 0) {
            name = "待查";
        } else if (position != 1) {
            name = "隐患";
        } else {
            name = "合格";
        }

        SpanUtils stb = new SpanUtils();
        stb.append(name);
        stb.append(" (" + counts[position] + ")");
        stb.setFontSize(10, true);
        int color = (position != 0 ? position != 1 ? R.color.inf_text_color_red_FF4C52 : R.color.inf_text_color_green_00C145 : R.color.inf_colorPrimary);
        stb.setForegroundColor(ViewExtKt.getColor(color));
        return stb.create();
    }
}
