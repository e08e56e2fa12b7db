/*
 * Abstract base for the place screen's binding. It holds the close button and condition view, plus
 * two bindable slots, the place view model and the list adapter. A subclass fills those slots
 * through the two abstract setters and then redraws.
 */
package app.syrato.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvodex.app.base.view.ConditionView;
import com.cyvodex.module.syrato.list.place.PlaceAdapter;

import app.place.rank.CyteRexBatchViewModel;

public abstract class PlaceActivityBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConditionView conditionView;

  @NonNull
  public final ImageView closeButton;

  @Bindable
  public CyteRexBatchViewModel placeBean;

  @Bindable
  public PlaceAdapter adapter;

  /**
   * Hands the local field count straight to ViewDataBinding. The concrete subclass passes one, the
   * number of LiveData slots it observes.
   */
  public PlaceActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConditionView conditionView, ImageView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conditionView = conditionView;
    this.closeButton = closeButton;
  }

  public abstract void setPlaceBean(@Nullable CyteRexBatchViewModel placeBean);

  public abstract void setAdapter(@Nullable PlaceAdapter adapter);
}
