/*
 * Holds the views and bindable variables for a schedule list layout: a ScheduleAdapter and a
 * CyteRexBatchViewModel. A subclass implements the setters, and the constructor stores the two
 * views passed in.
 */
package app.firesafety.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleListBinding extends ViewDataBinding {

    @NonNull
    public final com.cyvodex.app.base.view.ConditionView conditionView;
    @NonNull
    public final android.widget.ImageView imageView;

    /**
     * Bindable fields stay null until the subclass setters assign them.
     */
    @Bindable
    public com.cyvodex.module.firesafety.list.schedule.ScheduleAdapter mScheduleAdapter;
    @Bindable
    public app.schedule.nav.CyteRexBatchViewModel mScheduleViewModel;

    public ScheduleListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cyvodex.app.base.view.ConditionView conditionView
        , android.widget.ImageView imageView
    ) {
        // The base class receives the local observable field count before the views are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.conditionView = conditionView;
        this.imageView = imageView;
    }
    /**
     * Null is allowed, so callers can detach the adapter.
     */
    public abstract void setScheduleAdapter(@Nullable com.cyvodex.module.firesafety.list.schedule.ScheduleAdapter scheduleAdapter);
    public abstract void setScheduleViewModel(@Nullable app.schedule.nav.CyteRexBatchViewModel scheduleViewModel);
}
