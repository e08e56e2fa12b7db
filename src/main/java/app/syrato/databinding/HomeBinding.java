/*
 * Declares typed view references and bindable variables for a statistics layout. The layout holds
 * a header card, two combined charts, two pie charts, a condition view and a set of text views.
 * HomeBindingImpl builds the view array and passes each view to the constructor by position. It
 * also implements the three abstract setters, which mark dirty bits and schedule a rebind that
 * copies the view model's LiveData values into these views.
 */
package app.syrato.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;
import com.cyvodex.app.base.view.ConditionView;
import app.binding2.StatisticsViewModel;
import com.cyvodex.module.syrato.home.HomeButtonAdapter;

import net.cyvodex.ui.shapeview.ShapeTextView;

public abstract class HomeBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardHeader;

  @NonNull
  public final CombinedChart combinedChartFirst;

  @NonNull
  public final CombinedChart combinedChartSecond;

  @NonNull
  public final ConditionView conditionView;

  @NonNull
  public final PieChart pieChartFirst;

  @NonNull
  public final PieChart pieChartSecond;

  @NonNull
  public final TextView countLabel;

  @NonNull
  public final TextView countValue;

  @NonNull
  public final ShapeTextView notCheckDetail;

  @NonNull
  public final TextView notCheckLabel;

  @NonNull
  public final TextView riskValue;

  @NonNull
  public final TextView notCheckValue;

  @NonNull
  public final TextView riskLabel;

  @NonNull
  public final TextView riskDetail;

  @NonNull
  public final TextView scheduleValue;

  @NonNull
  public final ShapeTextView scheduleDetail;

  @NonNull
  public final TextView scheduleLabel;

  @NonNull
  public final TextView riskSubValue;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView riskSubDetail;

  @NonNull
  public final TextView titleDetail;

  /**
   * HomeBindingImpl stores the model, sets bit 0x800 and schedules a rebind. Every LiveData mask
   * includes 0x800, so all eleven values are read and observed again. Null is accepted, and then
   * every bound text and chart receives null.
   */
  public abstract void setViewModel(@Nullable final StatisticsViewModel viewModel);

  /**
   * executeBindings reads this field. Assign it through setViewModel, because a direct write sets
   * no dirty bit, so nothing is rebound until some other change occurs.
   */
  @Bindable public StatisticsViewModel viewModel;

  /**
   * The two adapters go to two separate RecyclerViews. Their setters set bits 0x1000 and 0x2000,
   * which executeBindings tests without reading any LiveData.
   */
  public abstract void setSecondButtonAdapter(@Nullable final HomeButtonAdapter secondButtonAdapter);

  @Bindable public HomeButtonAdapter secondButtonAdapter;

  public abstract void setFirstButtonAdapter(@Nullable final HomeButtonAdapter firstButtonAdapter);

  @Bindable public HomeButtonAdapter firstButtonAdapter;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; HomeBindingImpl
   * passes 11, one per view-model LiveData. Views are stored purely by parameter position, so a
   * caller that swaps two arguments of the same type binds data to the wrong view without any
   * error.
   */
  public HomeBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardHeader,
      CombinedChart combinedChartFirst, CombinedChart combinedChartSecond, ConditionView conditionView,
      PieChart pieChartFirst, PieChart pieChartSecond, TextView countLabel, TextView countValue,
      ShapeTextView notCheckDetail, TextView notCheckLabel, TextView riskValue, TextView notCheckValue,
      TextView riskLabel, TextView riskDetail, TextView scheduleValue, ShapeTextView scheduleDetail,
      TextView scheduleLabel, TextView riskSubValue, TextView title, TextView riskSubDetail,
      TextView titleDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardHeader = cardHeader;
    this.combinedChartFirst = combinedChartFirst;
    this.combinedChartSecond = combinedChartSecond;
    this.conditionView = conditionView;
    this.pieChartFirst = pieChartFirst;
    this.pieChartSecond = pieChartSecond;
    this.countLabel = countLabel;
    this.countValue = countValue;
    this.notCheckDetail = notCheckDetail;
    this.notCheckLabel = notCheckLabel;
    this.riskValue = riskValue;
    this.notCheckValue = notCheckValue;
    this.riskLabel = riskLabel;
    this.riskDetail = riskDetail;
    this.scheduleValue = scheduleValue;
    this.scheduleDetail = scheduleDetail;
    this.scheduleLabel = scheduleLabel;
    this.riskSubValue = riskSubValue;
    this.title = title;
    this.riskSubDetail = riskSubDetail;
    this.titleDetail = titleDetail;
  }

}
