/*
 * Binds the reorganize form to a ReorganizeViewModel both ways: the model's content LiveData fills
 * the text input, edits flow back into that LiveData, and a tap on the action button calls submit.
 * Three dirty bits record what changed: 0x1 the observed LiveData, 0x2 a new model and 0x4 a full
 * invalidation. executeBindings takes and clears them under the object lock. The constructor maps
 * the views, creates the click listener and schedules a first full bind, the only pass that
 * attaches the listeners.
 */
package app.syrato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.syrato.BR;
import app.syrato.inspection.reorganize.ReorganizeViewModel;
import app.syrato.ui.listener.IndexedClickListener;
import com.cyvodex.module.syrato.R;

import net.cyvodex.ui.multilayout.MultiLayout;
import net.cyvodex.ui.shapeview.ShapeTextView;

public class ReorganizeBinding extends BaseReorganizeBinding implements IndexedClickListener.IndexedClickAction {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Untagged views reached by id get slots 3 to 5 of the array mapBindings fills; slots 0 to 2
    // hold the tagged root, input and button.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.line, 3);
    sViewsWithIds.put(R.id.tv_reorganize_label, 4);
    sViewsWithIds.put(R.id.ml_place_photo, 5);
  }

  public long dirtyFlags = -1;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Nullable
  public final android.view.View.OnClickListener clickListener;

  public ReorganizeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  /**
   * Passes 1 as the count of observed fields, matching the single LiveData registered at slot 0.
   */
  public ReorganizeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (EditText) bindings[1]
        , (View) bindings[3]
        , (MultiLayout) bindings[5]
        , (TextView) bindings[4]
        , (ShapeTextView) bindings[2]
        );
    this.input.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.actionButton.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new IndexedClickListener(this, 1);
    // Comes after the click listener exists so the full bind it schedules can attach it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs, since 0x4 alone matches both masks tested in executeBindings.
        dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((ReorganizeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ReorganizeViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onTextChange((MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  public final boolean onTextChange(MutableLiveData<java.lang.String> ContentLiveData, int fieldId) {
    // Only BR._all, the id a LiveData change reports, sets 0x1; returning true makes
    // ViewDataBinding schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags in one locked step means a change arriving mid-bind sets
      // fresh bits for another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final ReorganizeViewModel viewModel = this.viewModel;
    java.lang.String viewModelContentLiveDataGetValue = null;
    LiveData<java.lang.String> viewModelContentLiveData = null;

    if ((dirtyFlags & 0x7L) != 0) {


        if (viewModel != null) {
          // read viewModel.contentLiveData
          viewModelContentLiveData = viewModel.getContentLiveData();
        }
        // Called even with null so a replaced model's LiveData stops being observed at slot 0.
        updateLiveDataRegistration(0, viewModelContentLiveData);
        if (viewModelContentLiveData != null) {
          // read viewModel.contentLiveData.value
          viewModelContentLiveDataGetValue = viewModelContentLiveData.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // TextViewBindingAdapter.setText skips text that already matches, so the write-back from
        // nameChangeListener does not loop.
        TextViewBindingAdapter.setText(this.input, viewModelContentLiveDataGetValue);
    }
    // Only a full bind attaches listeners; both read this.viewModel when they fire, so a new model
    // needs no reattachment. Example: setViewModel leaves flags 0x2, which matches 0x7 and resets
    // the text but does not match 0x4.
    if ((dirtyFlags & 0x4L) != 0) {
        TextViewBindingAdapter.setTextWatcher(this.input, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameChangeListener);
        this.actionButton.setOnClickListener(this.clickListener);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void performClick(int event, android.view.View callbackArg_0) {
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    ReorganizeViewModel viewModel = this.viewModel;



    // The event id is ignored; a tap with no model set does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {

      viewModel.submit();
    }
  }
  /**
   * Each edit copies the input text into the model's content LiveData, and is dropped when the
   * model or that LiveData is null.
   */
  public InverseBindingListener nameChangeListener = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.contentLiveData.value
          //         is viewModel.contentLiveData.setValue((java.lang.String) callbackArg_0)
          java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(input);
          // viewModel
          ReorganizeViewModel viewModel = ReorganizeBinding.this.viewModel;
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel.contentLiveData != null
          boolean viewModelContentLiveDataJavaLangObjectNull = false;
          // viewModel.contentLiveData
          MutableLiveData<java.lang.String> viewModelContentLiveData = null;



          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {

              viewModelContentLiveData = viewModel.getContentLiveData();
              viewModelContentLiveDataJavaLangObjectNull = (viewModelContentLiveData) != (null);
              if (viewModelContentLiveDataJavaLangObjectNull) {

                  viewModelContentLiveData.setValue(((java.lang.String) callbackArg0));
              }
          }
      }
  };
}
