/*
 * Holds a layout's ConditionView, close icon and content layout, plus two binding variables,
 * mAdapter and mItem, that a subclass sets through setAdapter and setItem. Both variables start
 * null, and the view fields are fixed in the constructor.
 */
package app.firesafety.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvodex.app.base.view.ConditionView;
import com.cyvodex.module.firesafety.list.risk.place.stat.RiskDrabeVioAdapter;

public abstract class RiskDrabeVioBinding extends ViewDataBinding {
    @NonNull
    public final ConditionView conditionView;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final LinearLayout contentLayout;
    @Bindable
    public RiskDrabeVioAdapter mAdapter;
    @Bindable
    public app.drabevio.nav.CyteRexBatchViewModel mItem;

    /**
     * Stores the three views as given and passes _localFieldCount to ViewDataBinding unchanged.
     */
    public RiskDrabeVioBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConditionView conditionView, ImageView closeIcon, LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.conditionView = conditionView;
        this.closeIcon = closeIcon;
        this.contentLayout = contentLayout;
    }

    public abstract void setAdapter(@Nullable RiskDrabeVioAdapter adapter);

    public abstract void setItem(@Nullable app.drabevio.nav.CyteRexBatchViewModel item);
}
