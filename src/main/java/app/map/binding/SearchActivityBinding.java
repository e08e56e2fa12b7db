/*
 * Binds a MapViewModel to a search screen in both directions: the edit field shows the view
 * model's search text and writes user edits back through inputListener, and the confirm button
 * shows the confirm text. Slot 0 observes the confirm text (dirty bit 0x1) and slot 1 the search
 * text (0x2), while 0x4 marks a new view model and 0x8 a full invalidate. executeBindings takes
 * and clears the bits. The masks 0xd (0x1|0x4|0x8) and 0xe (0x2|0x4|0x8) then decide which text to
 * re-read, so each view changes only when its own source, the view model or everything changed.
 */
package app.map.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SearchActivityBinding extends app.map.binding.SelectAddressBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-mapped views take slots 3 to 5; the constructor casts slot 3 to the toolbar, 4 to the
        // cancel TextView and 5 to the content frame.
        sViewsWithIds.put(com.cyvodex.module.map.R.id.bar, 3);
        sViewsWithIds.put(com.cyvodex.module.map.R.id.tv_cancel, 4);
        sViewsWithIds.put(com.cyvodex.module.map.R.id.fl_content, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // two-way binding: writes the edited search text back into the view model
    public InverseBindingListener inputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String dataControlTxt = TextViewBindingAdapter.getTextString(searchEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            app.map.core.MapViewModel viewModel = SearchActivityBinding.this.mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model, or a view model whose search text LiveData is null, the edit is
            // dropped and nothing is written back.
            if (viewModelJavaLangObjectNull) {
                // viewModel.getSearchText() != null
                boolean viewModelSearchTextJavaLangObjectNull = false;
                // viewModel.getSearchText()
                app.livedata.TrackedLiveData<java.lang.String> viewModelSearchText = null;
                viewModelSearchText = viewModel.getSearchText();

                viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
                if (viewModelSearchTextJavaLangObjectNull) {
                    // Setting the value notifies slot 1 and rebinds searchEdit, and
                    // TextViewBindingAdapter.setText skips text equal to what is shown, which
                    // keeps this round trip from looping.
                    viewModelSearchText.setValue(((String) (dataControlTxt)));
                }
            }
        }
    };
    /**
     * All bits start set; the constructor's invalidateAll then replaces them with 0x8.
     */
    public long mDirtyFlags = -1L;
    public SearchActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 the confirm button, 2 the search field and 3 to 5 the
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public SearchActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.cyvodex.app.base.view.NiceToolBar) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (net.cyvodex.ui.shapeview.ShapeTextView) bindings[1]
            );
        this.searchEdit.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 lies inside both 0xd and 0xe, so a full pass refreshes both texts, and only this
            // bit attaches the text watcher.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (app.map.core.BindingIds.VIEW_MODEL_ID == variableId) {
            setViewModel((app.map.core.MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.map.core.MapViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 is also in both masks, so a new view model re-reads both LiveData values and
            // re-registers both slots.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.map.core.BindingIds.VIEW_MODEL_ID);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot numbers here must match the updateLiveDataRegistration calls: 0 is the confirm
            // text, 1 the search text.
            case 0 :
                return onDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onObservableChanged((app.livedata.TrackedLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmText, int fieldId) {
        if (fieldId == app.map.core.BindingIds.ALL_ID) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onObservableChanged(app.livedata.TrackedLiveData<java.lang.String> viewModelSearchText, int fieldId) {
        if (fieldId == app.map.core.BindingIds.ALL_ID) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelConfirmText = null;
        app.map.core.MapViewModel viewModel = mViewModel;
        java.lang.String dataControlTxt = null;
        java.lang.String viewModelSearchTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSearchText = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Example: if only the search text changed, dirty is 0x2. 0x2 & 0xd is 0, so the
            // confirm text is left alone, while 0x2 & 0xe is nonzero, so the field is refreshed.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel.getConfirmText()
                    viewModelConfirmText = ((viewModel != null) ? viewModel.getConfirmText() : null);
                updateLiveDataRegistration(0, viewModelConfirmText);

                    // read viewModel.getConfirmText().getValue()
                    dataControlTxt = (viewModelConfirmText != null) ? viewModelConfirmText.getValue() : null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    // read viewModel.getSearchText()
                    viewModelSearchText = ((viewModel != null) ? viewModel.getSearchText() : null);
                updateLiveDataRegistration(1, viewModelSearchText);

                    // read viewModel.getSearchText().getValue()
                    viewModelSearchTextGetValue = (viewModelSearchText != null) ? viewModelSearchText.getValue() : null;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.searchEdit, viewModelSearchTextGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Passes inputListener as the text-attribute listener so every edit runs its onChange;
            // this is attached only on a full invalidate.
            TextViewBindingAdapter.setTextWatcher(this.searchEdit, null, null, null, inputListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.confirmButton, dataControlTxt);
        }
    }
}
