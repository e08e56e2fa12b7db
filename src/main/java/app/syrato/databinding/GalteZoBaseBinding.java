/*
 * Declares the view fields and bindable variables that the GalteZoBinding subclass fills in and
 * drives: the subclass looks up each view from its layout and hands them to this constructor. The
 * subclass also implements the two abstract setters, which store a CyteRexViewModel and a
 * GalteZoAdapter and schedule a rebind.
 */
package app.syrato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.galtezo.nav.CyteRexViewModel;
import com.cyvodex.app.base.view.ConditionView;
import com.cyvodex.module.syrato.list.risk.GalteZoAdapter;

public abstract class GalteZoBaseBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardHeader;
    @NonNull
    public final ConditionView conditionView;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView summaryView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final TextView unitView;
    /**
     * Read at the start of each executeBindings pass in the subclass; null is allowed, and the
     * bound texts then become null.
     */
    @Bindable
    public CyteRexViewModel mViewModel;
    @Bindable
    public GalteZoAdapter mAdapter;

    /**
     * _localFieldCount is the number of LiveData slots the subclass registers. GalteZoBinding
     * passes 5.
     */
    public GalteZoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardHeader, ConditionView conditionView, ImageView closeButton, TextView titleView, TextView summaryView, TextView valueView, TextView unitView) {
        // Each view argument is stored as given, so the subclass must pass them in exactly this
        // parameter order; swapping two TextViews would bind the wrong text.
        super(_bindingComponent, _root, _localFieldCount);


        this.cardHeader = cardHeader;
        this.conditionView = conditionView;
        this.closeButton = closeButton;
        this.titleView = titleView;
        this.summaryView = summaryView;
        this.valueView = valueView;
        this.unitView = unitView;
    }

    public abstract void setViewModel(@Nullable CyteRexViewModel viewModel);

    public abstract void setAdapter(@Nullable GalteZoAdapter adapter);
}
