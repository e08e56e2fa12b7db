/*
 * Feeds a pager with place list fragments, one page for each entry of counts. Each tab title is
 * the page's label followed by that count.
 */
package app.syrato.ui.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cyvodex.app.base.model.virtual.Filter;
import com.cyvodex.module.syrato.R;

import app.binding.ViewExtKt;
import com.blankj.utilcode.util.SpanUtils;

public final class BuildingPagerAdapter extends FragmentPagerAdapter {

	public Filter filter;
	public int[] counts;

	public BuildingPagerAdapter(FragmentManager fm, Filter filter, int[] counts) {
		// With this behavior only the visible page is resumed, and the other pages stop at
		// STARTED.
		super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		this.filter = filter;
		this.counts = counts;
	}

	public final int[] getCounts() {
		return counts;
	}

	@Override
	public int getCount() {
		return counts.length;
	}

	@Override
	public Fragment getItem(int position) {
		// Positions above 1 all fall through to the default, so every page after the second shows
		// status 4.
		switch (position) {
			case 0:
				return PlaceListFragment.Companion.newInstance(filter, 8, null);//待查
			case 1:
				return PlaceListFragment.Companion.newInstance(filter, 1, null);//无隐患
			default:
				return PlaceListFragment.Companion.newInstance(filter, 4, null);//有隐患
		}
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
				break;
		}
		SpanUtils builder = new SpanUtils();
		builder.append(title);
		builder.append(" (" + counts[position] + "所) ");
		// SpanUtils styles the most recently appended segment, so only the count suffix is set at
		// 10sp in the hint colour. For example, counts {5, 3, 2} at position 1 give the title
		// followed by " (3所) ".
		builder.setFontSize(10, true);
		builder.setForegroundColor(ViewExtKt.getColor(R.color.text_color_hint));
		return builder.create();
	}
}
