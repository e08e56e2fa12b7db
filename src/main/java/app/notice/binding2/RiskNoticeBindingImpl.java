/*
 * Binding for a two-section risk notice screen: a toolbar with back press, and two LinearLayouts
 * that each hold three included notice_item_view_lst rows bound as NotificationItemBinding. It
 * gives one LstTextAdapter to all six rows. It also gives each row, through setItems, one LiveData
 * list of strings from a StatisticsViewModel. Twelve observer slots are handled: six for the view
 * model's lists and six for the row bindings, each with its own dirty bit, while the setters and
 * invalidateAll add the model, adapter and full-rebind bits. executeBindings takes the bits, sets
 * each row's icon, title, adapter and items as needed, and then runs the rows' own pending
 * bindings in the same pass.
 */
package app.notice.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.cyvodex.module.notice.R;

import app.binding.BindingAdaptersKt;
import app.notice.BR;

/**
 * Binds a StatisticsViewModel and a LstTextAdapter onto six included rows, three under each of two
 * sections. Dirty bits: 0x1 itemSix, 0x2 doneList, 0x4 itemFive, 0x8 itemFour, 0x10 itemThree, 0x20
 * rejectedList, 0x40 closedList, 0x80 itemOne, 0x100 processingList, 0x200 noticeList, 0x400
 * itemTwo, 0x800 pendingList, 0x1000 view model, 0x2000 adapter, 0x4000 full rebind.
 */
public class RiskNoticeBindingImpl extends NoticeBindingBase  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout at index 2 (mboundView2) holds the rows mapped to indices 4, 5 and 6, and the
        // layout at index 3 (mboundView3) holds those at 7, 8 and 9. All six rows inflate the same
        // layout, so they differ only by what executeBindings sets on them.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(2, 
            new String[] {"notice_item_view_lst", "notice_item_view_lst", "notice_item_view_lst"},
            new int[] {4, 5, 6},
            new int[] {R.layout.notice_item_view_lst, R.layout.notice_item_view_lst, R.layout.notice_item_view_lst});
        sIncludes.setIncludes(3, 
            new String[] {"notice_item_view_lst", "notice_item_view_lst", "notice_item_view_lst"},
            new int[] {7, 8, 9},
            new int[] {R.layout.notice_item_view_lst, R.layout.notice_item_view_lst, R.layout.notice_item_view_lst});
        // The two ShapeFrameLayouts and two CardViews carry ids but no expressions, so they are
        // found by id at indices 10 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_fs, 10);
        sViewsWithIds.put(R.id.cardView_fs, 11);
        sViewsWithIds.put(R.id.view_bs, 12);
        sViewsWithIds.put(R.id.cardView_bs, 13);
    }
    /**
     * Every bit is set until the constructor's invalidateAll leaves only the full-rebind bit.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.cyvodex.app.base.view.NiceToolBar mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    @NonNull
    public final android.widget.LinearLayout mboundView3;

    /**
     * Maps 14 entries: 0 root, 1 toolbar, 2 and 3 section layouts, 4 to 9 included rows, 10 to 13
     * looked up by id.
     */
    public RiskNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public RiskNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Twelve local fields, matching the twelve cases of onFieldChange. The argument order (13,
        // 11, 12, 7, 8, 9, 10, 4, 5, 6) must match the base constructor's parameters. Every row
        // has the same type, so swapping two of them would still compile and bind the wrong row.
        super(bindingComponent, root, 12
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (net.cyvodex.ui.shapeview.ShapeFrameLayout) bindings[12]
            , (NotificationItemBinding) bindings[7]
            , (NotificationItemBinding) bindings[8]
            , (NotificationItemBinding) bindings[9]
            , (net.cyvodex.ui.shapeview.ShapeFrameLayout) bindings[10]
            , (NotificationItemBinding) bindings[4]
            , (NotificationItemBinding) bindings[5]
            , (NotificationItemBinding) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The toolbar receives bindBackPress in executeBindings; the two section layouts only host
        // the rows.
        this.mboundView1 = (com.cyvodex.app.base.view.NiceToolBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the full-rebind bit, and also invalidates every row. A full pass therefore
     * recomputes each row's own bindings when executeBindingsOn reaches it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        itemFour.invalidateAll();
        itemFive.invalidateAll();
        itemSix.invalidateAll();
        itemOne.invalidateAll();
        itemTwo.invalidateAll();
        itemThree.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding has any bit set or any row still has unbound changes. The rows are
     * checked in turn, and the first true answer ends the check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemFour.hasPendingBindings()) {
            return true;
        }
        if (itemFive.hasPendingBindings()) {
            return true;
        }
        if (itemSix.hasPendingBindings()) {
            return true;
        }
        if (itemOne.hasPendingBindings()) {
            return true;
        }
        if (itemTwo.hasPendingBindings()) {
            return true;
        }
        if (itemThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Two variables, BR.viewModel and BR.adapter; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((app.notice.viewmodel.StatisticsViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.cyvodex.module.notice.lst.LstTextAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1000 is in every list mask, so a new model reloads all six lists and moves their
     * observers to the new model's LiveData.
     */
    @Override
    public void setViewModel(@Nullable app.notice.viewmodel.StatisticsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 reaches only the 0x6000 branch, which gives the same adapter, possibly null, to
     * all six rows. List contents are not reloaded.
     */
    @Override
    public void setAdapter(@Nullable com.cyvodex.module.notice.lst.LstTextAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    /**
     * Each row is a separate binding, so the owner is passed to every row. That way the rows
     * observe their own LiveData under the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemFour.setLifecycleOwner(lifecycleOwner);
        itemFive.setLifecycleOwner(lifecycleOwner);
        itemSix.setLifecycleOwner(lifecycleOwner);
        itemOne.setLifecycleOwner(lifecycleOwner);
        itemTwo.setLifecycleOwner(lifecycleOwner);
        itemThree.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slots 0, 2, 3, 4, 7 and 10 are row bindings. Slots 1, 5, 6, 8, 9 and 11 are the lists
     * registered under those numbers in executeBindings. A true result makes the base class
     * schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemFs3((NotificationItemBinding) object, fieldId);
            case 1 :
                return onChangeViewModelDoneList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 2 :
                return onChangeItemFs2((NotificationItemBinding) object, fieldId);
            case 3 :
                return onChangeItemFs1((NotificationItemBinding) object, fieldId);
            case 4 :
                return onChangeItemBs3((NotificationItemBinding) object, fieldId);
            case 5 :
                return onChangeViewModelRejectedList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 6 :
                return onChangeViewModelClosedList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 7 :
                return onChangeItemBs1((NotificationItemBinding) object, fieldId);
            case 8 :
                return onChangeViewModelProcessingList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 9 :
                return onChangeViewModelNoticeList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 10 :
                return onChangeItemBs2((NotificationItemBinding) object, fieldId);
            case 11 :
                return onChangeViewModelPendingList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    /**
     * Row slots react only to BR._all, the id sent when a whole binding reports a change; a change
     * reported for a single property id returns false. No branch of executeBindings tests row bits
     * 0x1, 0x4, 0x8, 0x10, 0x80 or 0x400 on their own. Setting one keeps hasPendingBindings true
     * and leads to a pass that still ends with executeBindingsOn for each row.
     */
    public final boolean onChangeItemFs3(NotificationItemBinding ItemFs3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A LiveData change arrives as BR._all and sets the list's bit, here 0x2 for doneList. That
     * bit selects both the doneList load and itemOne's setItems in the next pass.
     */
    public final boolean onChangeViewModelDoneList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> ViewModelDoneList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemFs2(NotificationItemBinding ItemFs2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemFs1(NotificationItemBinding ItemFs1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemBs3(NotificationItemBinding ItemBs3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelRejectedList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> ViewModelRejectedList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelClosedList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> ViewModelClosedList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemBs1(NotificationItemBinding ItemBs1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelProcessingList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> ViewModelProcessingList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNoticeList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> ViewModelNoticeList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemBs2(NotificationItemBinding ItemBs2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPendingList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> ViewModelPendingList, int fieldId) {
        if (fieldId == BR._all) {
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
        // The bits are copied and cleared under the lock, so bits set by another thread during
        // this pass start a new pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies, so every step of this pass uses the same model and adapter.
        app.notice.viewmodel.StatisticsViewModel viewModel = mViewModel;
        com.cyvodex.module.notice.lst.LstTextAdapter adapter = mAdapter;
        java.util.List<java.lang.String> viewModelDoneListGetValue = null;
        java.util.List<java.lang.String> viewModelRejectedListGetValue = null;
        java.util.List<java.lang.String> viewModelClosedListGetValue = null;
        java.util.List<java.lang.String> viewModelProcessingListGetValue = null;
        java.util.List<java.lang.String> viewModelNoticeListGetValue = null;
        java.util.List<java.lang.String> viewModelPendingListGetValue = null;

        // 0x5b62 is the union of the six list bits with the model and full-rebind bits, so row
        // bits alone skip every load.
        if ((dirtyFlags & 0x5b62L) != 0) {
            // Each list mask is the list's own bit plus 0x1000 and 0x4000. For example, doneList
            // uses 0x2 | 0x1000 | 0x4000 = 0x5002.
            if ((dirtyFlags & 0x5002L) != 0) {
                androidx.lifecycle.LiveData<java.util.List<java.lang.String>> viewModelDoneList = null;
                if (viewModel != null) {
                    // read viewModel.doneList
                    viewModelDoneList = viewModel.getDoneList();
                }
                // This runs even when the model is null. Slot 1 then drops its old LiveData, so a
                // replaced model stops scheduling rebinds, and the value stays null.
                updateLiveDataRegistration(1, viewModelDoneList);
                if (viewModelDoneList != null) {
                    // read viewModel.doneList.getValue()
                    viewModelDoneListGetValue = viewModelDoneList.getValue();
                }
            }
            if ((dirtyFlags & 0x5020L) != 0) {
                androidx.lifecycle.LiveData<java.util.List<java.lang.String>> viewModelRejectedList = null;
                if (viewModel != null) {
                    // read viewModel.rejectedList
                    viewModelRejectedList = viewModel.getRejectedList();
                }
                updateLiveDataRegistration(5, viewModelRejectedList);
                if (viewModelRejectedList != null) {
                    // read viewModel.rejectedList.getValue()
                    viewModelRejectedListGetValue = viewModelRejectedList.getValue();
                }
            }
            if ((dirtyFlags & 0x5040L) != 0) {
                androidx.lifecycle.LiveData<java.util.List<java.lang.String>> viewModelClosedList = null;
                if (viewModel != null) {
                    // read viewModel.closedList
                    viewModelClosedList = viewModel.getClosedList();
                }
                updateLiveDataRegistration(6, viewModelClosedList);
                if (viewModelClosedList != null) {
                    // read viewModel.closedList.getValue()
                    viewModelClosedListGetValue = viewModelClosedList.getValue();
                }
            }
            if ((dirtyFlags & 0x5100L) != 0) {
                androidx.lifecycle.LiveData<java.util.List<java.lang.String>> viewModelProcessingList = null;
                if (viewModel != null) {
                    // read viewModel.processingList
                    viewModelProcessingList = viewModel.getProcessingList();
                }
                updateLiveDataRegistration(8, viewModelProcessingList);
                if (viewModelProcessingList != null) {
                    // read viewModel.processingList.getValue()
                    viewModelProcessingListGetValue = viewModelProcessingList.getValue();
                }
            }
            if ((dirtyFlags & 0x5200L) != 0) {
                androidx.lifecycle.LiveData<java.util.List<java.lang.String>> viewModelNoticeList = null;
                if (viewModel != null) {
                    // read viewModel.noticeList
                    viewModelNoticeList = viewModel.getNoticeList();
                }
                updateLiveDataRegistration(9, viewModelNoticeList);
                if (viewModelNoticeList != null) {
                    // read viewModel.noticeList.getValue()
                    viewModelNoticeListGetValue = viewModelNoticeList.getValue();
                }
            }
            if ((dirtyFlags & 0x5800L) != 0) {
                androidx.lifecycle.LiveData<java.util.List<java.lang.String>> viewModelPendingList = null;
                if (viewModel != null) {
                    // read viewModel.pendingList
                    viewModelPendingList = viewModel.getPendingList();
                }
                updateLiveDataRegistration(11, viewModelPendingList);
                if (viewModelPendingList != null) {
                    // read viewModel.pendingList.getValue()
                    viewModelPendingListGetValue = viewModelPendingList.getValue();
                }
            }
        }
        // Runs only on a full rebind: it enables back press on the toolbar and gives each row its
        // fixed icon and title. Rows one to three and rows four to six reuse the same three
        // drawables in the same order.
        if ((dirtyFlags & 0x4000L) != 0) {
            BindingAdaptersKt.bindBackPress(this.mboundView1, true);
            this.itemOne.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.notice_ic_important_risk));
            this.itemOne.setTitle("一、存在高风险建筑隐患");
            this.itemTwo.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.notice_ic_risk_overtime));
            this.itemTwo.setTitle("二、建筑隐患超时未整改");
            this.itemThree.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.notice_ic_risk_too_much));
            this.itemThree.setTitle("三、场所消防隐患过多(≥5)");
            this.itemFour.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.notice_ic_important_risk));
            this.itemFour.setTitle("一、消防安全重点指标有隐患");
            this.itemFive.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.notice_ic_risk_overtime));
            this.itemFive.setTitle("二、消防隐患超时未整改");
            this.itemSix.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.notice_ic_risk_too_much));
            this.itemSix.setTitle("三、场所消防隐患过多(≥5)");
        }
        // Runs for a new adapter or a full rebind. All six rows share the one adapter instance,
        // and a null adapter is passed on as is.
        if ((dirtyFlags & 0x6000L) != 0) {
            this.itemOne.setAdapter(adapter);
            this.itemTwo.setAdapter(adapter);
            this.itemThree.setAdapter(adapter);
            this.itemFour.setAdapter(adapter);
            this.itemFive.setAdapter(adapter);
            this.itemSix.setAdapter(adapter);
        }
        // Rows are paired with lists as follows: itemOne doneList, itemTwo noticeList, itemThree
        // pendingList, itemFour rejectedList, itemFive processingList, itemSix closedList. Each
        // guard repeats the mask that loaded its value.
        if ((dirtyFlags & 0x5002L) != 0) {
            // Example: a new doneList value sets 0x2, so dirtyFlags & 0x5002 is nonzero. Only
            // itemOne gets the new list, and the other rows keep theirs.
            this.itemOne.setItems(viewModelDoneListGetValue);
        }
        if ((dirtyFlags & 0x5200L) != 0) {
            this.itemTwo.setItems(viewModelNoticeListGetValue);
        }
        if ((dirtyFlags & 0x5800L) != 0) {
            this.itemThree.setItems(viewModelPendingListGetValue);
        }
        if ((dirtyFlags & 0x5020L) != 0) {
            this.itemFour.setItems(viewModelRejectedListGetValue);
        }
        if ((dirtyFlags & 0x5100L) != 0) {
            this.itemFive.setItems(viewModelProcessingListGetValue);
        }
        if ((dirtyFlags & 0x5040L) != 0) {
            this.itemSix.setItems(viewModelClosedListGetValue);
        }
        // The rows run last and at once, so each row with pending changes applies the icons,
        // titles, adapter and items set above in this same pass rather than on a later frame.
        executeBindingsOn(itemFour);
        executeBindingsOn(itemFive);
        executeBindingsOn(itemSix);
        executeBindingsOn(itemOne);
        executeBindingsOn(itemTwo);
        executeBindingsOn(itemThree);
    }
}
