/*
 * Drives the measurement-type details screen from its view model: six included title-subtitle rows
 * show the objective, goal, current, maximum, minimum and last-period values, a checkbox is
 * two-way bound to the view model's loading flag, and the save button gets a click callback.
 * Observed LiveData and the observable boolean report changes through onFieldChange, which turns
 * each local id into one dirty bit. executeBindings takes those bits, reads only the sources whose
 * masks match, formats numbers with the unit, writes the changed texts and visibilities, and then
 * flushes the included bindings. The view model setter and invalidateAll set two high bits that
 * every mask contains, so either one refreshes every row.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import co.torravel.ikarian.R;
import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypeDetailsViewModel;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.callbacks2.MeasurementValueExtractor;
import app.callbacks2.AlgorithmHelper;
import app.event.Event;
import formatting.NumberFormatUtils;
import view.listeners.ClickListener;

public final class MeasurementTypeDetailsBinding extends FragmentMeasurementTypeDetailsBinding implements ClickListener.Callback {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray sViewsWithIds;
    public InverseBindingListener checkedListener;
    /**
     * Bits 1 to 32768 stand for local field ids 0 to 15, 65536 for a new view model and 131072 for
     * a full refresh. executeBindings ORs higher bits into its local copy only, to record which
     * branch each value took.
     */
    public long mDirtyFlags;
    public final ClickListener mCallback;

    static {
        // Declares six copies of item_measurement_type_details_info included under slot 1 of the
        // binding array; they fill slots 6 to 11.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(20);
        includedLayouts = includes;
        includes.setIncludes(
                1,
                new String[]{
                        "item_measurement_type_details_info",
                        "item_measurement_type_details_info",
                        "item_measurement_type_details_info",
                        "item_measurement_type_details_info",
                        "item_measurement_type_details_info",
                        "item_measurement_type_details_info",
                },
                new int[]{
                        6,
                        7,
                        8,
                        9,
                        10,
                        11
                },
                new int[]{
                        R.layout.item_measurement_type_details_info,
                        R.layout.item_measurement_type_details_info,
                        R.layout.item_measurement_type_details_info,
                        R.layout.item_measurement_type_details_info,
                        R.layout.item_measurement_type_details_info,
                        R.layout.item_measurement_type_details_info
                }
        );
        // Views that have ids but no expressions take slots 12 to 19; the constructor passes the
        // no-results text, tab layout, scroll view, date text and line chart from them to the
        // superclass.
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.fragment_measurement_type_details_atv_no_results, 12);
        viewsWithIds.put(R.id.fragment_measurement_type_details_tl, 13);
        viewsWithIds.put(R.id.fragment_measurement_type_details_sv_scroll, 14);
        viewsWithIds.put(R.id.fragment_measurement_type_details_date, 15);
        viewsWithIds.put(R.id.fragment_measurement_type_details_linechart, 16);
        viewsWithIds.put(R.id.fragment_measurement_type_details_last_measurement_separator, 17);
        viewsWithIds.put(R.id.fragment_measurement_type_details_last_period_separator, 18);
        viewsWithIds.put(R.id.fragment_measurement_type_details_max_value_separator, 19);
    }

    public MeasurementTypeDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 20 slots: 0 is the outer layout, 1 the content layout holding the
        // includes, 2 to 5 the checkbox, two dividers and save button, 6 to 11 the included item
        // bindings, and 12 to 19 the id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includedLayouts, sViewsWithIds));
    }

    // The views are mapped once and handed on to the superclass constructor.
    private MeasurementTypeDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                ((AppCompatTextView) bindings[12]),
                ((MaterialButton) bindings[5]),
                ((ConstraintLayout) bindings[1]),
                ((AppCompatTextView) bindings[15]),
                ((ItemTitleSubtitleBinding) bindings[8]),
                ((AppCompatCheckBox) bindings[2]),
                ((View) bindings[4]),
                ((ItemTitleSubtitleBinding) bindings[7]),
                ((View) bindings[3]),
                ((ItemTitleSubtitleBinding) bindings[6]),
                ((LineChart) bindings[16]),
                ((ItemTitleSubtitleBinding) bindings[10]),
                ((ItemTitleSubtitleBinding) bindings[11]),
                ((ScrollView) bindings[14]),
                ((TabLayout) bindings[13]),
                ((ItemTitleSubtitleBinding) bindings[9])
        );
        // Inverse side of the checkbox binding: reads the checkbox state and writes it into the
        // view model's loading flag, the opposite direction of the setChecked call in
        // executeBindings.
        this.checkedListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                boolean isChecked = MeasurementTypeDetailsBinding.this.checkBox.isChecked();
                MeasurementTypeDetailsViewModel measurementTypeDetailsViewModel = MeasurementTypeDetailsBinding.this.viewModel;
                // Writes only when both the view model and its loading field exist; otherwise the
                // tick stays on the checkbox alone.
                if ((measurementTypeDetailsViewModel != null ? 1 : 0) != 0) {
                    ObservableBoolean observableBoolean = measurementTypeDetailsViewModel.loading;
                    if ((observableBoolean == null ? 0 : 1) != 0) {
                        observableBoolean.set(isChecked);
                    }
                }
            }
        };
        // These all-set bits are replaced by the single full-refresh bit when invalidateAll runs
        // at the end of this constructor.
        this.mDirtyFlags = -1L;
        this.saveButton.setTag(null);
        this.contentLayout.setTag(null);
        // Each include that exists is registered as a contained binding of this one.
        ViewDataBinding valueBinding = this.firstInclude;
        if (valueBinding != null) {
            setContainedBinding(valueBinding);
        }
        this.checkBox.setTag(null);
        this.firstDivider.setTag(null);
        ViewDataBinding firstBinding = this.secondInclude;
        if (firstBinding != null) {
            setContainedBinding(firstBinding);
        }
        this.secondDivider.setTag(null);
        ViewDataBinding secondBinding = this.thirdInclude;
        if (secondBinding != null) {
            setContainedBinding(secondBinding);
        }
        ViewDataBinding thirdBinding = this.fourthInclude;
        if (thirdBinding != null) {
            setContainedBinding(thirdBinding);
        }
        ViewDataBinding fourthBinding = this.fifthInclude;
        if (fourthBinding != null) {
            setContainedBinding(fourthBinding);
        }
        ViewDataBinding fifthBinding = this.sixthInclude;
        if (fifthBinding != null) {
            setContainedBinding(fifthBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Built with this binding as its callback and id 1; executeBindings installs it on the
        // save button during a full refresh.
        this.mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id n maps to bit 1 << n. For example, id 10 (latestValue) maps to 1024, and among
        // the per-row masks only the current-value mask 0x30600 contains it. A fieldId other than
        // 0 returns false without marking anything.
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
            case 1: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
            case 2: {
                ItemTitleSubtitleBinding itemTitleSubtitleBinding = (ItemTitleSubtitleBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            }
            case 3: {
                ItemTitleSubtitleBinding itemTitleSubtitleBinding = (ItemTitleSubtitleBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            }
            case 4: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            }
            case 5: {
                ItemTitleSubtitleBinding itemTitleSubtitleBinding = (ItemTitleSubtitleBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            }
            case 6: {
                ItemTitleSubtitleBinding itemTitleSubtitleBinding = (ItemTitleSubtitleBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            }
            case 7: {
                ItemTitleSubtitleBinding itemTitleSubtitleBinding = (ItemTitleSubtitleBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
                return true;
            }
            case 8: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 256;
                }
                return true;
            }
            case 9: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 512;
                }
                return true;
            }
            case 10: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1024;
                }
                return true;
            }
            case 11: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2048;
                }
                return true;
            }
            case 12: {
                ItemTitleSubtitleBinding itemTitleSubtitleBinding = (ItemTitleSubtitleBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4096;
                }
                return true;
            }
            case 13: {
                ObservableBoolean observableBoolean = (ObservableBoolean) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 8192;
                }
                return true;
            }
            case 14: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 16384;
                }
                return true;
            }
            case 15: {
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 32768;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.thirdInclude.setLifecycleOwner(lifecycleOwner);
        this.secondInclude.setLifecycleOwner(lifecycleOwner);
        this.firstInclude.setLifecycleOwner(lifecycleOwner);
        this.sixthInclude.setLifecycleOwner(lifecycleOwner);
        this.fourthInclude.setLifecycleOwner(lifecycleOwner);
        this.fifthInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(MeasurementTypeDetailsViewModel measurementTypeDetailsViewModel) {
        this.viewModel = measurementTypeDetailsViewModel;
        synchronized (this) {
            // 65536 is part of every mask in executeBindings, so a new view model makes each
            // source be read and registered again from the new instance.
            this.mDirtyFlags |= 65536;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public final void onItemClick(int position) {
        MeasurementTypeDetailsViewModel measurementTypeDetailsViewModel = this.viewModel;
        if ((measurementTypeDetailsViewModel != null ? 1 : 0) != 0) {
            // Both writes use postValue, so observers see them on a later main-thread pass; the
            // event carries the measurement type value current at click time.
            measurementTypeDetailsViewModel.navigationEvents.postValue(new Event<>((MeasurementType) measurementTypeDetailsViewModel.measurementType.getValue()));
            measurementTypeDetailsViewModel.measurement.postValue(null);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot and clears it under the lock; the rest of the method works on the local
        // copy, so bits set meanwhile wait for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MeasurementTypeDetailsViewModel viewModel = this.viewModel;
        boolean hasGoal;
        int goalVisibility;
        Float lastPeriodValue;
        boolean hasLastPeriodValue;
        int buttonVisibility;
        LiveData unitData;
        String objectiveText;
        Float currentValue;
        boolean checked;
        boolean hasCurrentValue;
        String minValueText;
        String maxValueText;
        UnitOfMeasurement unit;
        // 0x3ef13 is the union of every source bit plus the view model and full-refresh bits; when
        // none is set, every value keeps the defaults of the else branch and no source is read.
        if ((0x3ef13L & dirtyFlags) != 0L) {
            float objectiveValue;
            // The objective text needs the target value (bit 1) and the unit (bit 512); a null
            // target unboxes to 0 here.
            if ((dirtyFlags & 0x30201L) != 0L) {
                LiveData objectiveData;
                if (viewModel != null) {
                    objectiveData = viewModel.targetValue;
                } else {
                    objectiveData = null;
                }
                updateLiveDataRegistration(0, objectiveData);
                objectiveValue = ViewDataBinding.safeUnbox(objectiveData != null ? (Float) objectiveData.getValue() : null);
            } else {
                objectiveValue = 0.0F;
            }
            if ((dirtyFlags & 0x34202L) != 0L) {
                LiveData hasGoalData;
                if (viewModel != null) {
                    // The goal flag comes from mapping chartRange through FLOAT_EXTRACTOR and then
                    // AlgorithmHelper.INSTANCE. A new mapped LiveData is built on each pass and
                    // registered under id 1, and a value that is still null unboxes to false.
                    hasGoalData = Transformations.map(Transformations.map(viewModel.chartRange, MeasurementValueExtractor.FLOAT_EXTRACTOR), AlgorithmHelper.INSTANCE);
                } else {
                    hasGoalData = null;
                }
                updateLiveDataRegistration(1, hasGoalData);
                hasGoal = ViewDataBinding.safeUnbox(hasGoalData != null ? (Boolean) hasGoalData.getValue() : null);
                if ((dirtyFlags & 0x30002L) != 0L) {
                    dirtyFlags |= hasGoal ? 0x80000L : 0x40000L;
                }
                if ((dirtyFlags & 0x34202L) != 0L) {
                    if (hasGoal) {
                        // 0x8000000 later gates reading the goal centre, and the 0xa800000 mask
                        // below includes it so that the unit is read for formatting.
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                // 8 and 0 are View.GONE and View.VISIBLE: without a goal, the objective and goal
                // rows, the checkbox and both dividers are hidden.
                if ((dirtyFlags & 0x30002L) != 0L && !hasGoal) {
                    goalVisibility = 8;
                } else {
                    goalVisibility = 0;
                }
            } else {
                hasGoal = false;
                goalVisibility = 0;
            }
            // The last-period value comes from startOffset. A null value sets 0x400000, which
            // later leaves the '-' placeholder; a present value sets 0x800000, so it is unboxed
            // and formatted.
            long lastPeriodDirty = dirtyFlags & 0x30210L;
            if (lastPeriodDirty != 0L) {
                LiveData lastPeriodData;
                if (viewModel != null) {
                    lastPeriodData = viewModel.startOffset;
                } else {
                    lastPeriodData = null;
                }
                updateLiveDataRegistration(4, lastPeriodData);
                if (lastPeriodData != null) {
                    lastPeriodValue = (Float) lastPeriodData.getValue();
                } else {
                    lastPeriodValue = null;
                }
                hasLastPeriodValue = lastPeriodValue != null;
                if (lastPeriodDirty != 0L) {
                    if (hasLastPeriodValue) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
            } else {
                lastPeriodValue = null;
                hasLastPeriodValue = false;
            }
            long buttonDirty = dirtyFlags & 0x30100L;
            if (buttonDirty != 0L) {
                LiveData buttonVisibleData;
                if (viewModel != null) {
                    buttonVisibleData = viewModel.isNotBmi;
                } else {
                    buttonVisibleData = null;
                }
                // Starts hidden (8) and becomes visible (0) only when isNotBmi holds; a null
                // LiveData or a null value unboxes to false and keeps the button hidden.
                buttonVisibility = 8;
                updateLiveDataRegistration(8, buttonVisibleData);
                boolean buttonVisible = ViewDataBinding.safeUnbox(buttonVisibleData != null ? (Boolean) buttonVisibleData.getValue() : null);
                if (buttonDirty != 0L) {
                    dirtyFlags |= buttonVisible ? 0x200000L : 0x100000L;
                }
                if (buttonVisible) {
                    buttonVisibility = 0;
                }
            } else {
                buttonVisibility = 0;
            }
            // The unit is read here when the objective, minimum, maximum or unit changed: 0x38a01
            // is bits 1, 2048, 32768 and 512 plus the two high bits.
            if ((dirtyFlags & 0x38a01L) != 0L) {
                if (viewModel != null) {
                    unitData = viewModel.unit;
                } else {
                    unitData = null;
                }
                updateLiveDataRegistration(9, unitData);
                if (unitData != null) {
                    unit = (UnitOfMeasurement) unitData.getValue();
                } else {
                    unit = null;
                }
                // Formatted only when the objective mask matched, so a unit-only change also
                // reformats the objective.
                objectiveText = (dirtyFlags & 0x30201L) != 0L ? NumberFormatUtils.formatValue(objectiveValue, unit) : null;
            } else {
                objectiveText = null;
                unitData = null;
                unit = null;
            }
            // The current value comes from latestValue; presence sets 0x2000000, which formats it,
            // and absence sets 0x1000000, which leaves '-'.
            long currentDirty = dirtyFlags & 0x30600L;
            if (currentDirty != 0L) {
                LiveData currentData;
                if (viewModel != null) {
                    currentData = viewModel.latestValue;
                } else {
                    currentData = null;
                }
                updateLiveDataRegistration(10, currentData);
                if (currentData != null) {
                    currentValue = (Float) currentData.getValue();
                } else {
                    currentValue = null;
                }
                hasCurrentValue = currentValue != null;
                if (currentDirty != 0L) {
                    if (hasCurrentValue) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            } else {
                currentValue = null;
                hasCurrentValue = false;
            }
            if ((dirtyFlags & 0x30a00L) != 0L) {
                LiveData minValueData;
                if (viewModel != null) {
                    minValueData = viewModel.scaleFactor;
                } else {
                    minValueData = null;
                }
                updateLiveDataRegistration(11, minValueData);
                // The minimum here and the maximum below unbox a null value to 0 and format it,
                // unlike the current and last-period rows, which show '-' when the value is
                // missing.
                minValueText = NumberFormatUtils.formatValue(ViewDataBinding.safeUnbox(minValueData != null ? (Float) minValueData.getValue() : null), unit);
            } else {
                minValueText = null;
            }
            if ((dirtyFlags & 0x32000L) != 0L) {
                ObservableBoolean checkedState;
                if (viewModel != null) {
                    checkedState = viewModel.loading;
                } else {
                    checkedState = null;
                }
                // The loading flag is an ObservableBoolean, so it is registered with
                // updateRegistration rather than the LiveData variant.
                updateRegistration(13, checkedState);
                if (checkedState != null) {
                    checked = checkedState.get();
                } else {
                    checked = false;
                }
            } else {
                checked = false;
            }
            // The maximum comes from endOffset and, like the minimum, is formatted with the unit,
            // which is why bit 512 is in mask 0x38200.
            if ((dirtyFlags & 0x38200L) != 0L) {
                LiveData maxValueData;
                if (viewModel != null) {
                    maxValueData = viewModel.endOffset;
                } else {
                    maxValueData = null;
                }
                updateLiveDataRegistration(15, maxValueData);
                maxValueText = NumberFormatUtils.formatValue(ViewDataBinding.safeUnbox(maxValueData != null ? (Float) maxValueData.getValue() : null), unit);
            } else {
                maxValueText = null;
            }
        } else {
            maxValueText = null;
            minValueText = null;
            objectiveText = null;
            hasGoal = false;
            unitData = null;
            buttonVisibility = 0;
            currentValue = null;
            checked = false;
            lastPeriodValue = null;
            hasLastPeriodValue = false;
            goalVisibility = 0;
            unit = null;
            hasCurrentValue = false;
        }
        // Only a present last-period value is unboxed; otherwise the number stays 0 and is not
        // formatted.
        long lastPeriodPresent = dirtyFlags & 0x800000L;
        float lastPeriodNumber = lastPeriodPresent != 0L ? ViewDataBinding.safeUnbox(lastPeriodValue) : 0.0F;
        String lastPeriodText;
        // 0xa800000 joins the three present-value flags. For example, when only the goal flag (bit
        // 2) changed, mask 0x38a01 did not match and the unit is still null; with a goal present,
        // 0x8000000 is set, so the unit is read here before the goal text is formatted.
        if ((dirtyFlags & 0xa800000L) != 0L) {
            if (viewModel != null) {
                unitData = viewModel.unit;
            }
            updateLiveDataRegistration(9, unitData);
            if (unitData != null) {
                unit = (UnitOfMeasurement) unitData.getValue();
            }
            if (lastPeriodPresent != 0L) {
                lastPeriodText = NumberFormatUtils.formatValue(lastPeriodNumber, unit);
            } else {
                lastPeriodText = null;
            }
        } else {
            lastPeriodText = null;
        }
        String currentText = (dirtyFlags & 0x2000000L) != 0L ? NumberFormatUtils.formatValue(ViewDataBinding.safeUnbox(currentValue), unit) : null;
        String goalText;
        // The goal text is read from getCenter only when the goal flag holds, and that LiveData is
        // registered under id 14.
        if ((dirtyFlags & 0x8000000L) != 0L) {
            LiveData<Float> goalData;
            if (viewModel != null) {
                goalData = viewModel.getCenter();
            } else {
                goalData = null;
            }
            updateLiveDataRegistration(14, goalData);
            goalText = NumberFormatUtils.formatValue(ViewDataBinding.safeUnbox(goalData != null ? goalData.getValue() : null), unit);
        } else {
            goalText = null;
        }
        // The same pattern applies to the three rows below: a dirty row with no value, or a false
        // goal flag for the goal row, gets the '-' placeholder, while a row that is not dirty gets
        // null, and its setSubtitle call further down is skipped.
        long lastPeriodDirty = 0x30210L & dirtyFlags;
        if (lastPeriodDirty != 0L) {
            if (!hasLastPeriodValue) {
                lastPeriodText = "-";
            }
        } else {
            lastPeriodText = null;
        }
        long currentDirty = dirtyFlags & 0x30600L;
        if (currentDirty != 0L) {
            if (!hasCurrentValue) {
                currentText = "-";
            }
        } else {
            currentText = null;
        }
        long goalDirty = dirtyFlags & 0x34202L;
        if (goalDirty != 0L) {
            if (!hasGoal) {
                goalText = "-";
            }
        } else {
            goalText = null;
        }
        // Runs only on a full refresh, which includes the constructor's own invalidateAll call. It
        // installs the save click callback, the checkbox's two-way listener and the six row titles
        // from string resources.
        if ((0x20000L & dirtyFlags) != 0L) {
            this.saveButton.setOnClickListener(this.mCallback);
            this.firstInclude.setTitle(getRoot().getResources().getString(R.string.fragment_measurement_type_details_objective));
            CompoundButton checkBox = this.checkBox;
            InverseBindingListener listener = this.checkedListener;
            if (listener == null) {
                checkBox.setOnCheckedChangeListener(null);
            } else {
                CompoundButtonBindingAdapter.setListeners(checkBox, null, listener);
            }
            this.secondInclude.setTitle(getRoot().getResources().getString(R.string.view_word_goal));
            this.thirdInclude.setTitle(getRoot().getResources().getString(R.string.view_word_current));
            this.fourthInclude.setTitle(getRoot().getResources().getString(R.string.fragment_measurement_type_details_max_value));
            this.fifthInclude.setTitle(getRoot().getResources().getString(R.string.fragment_measurement_type_details_min_value));
            this.sixthInclude.setTitle(getRoot().getResources().getString(R.string.fragment_measurement_type_details_last_period));
        }
        if ((0x30100L & dirtyFlags) != 0L) {
            this.saveButton.setVisibility(buttonVisibility);
        }
        // One goal visibility value is applied to five views, so they appear and disappear
        // together.
        if ((dirtyFlags & 0x30002L) != 0L) {
            this.firstInclude.getRoot().setVisibility(goalVisibility);
            this.checkBox.setVisibility(goalVisibility);
            this.firstDivider.setVisibility(goalVisibility);
            this.secondInclude.getRoot().setVisibility(goalVisibility);
            this.secondDivider.setVisibility(goalVisibility);
        }
        if ((dirtyFlags & 0x30201L) != 0L) {
            this.firstInclude.setSubtitle(objectiveText);
        }
        // Pushes the loading flag into the checkbox; changes made by the user travel back through
        // checkedListener.
        if ((dirtyFlags & 0x32000L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
        }
        if (goalDirty != 0L) {
            this.secondInclude.setSubtitle(goalText);
        }
        if (currentDirty != 0L) {
            this.thirdInclude.setSubtitle(currentText);
        }
        if ((dirtyFlags & 0x38200L) != 0L) {
            this.fourthInclude.setSubtitle(maxValueText);
        }
        if ((dirtyFlags & 0x30a00L) != 0L) {
            this.fifthInclude.setSubtitle(minValueText);
        }
        if (lastPeriodDirty != 0L) {
            this.sixthInclude.setSubtitle(lastPeriodText);
        }
        // Each include is flushed after its title and subtitle were set above, so it shows the new
        // values in this same pass.
        executeBindingsOn(this.thirdInclude);
        executeBindingsOn(this.secondInclude);
        executeBindingsOn(this.firstInclude);
        executeBindingsOn(this.sixthInclude);
        executeBindingsOn(this.fourthInclude);
        executeBindingsOn(this.fifthInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Work counts as pending if this binding or any of the six includes has dirty bits.
        return this.thirdInclude.hasPendingBindings() || this.secondInclude.hasPendingBindings() || this.firstInclude.hasPendingBindings() || this.sixthInclude.hasPendingBindings() || this.fourthInclude.hasPendingBindings() || this.fifthInclude.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: 131072 is in every mask and also triggers the one-time
            // setup block in executeBindings.
            this.mDirtyFlags = 131072;
        }
        this.thirdInclude.invalidateAll();
        this.secondInclude.invalidateAll();
        this.firstInclude.invalidateAll();
        this.sixthInclude.invalidateAll();
        this.fourthInclude.invalidateAll();
        this.fifthInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 38 is the same id that setViewModel notifies; any other id returns false.
        if (38 == variableId) {
            setViewModel((MeasurementTypeDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
