/*
 * Supplies the two pages of a place tab pager: the titles array fixes the count at two, and both
 * pages are created with the filter given to the constructor.
 */
package app.place.adapter.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cyvodex.app.base.model.virtual.Filter;

import notice.publicity.list.PublicityListFragment;
import publicity.stat.PublicityStatListFragment;

public final class PlacePagerAdapter extends FragmentPagerAdapter {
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
        // Position 0 yields the publicity statistics fragment, and any other position, in practice
        // 1, yields the publicity list fragment. FragmentPagerAdapter calls this only when it
        // holds no fragment for that position yet.
        switch(position) {
            case 0:
                fragment = PublicityStatListFragment.Companion.newInstance(this.filter);
                break;
            default:
                fragment = PublicityListFragment.Companion.newInstance(this.filter);
        }

        return fragment;
    }

    public PlacePagerAdapter(FragmentManager fm, Filter filter) {
        super(fm);
        this.filter = filter;
        this.titles = new String[]{"统计", "列表"};
    }
}
