/*
 * Binds a water-intake screen's views to a WaterIntakeViewModel. The screen shows the view model's
 * daily total, latest log entry, unit, refreshing flag and empty flag in text views, a
 * swipe-refresh layout and an empty label. Each change source sets one bit in mDirtyFlags:
 * onFieldChange for registered observables, setViewModel, or invalidateAll. executeBindings later
 * takes and clears those bits and updates only the views whose inputs are dirty. The add button
 * and the refresh gesture come back through onItemClick and onRefresh, which post an event or
 * start a fetch on the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.TextBindingAdapter;
import view.listeners.ClickListener;
import view.listeners.RefreshListener;
import co.torravel.ikarian.R;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.enums.WaterIntake;
import co.torravel.nutrium.waterintake.view.WaterIntakeViewModel;
import entity.WaterIntakeLogEntity;
import app.event.Event;
import handles.Handle;
import app.callbacks2.ViewModelObserver;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ruesga.timelinechart.TimelineChartView;

import java.time.LocalDate;
import java.time.LocalTime;

import java.text.DecimalFormat;

public final class ActivityWaterIntakeBinding extends WaterIntakeFragmentBinding implements ClickListener.Callback, RefreshListener.Host {

    /**
     * Maps the ids of views that have no binding expression to their slot in the bindings array,
     * after the tagged slots 0 to 7. Slot 8 is the included toolbar's root, which
     * requireToolbarViews checks, and slots 9 to 15 hold the other views, giving the 16 slots
     * passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_water_intake_tb_toolbar, 8);
        sViewsWithIds.put(R.id.activity_water_intake_time_graph, 9);
        sViewsWithIds.put(R.id.activity_water_intake_line, 10);
        sViewsWithIds.put(R.id.activity_water_intake_line_vertical, 11);
        sViewsWithIds.put(R.id.card_summary_element_tv_description, 12);
        sViewsWithIds.put(R.id.card_summary_element_tv_goal_description, 13);
        sViewsWithIds.put(R.id.activity_water_intake_line_above, 14);
        sViewsWithIds.put(R.id.activity_water_intake_rv_daily_records, 15);
    }

    /**
     * Both listeners are built with this binding as their callback target. They are attached to
     * the views only during a full rebind (bit 64).
     */
    public final ClickListener mClickCallback;
    public final RefreshListener mRefreshCallback;
    /**
     * Pending-work bits: 1 water intake, 2 log entry, 4 unit, 8 refreshing, 16 empty, 32 view
     * model replaced, 64 full invalidation. Higher bits are set only on the local copy inside
     * executeBindings, to record which null or non-null branch each value took. Every read and
     * write locks on this binding.
     */
    public long mDirtyFlags;

    public ActivityWaterIntakeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                requireToolbarViews(ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds)));
    }

    /**
     * Casts the mapped slots to the view types the superclass expects; a slot holding another view
     * type fails here with ClassCastException.
     */
    private ActivityWaterIntakeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (FloatingActionButton) bindings[7]
                , (SwipeRefreshLayout) bindings[1]
                , (AppCompatTextView) bindings[6]
                , (RecyclerView) bindings[15]
                , (TimelineChartView) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        // Starts with every bit set; invalidateAll at the end of the constructor then replaces
        // this with bit 64 alone.
        this.mDirtyFlags = -1L;
        // Each bound view carried a tag that mapBindings used to place it in the array; the tag is
        // cleared once the view is held in a field.
        this.addButton.setTag(null);
        this.refreshLayout.setTag(null);
        this.emptyText.setTag(null);
        this.todayLabel.setTag(null);
        this.goalText.setTag(null);
        this.amountText.setTag(null);
        this.unitText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under the library's dataBinding tag key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mClickCallback = new ClickListener(this, 2);
        this.mRefreshCallback = new RefreshListener(this);
        // Marks everything dirty and schedules the first rebind, which also attaches the click and
        // refresh listeners.
        this.invalidateAll();
    }

    // The included toolbar layout must contain both its title and its toolbar view.
    private static Object[] requireToolbarViews(Object[] bindings) {
        // Returns the array unchanged when no toolbar root was mapped. Otherwise the title is
        // checked first, so when both views are absent the error names the title id.
        if (bindings[8] != null) {
            View toolbarRoot = (View) bindings[8];
            int missingId = R.id.water_intake_toolbar_et_title;
            if ((TextView) ViewBindings.findChildViewById(toolbarRoot, R.id.water_intake_toolbar_et_title) != null) {
                if ((Toolbar) ViewBindings.findChildViewById(toolbarRoot, R.id.water_intake_toolbar_t_toolbar) != null) {
                    return bindings;
                }
                missingId = R.id.water_intake_toolbar_t_toolbar;
            }
            // Resolves the missing id to its resource name for the exception message; for example,
            // a missing toolbar view reports the name of water_intake_toolbar_t_toolbar.
            String resourceName = toolbarRoot.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return bindings;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each registration slot to its handler: 0 water intake, 1 log entry, 2 unit, 3
        // refreshing, 4 empty, matching the slots used in executeBindings. An unknown slot yields
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelWaterIntake((LiveData) object, fieldId);
            case 1:
                return this.onChangeViewModelLogEntry((LiveData) object, fieldId);
            case 2:
                return this.onChangeViewModelUnit((LiveData) object, fieldId);
            case 3:
                return this.onChangeViewModelRefreshing((ObservableBoolean) object, fieldId);
            case 4:
                return this.onChangeViewModelEmpty((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelWaterIntake(LiveData<WaterIntake> Object, int Fieldid) {
        // Only field id 0, a change of the whole value, marks the water-intake bit; any other id
        // is ignored and returns false.
        if (Fieldid != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
    }

    private boolean onChangeViewModelLogEntry(LiveData<WaterIntakeLogEntity> Object, int Fieldid) {
        // Same rule as the water-intake handler, here setting bit 2 for the log entry.
        if (Fieldid != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
    }

    private boolean onChangeViewModelUnit(LiveData<UnitOfMeasurement> Object, int Fieldid) {
        if (Fieldid != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
    }

    /**
     * For the ObservableBoolean the same id-0 rule sets bit 8, which feeds only the refresh
     * indicator.
     */
    private boolean onChangeViewModelRefreshing(ObservableBoolean Object, int Fieldid) {
        if (Fieldid != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
    }

    private boolean onChangeViewModelEmpty(LiveData<Boolean> Object, int Fieldid) {
        if (Fieldid != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
    }

    @Override
    public final void setViewModel(WaterIntakeViewModel viewModel) {
        // Bit 32 is in every value mask (0x65, 0x66, 0x68, 0x70), so a new view model makes the
        // next pass re-read and re-register all of its observables.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        // 38 is the same variable id that setVariable accepts.
        this.notifyPropertyChanged(38);
        this.requestRebind();
    }

    @Override
    public final void onItemClick(int id) {
        WaterIntakeViewModel viewModel = this.viewModel;
        // Does nothing without a view model. Otherwise it joins the selected date with the current
        // clock time, so date D and time 14:05 give D at 14:05, and posts the result as an Event
        // with postValue.
        if ((viewModel != null ? 1 : 0) != 0) {
            LiveData data = viewModel.selectedDate;

            if ((data != null ? 1 : 0) != 0) {
                LocalDate value = (LocalDate) data.getValue();
                viewModel.events.postValue(new Event<>(value.atTime(LocalTime.now())));
            }
        }

    }

    @Override
    public final void onRefresh() {
        WaterIntakeViewModel viewModel = this.viewModel;
        if ((viewModel != null ? 1 : 0) != 0) {
            // Opens a session handle, attaches an observer to the bus under its key, requests a
            // forced fetch, then closes the handle. The observer is therefore in place before
            // fetch(true) runs.
            Handle session = viewModel.session.open();
            viewModel.bus.observe(session.key(), new ViewModelObserver(viewModel, 1));
            viewModel.fetch(true);
            session.close();
        }

    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears the pending bits under the lock, so changes that arrive during this
        // pass set fresh bits that are kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        WaterIntakeViewModel viewModel = this.viewModel;
        WaterIntake waterIntake;
        boolean waterIntakeNull;
        WaterIntakeLogEntity logEntry;
        boolean logEntryNull;
        boolean refreshing;
        int emptyVisibility;
        // 0x7f covers bits 1 to 64; when none is set, all values keep their null or false
        // defaults.
        if ((0x7fL & dirtyFlags) != 0L) {
            // 0x65 is bits 1, 4, 32 and 64: the daily total is re-read when it, the unit or the
            // view model changes, or when everything is invalidated.
            long waterIntakeDirty = dirtyFlags & 0x65L;
            if (waterIntakeDirty != 0L) {
                LiveData waterIntakeValue = viewModel != null ? viewModel.waterIntake : null;
                this.updateLiveDataRegistration(0, waterIntakeValue);
                waterIntake = waterIntakeValue != null ? (WaterIntake) waterIntakeValue.getValue() : null;
                waterIntakeNull = waterIntake == null;
                if (waterIntakeDirty != 0L) {
                    // Records the branch for later steps: 0x100000 when the total is null, 0x80000
                    // when it is present.
                    dirtyFlags |= waterIntakeNull ? 1048576L : 524288L;
                }
            } else {
                waterIntake = null;
                waterIntakeNull = false;
            }
            long logEntryDirty = dirtyFlags & 0x66L;
            if (logEntryDirty != 0L) {
                LiveData logEntryValue = viewModel != null ? viewModel.logEntry : null;
                this.updateLiveDataRegistration(1, logEntryValue);
                logEntry = logEntryValue != null ? (WaterIntakeLogEntity) logEntryValue.getValue() : null;
                logEntryNull = logEntry == null;
                if (logEntryDirty != 0L) {
                    // Likewise, 0x4000 marks a null log entry and 0x2000 a present one.
                    dirtyFlags |= logEntryNull ? 16384L : 8192L;
                }
            } else {
                logEntry = null;
                logEntryNull = false;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                ObservableBoolean refreshingValue = viewModel != null ? viewModel.refreshing : null;
                this.updateRegistration(3, refreshingValue);
                refreshing = refreshingValue != null ? refreshingValue.get() : false;
            } else {
                refreshing = false;
            }
            long emptyDirty = dirtyFlags & 0x70L;
            if (emptyDirty != 0L) {
                LiveData emptyValue = viewModel != null ? viewModel.empty : null;
                this.updateLiveDataRegistration(4, emptyValue);
                // safeUnbox turns a missing or null value into false, so an unset flag hides the
                // empty label.
                boolean empty = ViewDataBinding.safeUnbox(emptyValue != null ? (Boolean) emptyValue.getValue() : null);
                if (emptyDirty != 0L) {
                    dirtyFlags |= empty ? 256L : 128L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so the empty label shows only when the
                // flag is true.
                if (!empty) {
                    emptyVisibility = 8;
                } else {
                    emptyVisibility = 0;
                }
            } else {
                emptyVisibility = 0;
            }
        } else {
            waterIntake = null;
            waterIntakeNull = false;
            refreshing = false;
            logEntry = null;
            emptyVisibility = 0;
            logEntryNull = false;
        }

        LiveData unit;
        UnitOfMeasurement unitValue;
        boolean unitNull;
        // 0x82000 combines the two "present" bits, so the unit is read and registered in slot 2
        // only when the total or the log entry exists.
        if ((0x82000L & dirtyFlags) != 0L) {
            unit = viewModel != null ? viewModel.unit : null;
            this.updateLiveDataRegistration(2, unit);
            unitValue = unit != null ? (UnitOfMeasurement) unit.getValue() : null;
            unitNull = unitValue == null;
        } else {
            unit = null;
            unitValue = null;
            unitNull = false;
        }

        long logEntryDirty = dirtyFlags & 0x66L;
        boolean logEntryOrUnitNull;
        if (logEntryDirty != 0L) {
            // A null log entry or unit makes that row show "-" and sets bits 0x400 and 0x40000;
            // otherwise bits 0x200 and 0x20000 enable formatting below.
            logEntryOrUnitNull = logEntryNull ? true : unitNull;
            if (logEntryDirty != 0L) {
                if (logEntryOrUnitNull) {
                    dirtyFlags = dirtyFlags | 0x400L | 0x40000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x200L | 0x20000L;
                }
            }
        } else {
            logEntryOrUnitNull = false;
        }

        long waterIntakeDirty = dirtyFlags & 0x65L;
        boolean waterIntakeOrUnitNull;
        if (waterIntakeDirty != 0L) {
            // Same choice for the daily total: bits 0x1000 and 0x10000 when it or the unit is
            // null, 0x800 and 0x8000 otherwise.
            waterIntakeOrUnitNull = waterIntakeNull ? true : unitNull;
            if (waterIntakeDirty != 0L) {
                if (waterIntakeOrUnitNull) {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x10000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800L | 0x8000L;
                }
            }
        } else {
            waterIntakeOrUnitNull = false;
        }

        String cardWaterSettingAmountUnitLabel;
        String cardWaterForValueDateValue;
        String cardWaterForValueDateValueMl;
        // 0x28a00 is the union of the four "can format" bits; the unit is re-read and slot 2
        // re-registered before any formatting.
        if ((dirtyFlags & 0x28a00L) != 0L) {
            if (viewModel != null) {
                unit = viewModel.unit;
            }
            this.updateLiveDataRegistration(2, unit);
            if (unit != null) {
                unitValue = (UnitOfMeasurement) unit.getValue();
            }
            // Converts from millilitres and formats with the "#.#" pattern, so at most one decimal
            // place is shown.
            cardWaterSettingAmountUnitLabel = (dirtyFlags & 0x20000L) != 0L
                    ? new DecimalFormat("#.#").format(UnitOfMeasurement.MILLILITER.convert(logEntry.quantityInMilliliters, unitValue))
                    : null;
            // Same conversion for the daily total: a converted value of 2.0 prints "2", and 1.75
            // prints "1.8" because DecimalFormat rounds half-even.
            cardWaterForValueDateValue = (dirtyFlags & 0x8000L) != 0L
                    ? new DecimalFormat("#.#").format(UnitOfMeasurement.MILLILITER.convert(waterIntake.getVolumeMl(), unitValue))
                    : null;
            // 0xa00 combines the two "present" bits, so the unit label is looked up when either
            // row can be formatted.
            if ((0xa00L & dirtyFlags) != 0L && unitValue != null) {
                cardWaterForValueDateValueMl = unitValue.getLabel();
            } else {
                cardWaterForValueDateValueMl = null;
            }
        } else {
            cardWaterSettingAmountUnitLabel = null;
            cardWaterForValueDateValue = null;
            cardWaterForValueDateValueMl = null;
        }

        long logEntryTextDirty = 0x66L & dirtyFlags;
        String logEntryUnitLabel;
        if (logEntryTextDirty != 0L) {
            // Copies the unit label for the log-entry row before the total's step below may
            // replace the shared variable with "-". A missing total therefore does not blank the
            // log entry's unit.
            logEntryUnitLabel = logEntryOrUnitNull ? "-" : cardWaterForValueDateValueMl;
            if (logEntryOrUnitNull) {
                cardWaterSettingAmountUnitLabel = "-";
            }
        } else {
            cardWaterSettingAmountUnitLabel = null;
            logEntryUnitLabel = null;
        }

        long waterIntakeTextDirty = 0x65L & dirtyFlags;
        // When the total or the unit is null, both the total's amount and its unit read "-". For
        // example, a null total with a present log entry shows "-" twice for the total and real
        // values for the log entry.
        if (waterIntakeTextDirty != 0L) {
            if (waterIntakeOrUnitNull) {
                cardWaterForValueDateValueMl = "-";
            }
            if (waterIntakeOrUnitNull) {
                cardWaterForValueDateValue = "-";
            }
        } else {
            cardWaterForValueDateValue = null;
            cardWaterForValueDateValueMl = null;
        }

        if ((0x40L & dirtyFlags) != 0L) {
            // Listeners are attached only on a full invalidation (bit 64), such as the one the
            // constructor triggers, so setting a new view model does not re-attach them.
            this.addButton.setOnClickListener(this.mClickCallback);
            this.refreshLayout.setOnRefreshListener(this.mRefreshCallback);
        }

        if ((0x68L & dirtyFlags) != 0L) {
            this.refreshLayout.setRefreshing(refreshing);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            this.emptyText.setVisibility(emptyVisibility);
        }
        if (logEntryTextDirty != 0L) {
            // todayLabel receives the log entry's unit label and goalText receives its formatted
            // amount.
            TextBindingAdapter.setText(this.todayLabel, logEntryUnitLabel);
            TextBindingAdapter.setText(this.goalText, cardWaterSettingAmountUnitLabel);
        }
        if (waterIntakeTextDirty != 0L) {
            // amountText and unitText receive the daily total and its unit.
            TextBindingAdapter.setText(this.amountText, cardWaterForValueDateValue);
            TextBindingAdapter.setText(this.unitText, cardWaterForValueDateValueMl);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the bits; 64 alone suffices because every mask above
            // includes it.
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 38, the view model, is accepted; any other id returns false and leaves
        // state unchanged.
        if (38 == variableId) {
            setViewModel((WaterIntakeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
