/*
 * Declares the shared shape of a notice statistics binding: up to six NotificationItemBinding
 * rows, optional card and shape containers, and two bindable variables, a StatisticsViewModel and
 * a LstTextAdapter. A subclass passes in the views it actually has through the constructor and
 * implements the two setters. Each row is registered as a contained binding as soon as it is
 * stored, so the base class treats it as a child of this binding.
 */
package app.notice.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.notice.viewmodel.StatisticsViewModel;

import com.cyvodex.module.notice.lst.LstTextAdapter;

import net.cyvodex.ui.shapeview.ShapeFrameLayout;

public abstract class NoticeBindingBase extends ViewDataBinding {

    /**
     * A layout that lacks one of these views passes null for it. The rows are linked with
     * setContainedBinding in the same order they are assigned.
     */
    public NoticeBindingBase(Object _bindingComponent, View _root, int _localFieldCount, 
        @Nullable CardView cardHeader, @Nullable CardView cardBody, 
        @Nullable ShapeFrameLayout shapeContainer, @Nullable NotificationItemBinding itemOne, 
        @Nullable NotificationItemBinding itemTwo, @Nullable NotificationItemBinding itemThree, 
        @Nullable ShapeFrameLayout shapeFooter, @Nullable NotificationItemBinding itemFour, 
        @Nullable NotificationItemBinding itemFive, @Nullable NotificationItemBinding itemSix) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardHeader = cardHeader;
        this.cardBody = cardBody;
        this.shapeContainer = shapeContainer;
        this.itemOne = itemOne;
        setContainedBinding(this.itemOne);
        this.itemTwo = itemTwo;
        setContainedBinding(this.itemTwo);
        this.itemThree = itemThree;
        setContainedBinding(this.itemThree);
        this.shapeFooter = shapeFooter;
        this.itemFour = itemFour;
        setContainedBinding(this.itemFour);
        this.itemFive = itemFive;
        setContainedBinding(this.itemFive);
        this.itemSix = itemSix;
        setContainedBinding(this.itemSix);
    }
    public final CardView cardHeader;
    public final CardView cardBody;
    public final ShapeFrameLayout shapeContainer;
    public final NotificationItemBinding itemOne;
    public final NotificationItemBinding itemTwo;
    public final NotificationItemBinding itemThree;
    public final ShapeFrameLayout shapeFooter;
    public final NotificationItemBinding itemFour;
    public final NotificationItemBinding itemFive;
    public final NotificationItemBinding itemSix;
    /**
     * mViewModel and mAdapter are public and not final so the subclass setters can store new
     * values that its binding pass reads later.
     */
    @Bindable
    public StatisticsViewModel mViewModel;
    @Bindable
    public LstTextAdapter mAdapter;

    /**
     * Implementations store the view model and mark the binding for a rebind.
     */
    public abstract void setViewModel(@Nullable StatisticsViewModel viewModel);

    public abstract void setAdapter(@Nullable LstTextAdapter adapter);
}
