/*
 * Supplies the two pages of a notice tab pager, titled from the two-entry titles array, and builds
 * both pages from the same filter passed in at construction.
 */
package app.notice.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cyvodex.app.base.model.virtual.Filter;

import app.notice.list.NoticeListFragment;
import notice.stat.NotificationStatFragment;

public final class NoticePagerAdapter extends FragmentPagerAdapter {
    public final Filter filter;
    public final String[] titles;

    @Override
    public int getCount() {
        return this.titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Only position 0 gets the statistics fragment and every other position falls through to
        // the list fragment, so with getCount at 2, position 1 is the list.
        switch(position) {
            case 0:
                fragment = NotificationStatFragment.Companion.newInstance(this.filter);
                break;
            default:
                fragment = NoticeListFragment.Companion.newInstance(this.filter);
        }

        return fragment;
    }

    public NoticePagerAdapter(FragmentManager fm, Filter filter) {
        super(fm);
        this.filter = filter;
        this.titles = new String[]{"统计", "列表"};
    }
}
