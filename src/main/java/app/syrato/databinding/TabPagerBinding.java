/*
 * Holds the tab layout, toolbar and view pager of a tabbed screen; it declares no variable
 * setters, and a subclass passes the views in after inflation.
 */
package app.syrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cyvodex.app.base.view.NiceToolBar;

public abstract class TabPagerBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final NiceToolBar toolbar;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Stores the three views as given, after passing the local field count to ViewDataBinding.
     */
    public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabLayout
        , NiceToolBar toolbar
        , ViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
