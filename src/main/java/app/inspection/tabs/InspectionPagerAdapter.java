/*
 * Supplies the fragments and coloured titles for a pager of inspection groups. The counts array,
 * replaceable through setCounts, sets how many pages exist and also gives the number shown in each
 * tab title.
 */
package app.inspection.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cyvodex.module.main.v1.R;

import app.binding.ViewExtKt;
import com.blankj.utilcode.util.SpanUtils;

public final class InspectionPagerAdapter extends FragmentPagerAdapter {
    /**
     * Entry i is the number shown in tab i's title, and the array length is the page count, so
     * every position asked for must have an entry.
     */
    public int[] counts;

    public InspectionPagerAdapter(FragmentManager fm, int[] counts) {
        super(fm);
        this.counts = counts;
    }

    public final void setCounts(int[] counts) {
        this.counts = counts;
    }

    @Override
    public int getCount() {
        return this.counts.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 and any position past 2 keep type 8, position 1 returns type 1 and position 2
        // switches to type 4.
        int type = 8;
        if (position != 0) {
            if (position == 1) {
                return InspectGroupFragment.Companion.newInstance(1);
            }
            if (position == 2) {
                type = 4;
            }
        }
        return InspectGroupFragment.Companion.newInstance(type);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        int colorRes;
        String title;
        if (position == 0) {
            title = "待查项";
        } else if (position == 1) {
            title = "合格项";
        } else if (position != 2) {
            title = "";
        } else {
            title = "问题项";
        }
        SpanUtils spanTextBuilder = new SpanUtils();
        spanTextBuilder.append(title);
        spanTextBuilder.append(" (" + this.counts[position] + ')');
        // SpanUtils applies a setting to the text appended just before it, so only the count
        // suffix is shrunk to 10sp and tinted.
        spanTextBuilder.setFontSize(10, true);
        if (position == 0) {
            colorRes = R.color.main_colorPrimary;
        } else if (position == 1) {
            colorRes = R.color.main_text_color_green_15BC55;
        } else if (position != 2) {
            colorRes = R.color.main_colorPrimary;
        } else {
            colorRes = R.color.main_text_color_red_FF4C52;
        }
        spanTextBuilder.setForegroundColor(ViewExtKt.getColor(colorRes));
        return spanTextBuilder.create();
    }
}
