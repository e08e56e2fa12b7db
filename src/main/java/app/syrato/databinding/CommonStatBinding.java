/*
 * Declares the view references and bindable variables for a layout built from a condition view, an
 * icon and a linear root. A concrete subclass passes the resolved views to the constructor, which
 * stores them in final fields, and implements the two setters that carry the view model and
 * adapter into the binding.
 */
package app.syrato.databinding;

import android.view.View;

import androidx.databinding.Bindable;

import app.inspection.batch2.CyteRexBatchViewModel;

public abstract class CommonStatBinding extends androidx.databinding.ViewDataBinding {

            public CommonStatBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,com.cyvodex.app.base.view.ConditionView conditionView
        ,android.widget.ImageView iconView
        ,android.widget.LinearLayout linearRoot
) {
            super(_bindingComponent, _root, _localFieldCount);
                    this.conditionView = conditionView;
            this.iconView = iconView;
            this.linearRoot = linearRoot;
    }
    @Bindable
    public CyteRexBatchViewModel mViewModel;
    @Bindable
    public com.cyvodex.module.syrato.list.common.CommonStatAdapter mAdapter;

    @androidx.annotation.NonNull
    public final com.cyvodex.app.base.view.ConditionView conditionView;
    @androidx.annotation.NonNull
    public final android.widget.ImageView iconView;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout linearRoot;

    public abstract void setViewModel(@androidx.annotation.Nullable CyteRexBatchViewModel ViewModel);
    public abstract void setAdapter(@androidx.annotation.Nullable com.cyvodex.module.syrato.list.common.CommonStatAdapter Adapter);
}
