/*
 * Keeps the city selection views in step with a CitySearchViewModel. Two LiveData sources are
 * observed in local slots: queryInput in slot 0 is shown in the search box and written back by a
 * text watcher, and hasQuery in slot 1 drives the visibility of a ConstraintLayout and the
 * hot-city list in opposite senses. Each change sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears the bits under the lock and redoes only the work whose
 * bits are set.
 */
package app.map.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvodex.module.map.R;
import com.cyvodex.module.map.city.view.TouchListView;

import app.city.search.CitySearchViewModel;
import app.livedata.TrackedLiveData;
import app.map.core.BindingIds;

import net.cyvodex.ui.shapeview.ShapeEditText;

public class CitySelectBindingImpl extends CitySelectBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Fixes the bindings-array index of each view that has an id but no expression; the second
    // constructor casts entries at these indexes, so the two must agree.
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.iv_close, 5);
    sViewsWithIds.put(R.id.rv_city, 6);
    sViewsWithIds.put(R.id.list_view, 7);
    sViewsWithIds.put(R.id.tv_select_hint, 8);
  }
  @NonNull
  public final LinearLayout mboundView0;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
  // Writes the edited text back into viewModel.queryInput
  public InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.queryInput.getValue()
            //         is viewModel.queryInput.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            app.city.search.CitySearchViewModel viewModel = mViewModel;
            // viewModel.queryInput
            app.livedata.TrackedLiveData<java.lang.String> viewModelQueryInput = null;
            // viewModel.queryInput != null
            boolean viewModelQueryInputJavaLangObjectNull = false;



            // Checking both the model and queryInput makes typing before a view model is set a
            // no-op instead of a crash.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelQueryInput = viewModel.getQueryInput();

                viewModelQueryInputJavaLangObjectNull = (viewModelQueryInput) != (null);
                if (viewModelQueryInputJavaLangObjectNull) {





                    viewModelQueryInput.setValue((java.lang.String) callbackArg_0);
                }
            }
        }
    };

  /**
   * Bit 0x1 means queryInput changed, 0x2 hasQuery changed, 0x4 a new view model and 0x8 a full
   * refresh; starting at -1 sets every bit until invalidateAll in the constructor narrows it to
   * 0x8.
   */
  public long mDirtyFlags = -1L;

  public CitySelectBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: the LinearLayout root at 0, the tagged views at 1 to 3 and the id-only views at
    // 4 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public CitySelectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 is the number of LiveData slots that onFieldChange and updateLiveDataRegistration use.
    super(bindingComponent, root, 2
        , (ShapeEditText) bindings[1]
        , (ImageView) bindings[5]
        , (TouchListView) bindings[7]
        , (RecyclerView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[8]
        );
    // Tags are cleared on the bound views now that they have been captured from the bindings
    // array.
    this.searchInput.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.hotCityRecycler.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone still matches both 0xd and 0xe, so the first pass sets the text and the
        // visibility and also installs the text watcher.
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
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false and leaves the model untouched.
    if (BindingIds.CITY_ID == variableId) {
      setViewModel((CitySearchViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CitySearchViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x4 lies in both 0xd and 0xe, so a new model rereads queryInput and hasQuery but does not
      // reinstall the watcher.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingIds.CITY_ID);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onSearchTextChanged((TrackedLiveData<String>) object, fieldId);
      case 1 :
        return onEmptyStateChanged((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  public final boolean onSearchTextChanged(TrackedLiveData<String> QueryInput, int fieldId) {
    // Only a whole-object change (ALL_ID) marks the text dirty; returning true makes the base
    // class schedule a rebind.
    if (fieldId == BindingIds.ALL_ID) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onEmptyStateChanged(MutableLiveData<Boolean> HasQuery, int fieldId) {
    if (fieldId == BindingIds.ALL_ID) {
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
      // Copying and clearing the bits together under the lock means a change that arrives during
      // the pass sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    app.city.search.CitySearchViewModel viewModel = mViewModel;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasQueryGetValue = false;
    java.lang.String viewModelQueryInputGetValue = null;
    app.livedata.TrackedLiveData<java.lang.String> viewModelQueryInput = null;
    java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasQuery = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasQuery2 = null;
    java.lang.Boolean viewModelHasQueryGetValue1 = null;

    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd covers a full refresh, a new model or a queryInput change.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.queryInput
                    viewModelQueryInput = viewModel.getQueryInput();
                }
                // Registering the current source, even null, replaces whatever slot 0 observed, so
                // a replaced model stops feeding old values.
                updateLiveDataRegistration(0, viewModelQueryInput);


                if (viewModelQueryInput != null) {
                    // read viewModel.queryInput.getValue()
                    viewModelQueryInputGetValue = viewModelQueryInput.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasQuery
                    viewModelHasQuery2 = viewModel.getHasQuery();
                }
                updateLiveDataRegistration(1, viewModelHasQuery2);


                if (viewModelHasQuery2 != null) {
                    // read viewModel.hasQuery.getValue()
                    viewModelHasQueryGetValue1 = viewModelHasQuery2.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasQuery.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelHasQuery = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasQueryGetValue1);


                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasQuery.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelHasQueryGetValue = !androidxDatabindingViewDataBindingSafeUnboxViewModelHasQuery;
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelQueryInputGetValue);
    }
    // Only a full refresh installs the watcher, so it is set once rather than on every text
    // change.
    if ((dirtyFlags & 0x8L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchInputandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0xeL) != 0) {

      app.binding.BindingAdaptersKt.bindCanVisible(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxViewModelHasQueryGetValue);
      // The hot-city list receives the boxed value, which may be null, while the ConstraintLayout
      // gets the unboxed inverse.
      app.binding.BindingAdaptersKt.bindCanVisible(this.hotCityRecycler, viewModelHasQueryGetValue1);
    }
  }
}
