/*
 * Declares the typed view fields and the two bindable variables for a list layout that pairs a
 * NotCheckAdapter with a BatchProgressViewModel. A subclass fills in the two setters, and the
 * constructor keeps the views it is given.
 */
package app.firesafety.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class NotCheckListBinding extends ViewDataBinding {

    @NonNull
    public final com.cyvodex.app.base.view.ConditionView conditionView;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.LinearLayout listContainer;

    /**
     * Both bindable fields start null and are written only by the subclass setters.
     */
    @Bindable
    public com.cyvodex.module.firesafety.list.check.NotCheckAdapter mNotCheckAdapter;
    @Bindable
    public app.firesafety.cyterex.batch.BatchProgressViewModel mNotCheckViewModel;

    public NotCheckListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cyvodex.app.base.view.ConditionView conditionView
        , android.widget.ImageView imageView
        , android.widget.LinearLayout listContainer
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.conditionView = conditionView;
        this.imageView = imageView;
        this.listContainer = listContainer;
    }
    /**
     * Accepts null, which lets the layout clear the adapter.
     */
    public abstract void setNotCheckAdapter(@Nullable com.cyvodex.module.firesafety.list.check.NotCheckAdapter notCheckAdapter);
    public abstract void setNotCheckViewModel(@Nullable app.firesafety.cyterex.batch.BatchProgressViewModel notCheckViewModel);
}
