/*
 * Abstract binding base for a risk-analysis layout. It holds a ConditionView and an ImageView and
 * declares two bindable variables, a ProblemStatViewModel and a RiskAnalyzeAdapter, whose setters
 * a concrete subclass implements.
 */
package app.firesafety.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvodex.app.base.view.ConditionView;
import com.cyvodex.module.firesafety.list.analyze.RiskAnalyzeAdapter;

import app.stat.riskAnalyze.ProblemStatViewModel;

public abstract class RiskAnalyzeBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConditionView conditionView;
    @Bindable
    public ProblemStatViewModel item;

    @NonNull
    public final ImageView imageView;
    @Bindable
    public RiskAnalyzeAdapter adapter;

    /**
     * _localFieldCount is the number of observer slots the subclass uses.
     */
    public RiskAnalyzeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConditionView conditionView
            , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.conditionView = conditionView;
        this.imageView = imageView;
    }

    public abstract void setItem(@Nullable ProblemStatViewModel item);

    public abstract void setAdapter(@Nullable RiskAnalyzeAdapter adapter);

}
