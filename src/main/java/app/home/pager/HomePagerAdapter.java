/*
 * Two-page ViewPager adapter. Because getItem ignores its position, each page is a fresh fragment
 * from MessageListFragment.Factory.create(), and only the page titles differ.
 */
package app.home.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class HomePagerAdapter extends FragmentPagerAdapter {

  public HomePagerAdapter(FragmentManager manager) {
    super(manager);
  }

  @Override
  public int getCount() {
    return 2;
  }

  @Override
  public Fragment getItem(int position) {
    return MessageListFragment.Factory.create();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    // Position 0 gets the first fixed title, and any other position gets the second.
    return position == 0 ? "讨论组" : "系统消息";
  }
}
