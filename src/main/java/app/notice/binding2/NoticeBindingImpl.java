/*
 * Binds a notice statistics screen: a toolbar and two shape containers, each holding three
 * included NotificationItemBinding rows, fed from a StatisticsViewModel and one shared
 * LstTextAdapter. Setters, LiveData callbacks and invalidateAll only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and updates just the rows
 * whose inputs changed. Six LiveData lists on the view model are observed under local field ids 1,
 * 5, 6, 8, 9 and 11, and each list feeds exactly one row. The rows are invalidated, given the
 * lifecycle owner and executed together with this binding.
 */
package app.notice.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cyvodex.app.base.view.NiceToolBar;
import com.cyvodex.module.notice.R;

import net.cyvodex.ui.shapeview.ShapeLinearLayout;

public class NoticeBindingImpl extends NoticeBindingBase  {

    /**
     * Tells mapBindings where the included rows sit. The view at index 2 holds three rows stored
     * at indices 4 to 6, and the view at index 3 holds rows at 7 to 9, all from the same row
     * layout. 10 is the size of the bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2, 
            new String[] {"notice_item_view_lst", "notice_item_view_lst", "notice_item_view_lst"},
            new int[] {4, 5, 6},
            new int[] {R.layout.notice_item_view_lst, R.layout.notice_item_view_lst, R.layout.notice_item_view_lst});
        sIncludes.setIncludes(3, 
            new String[] {"notice_item_view_lst", "notice_item_view_lst", "notice_item_view_lst"},
            new int[] {7, 8, 9},
            new int[] {R.layout.notice_item_view_lst, R.layout.notice_item_view_lst, R.layout.notice_item_view_lst});
        // Null means no views are bound by id alone, so all ten entries come from tagged views and
        // the includes.
        sViewsWithIds = null;
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final NiceToolBar toolBar;
    @NonNull
    public final ShapeLinearLayout shapeHeader;
    /**
     * itemFirst to itemThird are the rows inside shapeHeader, and itemFourth to itemSixth are the
     * rows inside shapeSection.
     */
    @Nullable
    public final app.notice.binding2.NotificationItemBinding itemFirst;
    @Nullable
    public final app.notice.binding2.NotificationItemBinding itemSecond;
    @Nullable
    public final app.notice.binding2.NotificationItemBinding itemThird;
    @NonNull
    public final ShapeLinearLayout shapeSection;
    @Nullable
    public final app.notice.binding2.NotificationItemBinding itemFourth;
    @Nullable
    public final app.notice.binding2.NotificationItemBinding itemFifth;
    @Nullable
    public final app.notice.binding2.NotificationItemBinding itemSixth;

    /**
     * Fills a 10-slot array from the inflated root using sIncludes, then hands it to the
     * constructor below.
     */
    public NoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The base itemOne to itemThree receive entries 7 to 9, and itemFour to itemSix receive 4 to
     * 6. So the base itemOne is the same object as itemFourth here, and the base itemFour is the
     * same object as itemFirst.
     */
    public NoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of local field ids handled in onFieldChange (0 to 11). This layout has
        // no cards or shape frames, so those base views are null; the six rows are also held in
        // this class's own fields.
        super(bindingComponent, root, 12
            , null
            , null
            , null
            , (app.notice.binding2.NotificationItemBinding) bindings[7]
            , (app.notice.binding2.NotificationItemBinding) bindings[8]
            , (app.notice.binding2.NotificationItemBinding) bindings[9]
            , null
            , (app.notice.binding2.NotificationItemBinding) bindings[4]
            , (app.notice.binding2.NotificationItemBinding) bindings[5]
            , (app.notice.binding2.NotificationItemBinding) bindings[6]
        );
        // Index 0 is the root layout, 1 the toolbar, and 2 and 3 the two containers. Each tag is
        // cleared after its view is taken from the array.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolBar = (com.cyvodex.app.base.view.NiceToolBar) bindings[1];
        this.toolBar.setTag(null);
        this.shapeHeader = (net.cyvodex.ui.shapeview.ShapeLinearLayout) bindings[2];
        this.shapeHeader.setTag(null);
        this.itemFirst = (app.notice.binding2.NotificationItemBinding) bindings[4];
        setContainedBinding(this.itemFirst);
        this.itemSecond = (app.notice.binding2.NotificationItemBinding) bindings[5];
        setContainedBinding(this.itemSecond);
        this.itemThird = (app.notice.binding2.NotificationItemBinding) bindings[6];
        setContainedBinding(this.itemThird);
        this.shapeSection = (net.cyvodex.ui.shapeview.ShapeLinearLayout) bindings[3];
        this.shapeSection.setTag(null);
        this.itemFourth = (app.notice.binding2.NotificationItemBinding) bindings[7];
        setContainedBinding(this.itemFourth);
        this.itemFifth = (app.notice.binding2.NotificationItemBinding) bindings[8];
        setContainedBinding(this.itemFifth);
        this.itemSixth = (app.notice.binding2.NotificationItemBinding) bindings[9];
        setContainedBinding(this.itemSixth);
        // setRootTag stores this binding on the root view. invalidateAll must run after all six
        // row fields are assigned, because it calls invalidateAll on each of them.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns true if this binding has any dirty bit or any row has work pending. The lock covers
     * only the read of mDirtyFlags. The rows are asked in order, stopping at the first true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemFirst.hasPendingBindings()) {
            return true;
        }
        if (itemSecond.hasPendingBindings()) {
            return true;
        }
        if (itemThird.hasPendingBindings()) {
            return true;
        }
        if (itemFourth.hasPendingBindings()) {
            return true;
        }
        if (itemFifth.hasPendingBindings()) {
            return true;
        }
        if (itemSixth.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        // Replaces any bits already set with the constant bit alone. Every mask tested in
        // executeBindings contains 0x4000, so the next pass rebinds everything. For example,
        // 0x4000 & 0x5b62, 0x4000 & 0x6000 and 0x4000 & 0x5800 are all nonzero, so constants,
        // adapter and all six lists are bound.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        itemFirst.invalidateAll();
        itemSecond.invalidateAll();
        itemThird.invalidateAll();
        itemFourth.invalidateAll();
        itemFifth.invalidateAll();
        itemSixth.invalidateAll();
        // The rows are invalidated first, so the single rebind requested here also refreshes them
        // through executeBindingsOn.
        requestRebind();
    }

    /**
     * Routes a variable to the matching setter by its BR id. Any other id changes nothing and
     * returns false, which tells the caller this layout does not declare that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (app.notice.BR.viewModel == variableId) {
            setViewModel((app.notice.viewmodel.StatisticsViewModel) variable);
        }
        else if (app.notice.BR.adapter == variableId) {
            setAdapter((com.cyvodex.module.notice.lst.LstTextAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.notice.viewmodel.StatisticsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1000 is part of all six list masks but not of 0x4000 or 0x6000. A new view model
            // therefore re-reads and re-registers every list without rebinding titles, icons or
            // the adapter. Example: flags 0x1000 & 0x5020 is nonzero, while 0x1000 & 0x6000 is 0.
            mDirtyFlags |= 0x1000L;
        }
        // Observers of this binding hear about the new variable first, and then a pass of
        // executeBindings is scheduled.
        notifyPropertyChanged(app.notice.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable com.cyvodex.module.notice.lst.LstTextAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x2000 appears only in the 0x6000 mask, so a new adapter is pushed to all six rows
            // and no list is read again. A null adapter is passed on to the rows as null.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(app.notice.BR.adapter);
        super.requestRebind();
    }

    /**
     * The owner is forwarded to every row so that their LiveData observers follow the same
     * lifecycle as this binding's own registrations.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemFirst.setLifecycleOwner(lifecycleOwner);
        itemSecond.setLifecycleOwner(lifecycleOwner);
        itemThird.setLifecycleOwner(lifecycleOwner);
        itemFourth.setLifecycleOwner(lifecycleOwner);
        itemFifth.setLifecycleOwner(lifecycleOwner);
        itemSixth.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called by the base class when an observed object reports a change. localFieldId is the id
     * given when the object was registered, so ids 1, 5, 6, 8, 9 and 11 match the
     * updateLiveDataRegistration calls in executeBindings; for example, id 5 is noticeList. A true
     * result tells the base class the change matters so it schedules a rebind, and unknown ids
     * return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFirstItemChanged((app.notice.binding2.NotificationItemBinding) object, fieldId);
            case 1 :
                return onFirstListChanged((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 2 :
                return onSecondItemChanged((app.notice.binding2.NotificationItemBinding) object, fieldId);
            case 3 :
                return onThirdItemChanged((app.notice.binding2.NotificationItemBinding) object, fieldId);
            case 4 :
                return onFourthItemChanged((app.notice.binding2.NotificationItemBinding) object, fieldId);
            case 5 :
                return onSecondListChanged((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 6 :
                return onThirdListChanged((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 7 :
                return onFifthItemChanged((app.notice.binding2.NotificationItemBinding) object, fieldId);
            case 8 :
                return onFourthListChanged((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 9 :
                return onFifthListChanged((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 10 :
                return onSixthItemChanged((app.notice.binding2.NotificationItemBinding) object, fieldId);
            case 11 :
                return onSixthListChanged((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to BR._all, the whole-object change id, by setting one bit
     * under the lock. Any other field id returns false and sets nothing.
     */
    public final boolean onFirstItemChanged(app.notice.binding2.NotificationItemBinding ItemFirst, int fieldId) {
        if (fieldId == app.notice.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 1, the rejectedList registration. Its bit 0x2 selects the rejectedList
     * block and the items of itemFourth.
     */
    public final boolean onFirstListChanged(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> FirstList, int fieldId) {
        if (fieldId == app.notice.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The row bits 0x1, 0x4, 0x8, 0x10, 0x80 and 0x400 are not in any mask that executeBindings
     * tests. They only make hasPendingBindings report true until the next pass clears them.
     */
    public final boolean onSecondItemChanged(app.notice.binding2.NotificationItemBinding ItemSecond, int fieldId) {
        if (fieldId == app.notice.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onThirdItemChanged(app.notice.binding2.NotificationItemBinding ItemThird, int fieldId) {
        if (fieldId == app.notice.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFourthItemChanged(app.notice.binding2.NotificationItemBinding ItemFourth, int fieldId) {
        if (fieldId == app.notice.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 5, noticeList. Its bit 0x20 drives the items of itemFirst.
     */
    public final boolean onSecondListChanged(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> SecondList, int fieldId) {
        if (fieldId == app.notice.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 6, doneList. Its bit 0x40 drives the items of itemThird.
     */
    public final boolean onThirdListChanged(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> ThirdList, int fieldId) {
        if (fieldId == app.notice.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFifthItemChanged(app.notice.binding2.NotificationItemBinding ItemFifth, int fieldId) {
        if (fieldId == app.notice.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 8, pendingList. Its bit 0x100 drives the items of itemSecond.
     */
    public final boolean onFourthListChanged(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> FourthList, int fieldId) {
        if (fieldId == app.notice.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 9, processingList. Its bit 0x200 drives the items of itemFifth.
     */
    public final boolean onFifthListChanged(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> FifthList, int fieldId) {
        if (fieldId == app.notice.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSixthItemChanged(app.notice.binding2.NotificationItemBinding ItemSixth, int fieldId) {
        if (fieldId == app.notice.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local field 11, closedList. Its bit 0x800 drives the items of itemSixth.
     */
    public final boolean onSixthListChanged(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> SixthList, int fieldId) {
        if (fieldId == app.notice.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives while binding then
        // sets fresh bits for the next pass instead of being cleared by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals. Each list value stays null unless its block
        // runs with a non-null view model and a non-null LiveData.
        app.notice.viewmodel.StatisticsViewModel viewModel = mViewModel;
        java.util.List<java.lang.String> javaUtilListLiveDataGetValueViewModelGetProcessingListViewModelGetProcessingList = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.String>> viewModelGetClosedList = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.String>> viewModelGetRejectedList = null;
        java.util.List<java.lang.String> javaUtilListLiveDataGetValueViewModelGetDoneListViewModelGetDoneList = null;
        com.cyvodex.module.notice.lst.LstTextAdapter adapter = mAdapter;
        java.util.List<java.lang.String> javaUtilListLiveDataGetValueViewModelGetRejectedListViewModelGetRejectedList = null;
        java.util.List<java.lang.String> javaUtilListLiveDataGetValueViewModelGetPendingListViewModelGetPendingList = null;
        java.util.List<java.lang.String> javaUtilListLiveDataGetValueViewModelGetClosedListViewModelGetClosedList = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.String>> viewModelGetProcessingList = null;
        java.util.List<java.lang.String> javaUtilListLiveDataGetValueViewModelGetNoticeListViewModelGetNoticeList = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.String>> viewModelGetDoneList = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.String>> viewModelGetPendingList = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.String>> viewModelGetNoticeList = null;

        // 0x5b62 is the union of the six list bits with 0x1000 and 0x4000. Example: an
        // adapter-only change gives 0x2000 & 0x5b62 == 0, so no list is read or registered.
        if ((dirtyFlags & 0x5b62L) != 0) {


            // Runs on full invalidation, on a new view model, or on a rejectedList change.
            // Example: flags 0x2 from field 1 give 0x2 & 0x5002 != 0, while every other list mask
            // gives 0, so only this list is reloaded.
            if ((dirtyFlags & 0x5002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rejectedList
                        viewModelGetRejectedList = viewModel.getRejectedList();
                    }
                    // The registration for id 1 moves to the current LiveData, or is cleared when
                    // it is null. That is why it runs outside the null check, so a removed view
                    // model also stops observation.
                    updateLiveDataRegistration(1, viewModelGetRejectedList);


                    if (viewModelGetRejectedList != null) {
                        // read viewModel.rejectedList.getValue()
                        javaUtilListLiveDataGetValueViewModelGetRejectedListViewModelGetRejectedList = viewModelGetRejectedList.getValue();
                    }
            }
            if ((dirtyFlags & 0x5020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noticeList
                        viewModelGetNoticeList = viewModel.getNoticeList();
                    }
                    // Same pattern for noticeList under id 5 and bit 0x20. Each id passed here
                    // must match its case in onFieldChange, or changes would set the wrong bit.
                    updateLiveDataRegistration(5, viewModelGetNoticeList);


                    if (viewModelGetNoticeList != null) {
                        // read viewModel.noticeList.getValue()
                        javaUtilListLiveDataGetValueViewModelGetNoticeListViewModelGetNoticeList = viewModelGetNoticeList.getValue();
                    }
            }
            if ((dirtyFlags & 0x5040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.doneList
                        viewModelGetDoneList = viewModel.getDoneList();
                    }
                    // doneList is registered under id 6, which onFieldChange turns into bit 0x40.
                    updateLiveDataRegistration(6, viewModelGetDoneList);


                    if (viewModelGetDoneList != null) {
                        // read viewModel.doneList.getValue()
                        javaUtilListLiveDataGetValueViewModelGetDoneListViewModelGetDoneList = viewModelGetDoneList.getValue();
                    }
            }
            if ((dirtyFlags & 0x5100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pendingList
                        viewModelGetPendingList = viewModel.getPendingList();
                    }
                    // pendingList is registered under id 8, which onFieldChange turns into bit
                    // 0x100.
                    updateLiveDataRegistration(8, viewModelGetPendingList);


                    if (viewModelGetPendingList != null) {
                        // read viewModel.pendingList.getValue()
                        javaUtilListLiveDataGetValueViewModelGetPendingListViewModelGetPendingList = viewModelGetPendingList.getValue();
                    }
            }
            if ((dirtyFlags & 0x5200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.processingList
                        viewModelGetProcessingList = viewModel.getProcessingList();
                    }
                    // processingList is registered under id 9, which onFieldChange turns into bit
                    // 0x200.
                    updateLiveDataRegistration(9, viewModelGetProcessingList);


                    if (viewModelGetProcessingList != null) {
                        // read viewModel.processingList.getValue()
                        javaUtilListLiveDataGetValueViewModelGetProcessingListViewModelGetProcessingList = viewModelGetProcessingList.getValue();
                    }
            }
            if ((dirtyFlags & 0x5800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.closedList
                        viewModelGetClosedList = viewModel.getClosedList();
                    }
                    // closedList is registered under id 11, which onFieldChange turns into bit
                    // 0x800.
                    updateLiveDataRegistration(11, viewModelGetClosedList);


                    if (viewModelGetClosedList != null) {
                        // read viewModel.closedList.getValue()
                        javaUtilListLiveDataGetValueViewModelGetClosedListViewModelGetClosedList = viewModelGetClosedList.getValue();
                    }
            }
        }
        // Only invalidateAll sets this bit, so the toolbar back handling, close icons and fixed
        // titles are bound on the first pass and after each full invalidation, never on ordinary
        // changes.
        if ((dirtyFlags & 0x4000L) != 0) {

            app.binding.BindingAdaptersKt.bindBackPress(this.toolBar, true);
            // The drawable is loaded again from the root view's context for each row each time
            // this block runs.
            this.itemFirst.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_close));
            this.itemFirst.setTitle("\u4e00\u3001\u6d88\u9632\u5b89\u5168\u91cd\u70b9\u6307\u6807\u6709\u9690\u60a3");
            this.itemSecond.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_close));
            this.itemSecond.setTitle("\u4e8c\u3001\u6d88\u9632\u9690\u60a3\u8d85\u65f6\u672a\u6574\u6539");
            this.itemThird.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_close));
            this.itemThird.setTitle("\u4e09\u3001\u573a\u6240\u6d88\u9632\u9690\u60a3\u8fc7\u591a(\u22655)");
            this.itemFourth.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_close));
            this.itemFourth.setTitle("\u4e00\u3001\u5b58\u5728\u9ad8\u98ce\u9669\u5efa\u7b51\u9690\u60a3");
            this.itemFifth.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_close));
            this.itemFifth.setTitle("\u4e8c\u3001\u5efa\u7b51\u9690\u60a3\u8d85\u65f6\u672a\u6574\u6539");
            this.itemSixth.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_close));
            this.itemSixth.setTitle("\u4e09\u3001\u573a\u6240\u6d88\u9632\u9690\u60a3\u8fc7\u591a(\u22655)");
        }
        // Runs on adapter changes and on full invalidation. All six rows share the same adapter
        // instance.
        if ((dirtyFlags & 0x6000L) != 0) {

            this.itemFirst.setAdapter(adapter);
            this.itemSecond.setAdapter(adapter);
            this.itemThird.setAdapter(adapter);
            this.itemFourth.setAdapter(adapter);
            this.itemFifth.setAdapter(adapter);
            this.itemSixth.setAdapter(adapter);
        }
        // Each row gets the list value read above under the same mask. When the view model or its
        // LiveData is null, setItems receives null. itemFirst shows noticeList, itemSecond
        // pendingList, itemThird doneList, itemFourth rejectedList, itemFifth processingList and
        // itemSixth closedList.
        if ((dirtyFlags & 0x5020L) != 0) {

            this.itemFirst.setItems(javaUtilListLiveDataGetValueViewModelGetNoticeListViewModelGetNoticeList);
        }
        if ((dirtyFlags & 0x5100L) != 0) {

            this.itemSecond.setItems(javaUtilListLiveDataGetValueViewModelGetPendingListViewModelGetPendingList);
        }
        if ((dirtyFlags & 0x5040L) != 0) {

            this.itemThird.setItems(javaUtilListLiveDataGetValueViewModelGetDoneListViewModelGetDoneList);
        }
        if ((dirtyFlags & 0x5002L) != 0) {

            this.itemFourth.setItems(javaUtilListLiveDataGetValueViewModelGetRejectedListViewModelGetRejectedList);
        }
        if ((dirtyFlags & 0x5200L) != 0) {

            this.itemFifth.setItems(javaUtilListLiveDataGetValueViewModelGetProcessingListViewModelGetProcessingList);
        }
        if ((dirtyFlags & 0x5800L) != 0) {

            this.itemSixth.setItems(javaUtilListLiveDataGetValueViewModelGetClosedListViewModelGetClosedList);
        }
        // The rows run after their values are set, so new icons, titles, adapter and items reach
        // the row views in this same pass rather than waiting for each row's own scheduled rebind.
        executeBindingsOn(itemFirst);
        executeBindingsOn(itemSecond);
        executeBindingsOn(itemThird);
        executeBindingsOn(itemFourth);
        executeBindingsOn(itemFifth);
        executeBindingsOn(itemSixth);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flags 0, 2, 3, 4, 7, 10: included item bindings
        flag 1 (0x2L): viewModel.rejectedList
        flag 5 (0x20L): viewModel.noticeList
        flag 6 (0x40L): viewModel.doneList
        flag 8 (0x100L): viewModel.pendingList
        flag 9 (0x200L): viewModel.processingList
        flag 11 (0x800L): viewModel.closedList
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): adapter
        flag 14 (0x4000L): constant bindings
    flag mapping end*/
}
