/*
 * Abstract binding base for a tab page layout, holding its TabLayout, NiceToolBar and ViewPager;
 * it declares no bindable variables, and TabLayoutBindingImpl fills the fields.
 */
package app.firesafety.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cyvodex.app.base.view.NiceToolBar;

public abstract class TabLayoutBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final NiceToolBar toolBar;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Views arrive already located and are stored once in final fields; TabLayoutBindingImpl
     * passes 0 local fields because it observes nothing.
     */
    public TabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TabLayout tabLayout
            , NiceToolBar toolBar
            , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.toolBar = toolBar;
        this.viewPager = viewPager;
    }

}
