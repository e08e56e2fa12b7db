/*
 * Binds the risk analysis screen: a toolbar, a refresh layout driven by the riskBean model and a
 * RecyclerView fed by an adapter. Four dirty bits record what changed: 0x1 the observed
 * refresh-state LiveData, 0x2 riskBean, 0x4 the adapter and 0x8 a full invalidation.
 * executeBindings runs each adapter call only when its mask matches. Back handling and list
 * decoration are applied only on the full bind the constructor schedules.
 */
package app.syrato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingAdaptersKt;
import app.imagepicker.PagedViewModel;
import app.syrato.BR;
import app.risk.analyze.QuaveTorViewModel;
import com.cyvodex.app.base.view.ConditionView;
import com.cyvodex.app.base.view.NiceToolBar;
import com.cyvodex.module.syrato.R;
import com.cyvodex.module.syrato.list.analyze.RiskAnalyzeAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RiskAnalyzeBinding extends RiskAnalyzeBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views reached by id take slots 4 and 5; slots 0 to 3 are tagged views whose tags the
    // constructor clears.
    sViewsWithIds.put(R.id.iv_close, 4);
    sViewsWithIds.put(R.id.conditionView, 5);
  }

  public long dirtyFlags = -1;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final NiceToolBar toolbar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public RiskAnalyzeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public RiskAnalyzeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed field, the refresh-state LiveData at slot 0; the condition view and close icon
    // go to the base class.
    super(bindingComponent, root, 1
        , (ConditionView) bindings[5]
        , (ImageView) bindings[4]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.toolbar = (NiceToolBar) bindings[1];
    this.toolbar.setTag(null);
    this.refreshLayout = (SmartRefreshLayout) bindings[2];
    this.refreshLayout.setTag(null);
    this.recyclerView = (RecyclerView) bindings[3];
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 8 alone matches every mask in executeBindings (0xb, 0x8, 0xa, 0xc), so a full
        // invalidation redoes all bindings.
        dirtyFlags = 8;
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
    // Only riskBean and adapter are accepted; any other id returns false.
    if (BR.riskBean == variableId) {
      setRiskBean((QuaveTorViewModel) variable);
    }
    else if (BR.adapter == variableId) {
      setAdapter((RiskAnalyzeAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRiskBean(@Nullable QuaveTorViewModel RiskBean) {
    this.riskBean = RiskBean;
    synchronized(this) {
      // Bit 0x2 matches 0xb and 0xa, so the refresh state is re-read and the model rebound, but
      // the adapter is left alone.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.riskBean);
    super.requestRebind();
  }

  @Override
  public void setAdapter(@Nullable RiskAnalyzeAdapter Adapter) {
    this.adapter = Adapter;
    synchronized(this) {
      // Bit 0x4 matches only 0xc, so a new adapter is reattached without touching refresh state.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onDataChange((MutableLiveData<Integer>) object, fieldId);
    }
    return false;
  }
  public final boolean onDataChange(MutableLiveData<Integer> DataBean, int fieldId) {
    // Only the all-properties change reported by the observed LiveData sets bit 0x1; other property
    // ids return false and schedule nothing.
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
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final PagedViewModel riskBean = this.riskBean;
    final RiskAnalyzeAdapter adapter = this.adapter;
    Integer getValue = null;
    LiveData<Integer> dataBeanRefreshState = null;

    // 0xb is 0x1, 0x2 and 0x8 together. Example: flags 0x4 give 0x4 & 0xb = 0, so the LiveData is
    // neither read nor re-registered.
    if ((dirtyFlags & 0xbL) != 0) {


        if (riskBean != null) {
          // read riskBean.refreshState
          dataBeanRefreshState = riskBean.getRefreshState();
        }
        // Called even with null so the previous model's LiveData stops being observed.
        updateLiveDataRegistration(0, dataBeanRefreshState);
        if (dataBeanRefreshState != null) {
          // read riskBean.refreshState.value
          getValue = dataBeanRefreshState.getValue();
        }
    }
    if ((dirtyFlags & 0x8L) != 0) {
        BindingAdaptersKt.bindBackPress(this.toolbar, true);
        BindingAdaptersKt.bindDecoration(this.recyclerView, null, 0.5F, null, null, null, null);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        BindingAdaptersKt.bindListViewModel(this.refreshLayout, riskBean);
    }
    if ((dirtyFlags & 0xbL) != 0) {
        // getValue is null when there is no model or the LiveData holds no value yet.
        BindingAdaptersKt.bindRefreshStatus(this.refreshLayout, getValue);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // adapter may be null; it is passed through as is.
        BindingAdaptersKt.bindRecyclerAdapter(this.recyclerView, adapter, null);
    }
  }
}
