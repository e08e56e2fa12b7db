/*
 * Pager adapter with one InspectGroupFragment per entry of counts, each labelled with a group name
 * and that entry's count in a group colour; setCounts swaps the array read by getCount and
 * getPageTitle.
 */
package com.project.module.inspection.item;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cyvodex.module.inspection.R;

import app.binding.ViewExtKt;
import app.inspection.item.InspectGroupFragment;
import com.blankj.utilcode.util.SpanUtils;

public final class InspectGroupPagerAdapter extends FragmentPagerAdapter {
    public InspectGroupPagerAdapter(FragmentManager manager, int[] counts) {
        super(manager);
        this.counts = counts;
    }

    public int[] counts;

    /**
     * A new array changes the tab count and labels only once the pager re-reads the adapter, as
     * after notifyDataSetChanged.
     */
    public final void setCounts(int[] counts) {
        this.counts = counts;
    }

    @Override
    public int getCount() {
        return this.counts.length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Positions 0, 1 and 2 pass 8, 1 and 4; any later position falls back to 8, the same as
        // position 0.
        switch (position) {
            case 0:
                fragment = InspectGroupFragment.Companion.newInstance(8);
                break;
            case 1:
                fragment = InspectGroupFragment.Companion.newInstance(1);
                break;
            case 2:
                fragment = InspectGroupFragment.Companion.newInstance(4);
                break;
            default:
                fragment = InspectGroupFragment.Companion.newInstance(8);
        }

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title;
        //  待检项  合格项  问题项
        switch (position) {
            case 0:
                title = "待检项";
                break;
            case 1:
                title = "合格项";
                break;
            case 2:
                title = "问题项";
                break;
            // Positions past 2 get an empty word, leaving a label of just " (N)" in colorPrimary.
            default:
                title = "";
        }

        // Only the count piece gets the 10 dp size and the colour, since the span setters apply to
        // the last append; with counts {3, 10, 1}, position 2 gives "问题项 (1)" with "(1)" in
        // red_FF4C52.
        SpanUtils builder = new SpanUtils();
        builder.append(title);
        builder.append(" (" + counts[position] + ")");
        builder.setFontSize(10, true);
        int colorRes;
        switch (position) {
            case 0:
                colorRes = R.color.colorPrimary;
                break;
            case 1:
                colorRes = R.color.green_15BC55;
                break;
            case 2:
                colorRes = R.color.red_FF4C52;
                break;
            default:
                colorRes = R.color.colorPrimary;
        }

        builder.setForegroundColor(ViewExtKt.getColor(colorRes));
        return builder.create();
    }
}
