/*
 * Binds a religion overview screen, where nine LiveData values from a DetailViewModel feed three
 * pie charts and six text views, and a separately set adapter feeds the list. Each LiveData slot,
 * the view model, the adapter and a full rebind each own one dirty bit. Handlers and setters set
 * bits and request a rebind. executeBindings copies the bits, re-reads only the slots whose own
 * bit, the view-model bit or the full-rebind bit is set, and writes only the matching views. Slot
 * numbers must agree across the onFieldChange switch, the internalFieldId passed at registration
 * and the bit 1 << slot.
 */
package app.census.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.cyvodex.app.base.view.ConditionView;
import com.cyvodex.app.base.view.NiceToolBar;

import app.census.BR;
import app.binding3.DetailViewModel;
import app.binding3.PieChartBindingKt;

import com.github.mikephil.charting.data.PieData;
import app.binding.BindingAdaptersKt;

import net.cyvodex.module.census.R;
import net.cyvodex.module.census.home.ReligionOverviewAdapter;
import net.cyvodex.ui.shapeview.ShapeTextView;

public class ReligionOverviewBindingImpl extends ReligionOverviewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Eight views carry no binding tag and are found by id. They take slots 11 to 18, after the
     * eleven tagged views in slots 0 to 10.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIndexes = new android.util.SparseIntArray();

    static {
        viewIndexes.put(R.id.toolbar, 11);
        viewIndexes.put(R.id.conditionView, 12);
        viewIndexes.put(R.id.tv_devotees_count_label, 13);
        viewIndexes.put(R.id.tv_title, 14);
        viewIndexes.put(R.id.tv_schedule_label, 15);
        viewIndexes.put(R.id.tv_schedule_detail, 16);
        viewIndexes.put(R.id.tv_not_check_label, 17);
        viewIndexes.put(R.id.tv_not_check_detail, 18);
    }

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Bits 0x1 to 0x100 are LiveData slots 0 to 8, where slot n is 1 << n. 0x200 is the view
     * model, 0x400 is the adapter and 0x800 is a full rebind. The starting value -1 keeps the
     * binding pending until the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    public ReligionOverviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the total number of view slots, numbered 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includedLayouts, viewIndexes));
    }

    public ReligionOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of LiveData slots, one for each case 0 to 8 in onFieldChange. These
        // casts follow the order of the base constructor's parameters, not the slot numbers.
        super(bindingComponent, root, 9
                , (ConditionView) bindings[12]
                , (PieChart) bindings[1]
                , (PieChart) bindings[2]
                , (PieChart) bindings[7]
                , (RecyclerView) bindings[10]
                , (NiceToolBar) bindings[11]
                , (TextView) bindings[6]
                , (TextView) bindings[13]
                , (ShapeTextView) bindings[18]
                , (TextView) bindings[17]
                , (TextView) bindings[9]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (ShapeTextView) bindings[16]
                , (TextView) bindings[15]
                , (TextView) bindings[8]
                , (TextView) bindings[14]
                , (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the eleven tagged views have their tags cleared. The eight views found by id are
        // left unchanged.
        this.rootLayout.setTag(null);
        this.ageChart.setTag(null);
        this.sectChart.setTag(null);
        this.genderChart.setTag(null);
        this.listView.setTag(null);
        this.titleView.setTag(null);
        this.tenthTextView.setTag(null);
        this.sixthTextView.setTag(null);
        this.fifthTextView.setTag(null);
        this.eighthTextView.setTag(null);
        this.fourthTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2048 is 0x800, and every mask in executeBindings contains it. All nine slots are
            // re-read and re-registered, the adapter is bound and the list setup runs.
            dirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for viewModel and overviewAdapter. Any other id returns false and sets
        // nothing.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((DetailViewModel) variable);
        } else if (BR.overviewAdapter == variableId) {
            setAdapter((ReligionOverviewAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable ReligionOverviewAdapter Adapter) {
        // 0x400 lies outside the 0xbff mask, so an adapter change rebinds the list without
        // touching any LiveData.
        this.adapter = Adapter;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.overviewAdapter);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DetailViewModel viewModel) {
        // 0x200 appears in every slot mask (0xa00 plus the slot bit). All nine LiveData are
        // therefore fetched from the new model and registered again.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case maps a slot to its handler and must match the internalFieldId used at
        // registration. An unknown slot returns false without setting a bit.
        switch (localFieldId) {
            case 0:
                return onChangeFirstText((MutableLiveData<CharSequence>) object, fieldId);
            case 1:
                return onChangeFemaleChart((MutableLiveData<PieData>) object, fieldId);
            case 2:
                return onChangePieMale((MutableLiveData<PieData>) object, fieldId);
            case 3:
                return onChangeScheduleText((MutableLiveData<CharSequence>) object, fieldId);
            case 4:
                return onChangeNotFinishedCount((MutableLiveData<CharSequence>) object, fieldId);
            case 5:
                return onChangeTotalChart((MutableLiveData<PieData>) object, fieldId);
            case 6:
                return onChangeDevoteesText((MutableLiveData<CharSequence>) object, fieldId);
            case 7:
                return onChangeTitleText((MutableLiveData<CharSequence>) object, fieldId);
            case 8:
                return onChangeNotCheckText((MutableLiveData<CharSequence>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Same rule in all nine handlers: only a change reported with BR._all marks the
     * slot dirty. Any other field id is ignored and returns false.
     */
    public final boolean onChangeFirstText(MutableLiveData<CharSequence> ViewModelFirstText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x2 for slot 1, whose LiveData comes from getSmallChart.
     */
    public final boolean onChangeFemaleChart(MutableLiveData<PieData> ViewModelFemaleChart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x4 for slot 2, whose LiveData comes from getMainChart.
     */
    public final boolean onChangePieMale(MutableLiveData<PieData> ViewModelPieMale, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x8 for slot 3, whose LiveData comes from getCheckedText.
     */
    public final boolean onChangeScheduleText(MutableLiveData<CharSequence> ViewModelScheduleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x10 for slot 4, whose LiveData comes from getVillageCountText.
     */
    public final boolean onChangeNotFinishedCount(MutableLiveData<CharSequence> ViewModelNotFinishedCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x20 for slot 5, whose LiveData comes from getSecondaryChart.
     */
    public final boolean onChangeTotalChart(MutableLiveData<PieData> ViewModelTotalChart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x40 for slot 6, whose LiveData comes from getRatioText.
     */
    public final boolean onChangeDevoteesText(MutableLiveData<CharSequence> ViewModelDevoteesText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x80 for slot 7, whose LiveData comes from getPopulationText.
     */
    public final boolean onChangeTitleText(MutableLiveData<CharSequence> ViewModelTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x100 for slot 8, whose LiveData comes from getUncheckedText.
     */
    public final boolean onChangeNotCheckText(MutableLiveData<CharSequence> ViewModelNotCheckText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock. A LiveData change during the view
        // updates sets a fresh bit and triggers another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DetailViewModel viewModel = this.viewModel;
        ReligionOverviewAdapter adapter1 = this.adapter;
        LiveData<CharSequence> viewModelTitleText = null;
        LiveData<CharSequence> viewModelFirstText = null;
        LiveData<CharSequence> viewModelDevoteesText = null;
        LiveData<CharSequence> viewModelNotFinishedCount = null;
        LiveData<PieData> viewModelFemaleChart = null;
        PieData viewModelFemaleChartValue = null;
        CharSequence viewModelFirstTextValue = null;
        LiveData<CharSequence> viewModelScheduleText = null;
        PieData viewModelTotalChartValue = null;
        CharSequence viewModelNotCheckTextValue = null;
        PieData viewModelPieMaleValue = null;
        LiveData<CharSequence> viewModelNotCheckText = null;
        CharSequence viewModelDevoteesTextValue = null;
        CharSequence viewModelNotFinishedCountValue = null;
        LiveData<PieData> viewModelPieMale = null;
        CharSequence viewModelScheduleTextValue = null;
        LiveData<PieData> viewModelTotalChart = null;
        // Holds the slot number for the next registration. It is reassigned before every call, so
        // it carries no meaning from one block to the next.
        int internalFieldId = 0;
        CharSequence viewModelTitleTextValue = null;

        // 0xbff is every bit except the adapter's 0x400, so a pass caused only by the adapter
        // skips all nine reads.
        if ((dirtyFlags & 0xbffL) != 0) {


            // Each slot block tests 0xa00 plus its own bit. For example, 0xa01 means householdText
            // changed, the view model changed or a full rebind was requested.
            if ((dirtyFlags & 0xa01L) != 0) {
                viewModelFirstText = null;
                if (viewModel != null) {
                    viewModelFirstText = viewModel.getHouseholdText();
                }
                internalFieldId = 0;
                // Registering on every pass moves the observer to the LiveData of the current view
                // model. With no view model, null is registered and the value stays null.
                updateLiveDataRegistration(internalFieldId, viewModelFirstText);


                if (viewModelFirstText != null) {
                    viewModelFirstTextValue = viewModelFirstText.getValue();
                }
            }


            if ((dirtyFlags & 0xa02L) != 0) {
                viewModelFemaleChart = null;
                if (viewModel != null) {
                    viewModelFemaleChart = viewModel.getSmallChart();
                }
                internalFieldId = 1;
                updateLiveDataRegistration(internalFieldId, viewModelFemaleChart);

                if (viewModelFemaleChart != null) {
                    viewModelFemaleChartValue = viewModelFemaleChart.getValue();
                }
            }


            if ((dirtyFlags & 0xa04L) != 0) {
                viewModelPieMale = null;
                if (viewModel != null) {
                    viewModelPieMale = viewModel.getMainChart();
                }
                internalFieldId = 2;
                updateLiveDataRegistration(internalFieldId, viewModelPieMale);

                if (viewModelPieMale != null) {
                    viewModelPieMaleValue = viewModelPieMale.getValue();
                }
            }


            if ((dirtyFlags & 0xa08L) != 0) {
                viewModelScheduleText = null;
                if (viewModel != null) {
                    viewModelScheduleText = viewModel.getCheckedText();
                }
                internalFieldId = 3;
                updateLiveDataRegistration(internalFieldId, viewModelScheduleText);


                if (viewModelScheduleText != null) {
                    viewModelScheduleTextValue = viewModelScheduleText.getValue();
                }
            }


            if ((dirtyFlags & 0xa10L) != 0) {
                viewModelNotFinishedCount = null;
                if (viewModel != null) {
                    viewModelNotFinishedCount = viewModel.getVillageCountText();
                }
                internalFieldId = 4;
                updateLiveDataRegistration(internalFieldId, viewModelNotFinishedCount);


                if (viewModelNotFinishedCount != null) {
                    viewModelNotFinishedCountValue = viewModelNotFinishedCount.getValue();
                }
            }


            if ((dirtyFlags & 0xa20L) != 0) {
                viewModelTotalChart = null;
                if (viewModel != null) {
                    viewModelTotalChart = viewModel.getSecondaryChart();
                }
                internalFieldId = 5;
                updateLiveDataRegistration(internalFieldId, viewModelTotalChart);

                if (viewModelTotalChart != null) {
                    viewModelTotalChartValue = viewModelTotalChart.getValue();
                }
            }


            if ((dirtyFlags & 0xa40L) != 0) {
                viewModelDevoteesText = null;
                if (viewModel != null) {
                    viewModelDevoteesText = viewModel.getRatioText();
                }
                internalFieldId = 6;
                updateLiveDataRegistration(internalFieldId, viewModelDevoteesText);


                if (viewModelDevoteesText != null) {
                    viewModelDevoteesTextValue = viewModelDevoteesText.getValue();
                }
            }


            if ((dirtyFlags & 0xa80L) != 0) {
                viewModelTitleText = null;
                if (viewModel != null) {
                    viewModelTitleText = viewModel.getPopulationText();
                }
                internalFieldId = 7;
                updateLiveDataRegistration(internalFieldId, viewModelTitleText);


                if (viewModelTitleText != null) {
                    viewModelTitleTextValue = viewModelTitleText.getValue();
                }
            }


            // 0xb00 is 0x100 plus 0x200 and 0x800. Slot 8's bit shares its hex digit with the
            // view-model bit.
            if ((dirtyFlags & 0xb00L) != 0) {
                viewModelNotCheckText = null;
                if (viewModel != null) {
                    viewModelNotCheckText = viewModel.getUncheckedText();
                }
                internalFieldId = 8;
                updateLiveDataRegistration(internalFieldId, viewModelNotCheckText);


                if (viewModelNotCheckText != null) {
                    viewModelNotCheckTextValue = viewModelNotCheckText.getValue();
                }
            }
        }

        // The data goes from mainChart to ageChart, from secondaryChart to sectChart and from
        // smallChart to genderChart. Each chart call uses the same mask as the read that filled
        // its value, so a skipped read never pushes null.
        if ((dirtyFlags & 0xa04L) != 0) {
            PieChartBindingKt.bindCensusData(this.ageChart, viewModelPieMaleValue);
        }
        if ((dirtyFlags & 0xa20L) != 0) {
            PieChartBindingKt.bindGenderData(this.sectChart, viewModelTotalChartValue);
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            PieChartBindingKt.bindScheduleData(this.genderChart, viewModelFemaleChartValue);
        }
        // Setup that runs on a full rebind only: nested scrolling is turned off and a decoration
        // is applied using 10.0f and the transparent colour resource.
        if ((dirtyFlags & 0x800L) != 0) {
            BindingAdaptersKt.bindNestedScrolling(this.listView, false);
            BindingAdaptersKt.bindDecoration(this.listView, null, 10.0f, ViewDataBinding.getColorFromResource(this.listView, android.R.color.transparent), true, true, null);
        }
        // 0xc00 means the adapter was set or a full rebind was requested. A view model change
        // alone leaves the list adapter in place.
        if ((dirtyFlags & 0xc00L) != 0) {
            BindingAdaptersKt.bindRecyclerAdapter(this.listView, adapter1, null);
        }
        // For example, when ratioText posts a value, onChangeDevoteesText sets 0x40. That bit
        // passes 0xbff and only the 0xa40 tests, so titleView is the only view rewritten and no
        // chart is redrawn.
        if ((dirtyFlags & 0xa40L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelDevoteesTextValue);
        }
        if ((dirtyFlags & 0xb00L) != 0) {
            TextViewBindingAdapter.setText(this.tenthTextView, viewModelNotCheckTextValue);
        }
        // The text goes from householdText to sixthTextView, from populationText to fifthTextView,
        // from checkedText to eighthTextView, from villageCountText to fourthTextView and from
        // uncheckedText to tenthTextView.
        if ((dirtyFlags & 0xa01L) != 0) {
            TextViewBindingAdapter.setText(this.sixthTextView, viewModelFirstTextValue);
        }
        if ((dirtyFlags & 0xa80L) != 0) {
            TextViewBindingAdapter.setText(this.fifthTextView, viewModelTitleTextValue);
        }
        if ((dirtyFlags & 0xa08L) != 0) {
            TextViewBindingAdapter.setText(this.eighthTextView, viewModelScheduleTextValue);
        }
        if ((dirtyFlags & 0xa10L) != 0) {
            TextViewBindingAdapter.setText(this.fourthTextView, viewModelNotFinishedCountValue);
        }
    }
}
