/*
 * Holds typed references to every view of a stat screen layout, plus two bindable view-model
 * slots, as an abstract base for a concrete binding class. The subclass passes each view into the
 * constructor. The constructor first lets ViewDataBinding set up the root view and its observer
 * slots, then stores the views in final fields that stay fixed for the binding's life. detailModel
 * and listModel carry the data side, and the abstract setters are where a subclass takes a new
 * model and decides how it reaches the views.
 */
package app.syrato.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentStatBinding extends ViewDataBinding  {

    /**
     * Both model fields are public and not final, so a plain assignment changes them without
     * running the subclass setter or anything that setter does in response.
     */
    @Bindable
    public app.syrato.place.CyteRexViewModel detailModel;
    @Bindable
    public app.syrato.place.CyteRexViewModel listModel;
    @NonNull
    public final net.cyvodex.ui.shapeview.ShapeTextView firstButton;
    @NonNull
    public final net.cyvodex.ui.shapeview.ShapeTextView fourthButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final android.widget.LinearLayout filterLayout;
    @NonNull
    public final android.widget.TextView tipText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.ImageView closeIcon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @NonNull
    public final android.widget.LinearLayout resultLayout;
    @NonNull
    public final android.widget.EditText searchInput;
    @NonNull
    public final net.cyvodex.ui.shapeview.ShapeTextView secondButton;
    @NonNull
    public final android.view.View maskView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.view.View topDivider;
    @NonNull
    public final android.view.View bottomDivider;
    @NonNull
    public final android.widget.TextView cancelText;
    @NonNull
    public final android.widget.TextView confirmText;
    @NonNull
    public final net.cyvodex.ui.loadingview.LoadingConstraintLayout loadingLayout;
    @NonNull
    public final net.cyvodex.ui.multilayout.MultiLayout multiLayout;
    @NonNull
    public final net.cyvodex.ui.shapeview.ShapeTextView submitButton;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final net.cyvodex.ui.shapeview.ShapeTextView thirdButton;
    @NonNull
    public final android.widget.TextView timeText;

    /**
     * Parameter order differs from field order, and many parameters share a type (seven TextViews,
     * five ShapeTextViews, three plain Views, two LinearLayouts). An argument passed in the wrong
     * slot therefore still compiles and silently binds the wrong view, so each caller must match
     * arguments to parameters by name.
     */
    public FragmentStatBinding(Object _bindingComponent, View _root, int _localFieldCount,androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.EditText searchInput
        , android.widget.ImageView closeIcon
        , android.view.View topDivider
        , android.view.View bottomDivider
        , android.widget.LinearLayout filterLayout
        , android.widget.LinearLayout resultLayout
        , net.cyvodex.ui.loadingview.LoadingConstraintLayout loadingLayout
        , net.cyvodex.ui.multilayout.MultiLayout multiLayout
        , androidx.recyclerview.widget.RecyclerView listView
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.TextView cancelText
        , android.widget.TextView confirmText
        , android.widget.TextView emptyText
        , android.widget.TextView subtitleText
        , android.widget.TextView tipText
        , android.view.View maskView
        , net.cyvodex.ui.shapeview.ShapeTextView firstButton
        , net.cyvodex.ui.shapeview.ShapeTextView secondButton
        , net.cyvodex.ui.shapeview.ShapeTextView thirdButton
        , net.cyvodex.ui.shapeview.ShapeTextView fourthButton
        , android.widget.TextView timeText
        , android.widget.TextView titleText
        , net.cyvodex.ui.shapeview.ShapeTextView submitButton) {
        // Java requires the super call first; ViewDataBinding uses _localFieldCount to size the
        // slots for the observed fields a subclass later registers by index.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.fourthButton = fourthButton;
        this.rootLayout = rootLayout;
        this.emptyText = emptyText;
        this.filterLayout = filterLayout;
        this.tipText = tipText;
        this.subtitleText = subtitleText;
        this.closeIcon = closeIcon;
        this.listView = listView;
        this.resultLayout = resultLayout;
        this.searchInput = searchInput;
        this.secondButton = secondButton;
        this.maskView = maskView;
        this.titleText = titleText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.loadingLayout = loadingLayout;
        this.multiLayout = multiLayout;
        this.submitButton = submitButton;
        this.scrollView = scrollView;
        this.thirdButton = thirdButton;
        this.timeText = timeText;
    }

    public abstract void setDetailModel(@Nullable app.syrato.place.CyteRexViewModel DetailModel);
    public abstract void setListModel(@Nullable app.syrato.place.CyteRexViewModel ListModel);
}
