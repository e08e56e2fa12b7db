/*
 * Abstract base for the risk analysis screen's binding. It holds the close button and condition
 * view, plus two bindable slots, the risk view model and the list adapter. A subclass fills those
 * slots through the two abstract setters.
 */
package app.syrato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvodex.app.base.view.ConditionView;
import com.cyvodex.module.syrato.list.analyze.RiskAnalyzeAdapter;

import app.risk.analyze.QuaveTorViewModel;

public abstract class RiskAnalyzeBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConditionView conditionView;

  @NonNull
  public final ImageView closeButton;

  @Bindable
  public QuaveTorViewModel riskBean;

  @Bindable
  public RiskAnalyzeAdapter adapter;

  /**
   * Hands the local field count to ViewDataBinding, then stores the two view references passed in
   * by the subclass.
   */
  public RiskAnalyzeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConditionView conditionView, ImageView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conditionView = conditionView;
    this.closeButton = closeButton;
  }

  public abstract void setRiskBean(@Nullable QuaveTorViewModel riskBean);

  public abstract void setAdapter(@Nullable RiskAnalyzeAdapter adapter);
}
