/*
 * Binds a physical-activity record form. The activity name from the view model's activity LiveData
 * goes into firstInput, and a mapped support flag sets firstInputLayout's visibility. The date,
 * value, count and energy texts from the InputState held in listener go into the second to fifth
 * inputs. Three inverse watchers parse edits in the third, fourth and fifth inputs back into that
 * InputState. onFieldChange turns InputState property changes and LiveData updates into dirty
 * bits. setListener registers the InputState at once, while both LiveData sources are registered
 * during executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.physicalactivity.PhysicalActivityNames;
import app.physicalactivity2.ActivityFieldExtractor;
import adapters.TextBindingAdapter;
import co.torravel.ikarian.R;
import co.torravel.nutrium.physicalactivity.PhysicalActivity;
import co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivityRecordViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.time.LocalDateTime;
import java.time.format.FormatStyle;

import java.text.ParseException;
import java.util.Objects;

import hq.SearchUtils;
import utility.DateTimeUtils;

public final class PhysicalActivityRecordBindingImpl extends AbstractPhysicalActivityRecordBinding  {

    /**
     * mapBindings fills twelve slots; views 0–6 come from binding tags, and these five ids are
     * located into indices 7–11.
     */
    public static final SparseIntArray sparseIds;
    static {
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.activity_physical_activity_record_g_vertical, 7);
        sparseIds.put(R.id.activity_physical_activity_record_til_physical, 8);
        sparseIds.put(R.id.activity_physical_activity_record_til_date, 9);
        sparseIds.put(R.id.activity_physical_activity_record_til_duration, 10);
        sparseIds.put(R.id.activity_physical_activity_record_til_energy, 11);
    }

    /**
     * Inverse half of the value binding for thirdInput. When the text differs from valueText, it
     * stores the text and parses it into value, notifying property 14 on change. Blank text clears
     * a held value and also notifies 14.
     */
    public InverseBindingListener valueWatcher =
            new InverseBindingListener() {
                @Override
                public final void onChange() {
                    String callbackArg0 = TextBindingAdapter.getText(thirdInput);
                    PhysicalActivityRecordViewModel.InputState inputState = listener;
                    // localize variables for thread safety
                    boolean listenerHasValue = (inputState) != null;
                    boolean listenerHasValue_3 = listenerHasValue;
                    // Skips text equal to valueText, so the text written back by executeBindings
                    // is not parsed again.
                    boolean listenerHasValue_1 = listenerHasValue_3 && !Objects.equals(callbackArg0, inputState.valueText);
                    if(listenerHasValue_1) {
                        inputState.valueText = callbackArg0;

                        try {
                            // Commas become dots first, so with a dot-decimal format "45,5" is
                            // parsed as 45.5.
                            float parsedFloat = inputState.numberFormat.parse(callbackArg0.replaceAll(",", ".")).floatValue();
                            boolean differentValue = !Objects.equals(parsedFloat, inputState.value);
                            if(differentValue) {
                                inputState.value = parsedFloat;

                                inputState.notifyPropertyChanged(14);
                            }
                        } catch (ParseException e) {
                            boolean canCreateEmptyFloat = SearchUtils.isBlank(callbackArg0) && inputState.value != null;
                            if(canCreateEmptyFloat) {
                                inputState.value = null;

                                inputState.notifyPropertyChanged(14);
                            }
                        }
                    }
                }
            };
    /**
     * Inverse half of the count binding for fourthInput. New text is stored in countText and
     * parsed. A changed whole number goes to setCount, and blank text clears count.
     */
    public InverseBindingListener countWatcher =
            new InverseBindingListener() {
                @Override
                public final void onChange() {
                    String callbackArg0 = TextBindingAdapter.getText(fourthInput);
                    PhysicalActivityRecordViewModel.InputState inputState = listener;
                    // localize variables for thread safety
                    boolean listenerHasValue = (inputState) != null;
                    boolean listenerHasValue_3 = listenerHasValue;
                    boolean listenerHasValue_1 = listenerHasValue_3 && !Objects.equals(callbackArg0, inputState.countText);
                    if(listenerHasValue_1) {
                        inputState.countText = callbackArg0;

                        try {
                            // No comma replacement happens here, and intValue drops any fraction
                            // the format parses, so a parsed 2.7 becomes 2.
                            int parsedInt = inputState.numberFormat.parse(callbackArg0).intValue();
                            boolean differentValue = !Objects.equals(parsedInt, inputState.count);
                            if(differentValue) {
                                inputState.setCount(parsedInt, true);
                            }
                        } catch (ParseException e) {
                            boolean canCreateEmptyInt = SearchUtils.isBlank(callbackArg0) && inputState.count != null;
                            if(canCreateEmptyInt) {
                                inputState.count = null;

                                // The count is cleared before recalculate, and property 15 is
                                // notified after it. That maps to bit 0x20, which rebinds only
                                // fourthInput's text.
                                inputState.recalculate();
                                inputState.notifyPropertyChanged(15);
                            }
                        }
                    }
                }
            };
    /**
     * Inverse half of the energy binding for fifthInput. It mirrors countWatcher, but passes a
     * changed value to setEnergy. Clearing on blank text notifies property 16 without a
     * recalculation.
     */
    public InverseBindingListener energyWatcher =
            new InverseBindingListener() {
                @Override
                public final void onChange() {
                    String callbackArg0 = TextBindingAdapter.getText(fifthInput);
                    PhysicalActivityRecordViewModel.InputState inputState = listener;
                    // localize variables for thread safety
                    boolean listenerHasValue = (inputState) != null;
                    boolean listenerHasValue_3 = listenerHasValue;
                    boolean listenerHasValue_1 = listenerHasValue_3 && !Objects.equals(callbackArg0, inputState.energyText);
                    if(listenerHasValue_1) {
                        inputState.energyText = callbackArg0;

                        try {
                            int parsedInt = inputState.numberFormat.parse(callbackArg0).intValue();
                            boolean differentValue = !Objects.equals(parsedInt, inputState.energy);
                            if(differentValue) {
                                inputState.setEnergy(parsedInt);
                            }
                        } catch (ParseException e) {
                            boolean canCreateEmptyInt = SearchUtils.isBlank(callbackArg0) && inputState.energy != null;
                            if(canCreateEmptyInt) {
                                inputState.energy = null;

                                inputState.notifyPropertyChanged(16);
                            }
                        }
                    }
                }
            };

    /**
     * Bits: 0x1 listener set or all its properties, 0x2 activity LiveData, 0x4 support LiveData,
     * 0x8 view model set, 0x10/0x20/0x40/0x80 properties 12/15/16/14, 0x100 full rebind.
     * executeBindings adds 0x200–0x1000 to its local copy only.
     */
    public long dirtyFlags = -1;

    public PhysicalActivityRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sparseIds));
    }
    private PhysicalActivityRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The array order differs from field order: index 6 is thirdInput, 3 fourthInput, 4
        // fifthInput, 5 firstInputLayout, and 11 the last id-located layout.
        super(bindingComponent, root,
                (ConstraintLayout) views[0],
                (TextInputEditText) views[1],
                (TextInputEditText) views[2],
                (TextInputEditText) views[6],
                (TextInputEditText) views[3],
                (TextInputEditText) views[4],
                (TextInputLayout) views[5],
                (TextInputLayout) views[11]
        );
        rootLayout.setTag(null);
        firstInput.setTag(null);
        secondInput.setTag(null);
        thirdInput.setTag(null);
        fourthInput.setTag(null);
        fifthInput.setTag(null);
        firstInputLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x100 is in every mask, so one pass rebinds every view and installs all three
            // watchers.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId) {
        switch(localFieldId) {
            // Slot 0 is the InputState from setListener, slot 1 the activity LiveData and slot 2
            // the mapped support LiveData.
            case 0 : return onChangeListener((PhysicalActivityRecordViewModel.InputState) object, fieldId);
            case 1 : return onChangeViewModelActivity((LiveData)object, fieldId);
            case 2 : return onChangeViewModelActivityIsSupported((LiveData)object, fieldId);
        }
        return false;
    }
    private boolean onChangeListener(PhysicalActivityRecordViewModel.InputState listener, int fieldId) {
        // Each InputState property gets its own bit, so a change to one field rebinds only its own
        // text, apart from fieldId 0, which covers all.
        if (fieldId == 12) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActivity(LiveData<PhysicalActivity> ViewModelActivity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActivityIsSupported(LiveData<Boolean> ViewModelActivityIsSupported, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setListener(PhysicalActivityRecordViewModel.InputState Listener) {
        // Registration comes before storing, so property changes on the new InputState reach
        // onChangeListener and the old one is no longer observed.
        updateRegistration(0, Listener);
        this.listener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }
    @Override
    public final void setViewModel(PhysicalActivityRecordViewModel ViewModel) {
        // No registration here; the activity LiveData and the mapped LiveData are registered in
        // slots 1 and 2 during executeBindings.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PhysicalActivityRecordViewModel.InputState listener = this.listener;
        PhysicalActivityRecordViewModel viewModel = this.viewModel;
        String listenerValueText;
        String listenerDateText;
        String listenerCountText;
        String listenerEnergyText;
        // 0x1f1 covers all listener bits. Each branch below checks its own field's bit plus 0x1
        // and 0x100. Example: a notified property 15 sets 0x20, which matches only 0x121, so only
        // the count text is refreshed and rewritten.
        if ((dirtyFlags & 0x1f1L) != 0) {
            if ((dirtyFlags & 0x181L) != 0 && listener != null) {
                // refresh runs before each text read. On a full rebind all three branches match,
                // so it runs three times in one pass.
                listener.refresh();
                listenerValueText = listener.valueText;
            } else {
                listenerValueText = null;
            }
            LocalDateTime listenerDate;
            if ((dirtyFlags & 0x111L) != 0 && listener != null && (listenerDate = listener.date) != null) {
                // Only the date part of the LocalDateTime is shown, in the short localized style.
                listenerDateText = DateTimeUtils.formatLocalizedDate(FormatStyle.SHORT, listenerDate.toLocalDate());
            } else {
                listenerDateText = null;
            }
            if ((dirtyFlags & 0x121L) != 0 && listener != null) {
                listener.refresh();
                listenerCountText = listener.countText;
            } else {
                listenerCountText = null;
            }
            if ((dirtyFlags & 0x141L) != 0 && listener != null) {
                listener.refresh();
                listenerEnergyText = listener.energyText;
            } else {
                listenerEnergyText = null;
            }
        } else {
            listenerEnergyText = null;
            listenerValueText = null;
            listenerDateText = null;
            listenerCountText = null;
        }
        int activityHasValue;
        PhysicalActivity viewModelActivityValue;
        int visibility;
        if ((dirtyFlags & 0x10eL) != 0) {
            long activityFlags = dirtyFlags & 0x10aL;
            if (activityFlags != 0) {
                LiveData viewModelActivity;
                if (viewModel != null) {
                    viewModelActivity = viewModel.activity;
                } else {
                    viewModelActivity = null;
                }
                activityHasValue = 1;
                // Observes the activity LiveData in slot 1. activityHasValue starts at 1 and drops
                // to 0 when its value is null, which picks bit 0x800 or 0x1000 on the local flags.
                updateLiveDataRegistration(1, viewModelActivity);
                if (viewModelActivity != null) {
                    viewModelActivityValue = (PhysicalActivity) viewModelActivity.getValue();
                } else {
                    viewModelActivityValue = null;
                }
                if (viewModelActivityValue == null) {
                    activityHasValue = 0;
                }
                if (activityFlags != 0) {
                    if (activityHasValue != 0) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                viewModelActivityValue = null;
                activityHasValue = 0;
            }
            long supportedFlags = dirtyFlags & 0x10cL;
            if (supportedFlags != 0) {
                LiveData viewModelActivityIsSupported;
                if (viewModel != null) {
                    // A new mapped LiveData is built on each pass that matches 0x10c, and
                    // updateLiveDataRegistration swaps slot 2 over to it.
                    viewModelActivityIsSupported = androidx.lifecycle.Transformations.map(viewModel.activity, ActivityFieldExtractor.ACTIVITY_EXTRACTOR);
                } else {
                    viewModelActivityIsSupported = null;
                }
                updateLiveDataRegistration(2, viewModelActivityIsSupported);
                // safeUnbox turns a missing value into false. Visibility is then 0x8 (GONE) unless
                // the mapped value is true, which gives 0x0 (VISIBLE).
                boolean viewModelActivityIsSupportedValue = ViewDataBinding.safeUnbox(viewModelActivityIsSupported != null ? (Boolean) viewModelActivityIsSupported.getValue() : null);
                if (supportedFlags != 0) {
                    dirtyFlags |= viewModelActivityIsSupportedValue ? 0x400L : 0x200L;
                }
                visibility = viewModelActivityIsSupportedValue ? 0x0 : 0x8;
            } else {
                visibility = 0;
            }
        } else {
            viewModelActivityValue = null;
            visibility = 0;
            activityHasValue = 0;
        }
        // The name is looked up only when bit 0x1000 was chosen above. With activity bits dirty
        // and no activity it becomes "". Without activity bits it stays null and firstInput is not
        // written.
        String activityName = (dirtyFlags & 0x1000L) != 0 ? PhysicalActivityNames.getPhysicalActivityName(viewModelActivityValue) : null;
        long activityFlags = dirtyFlags & 0x10aL;
        if (activityFlags != 0) {
            // no activity selected yet: show an empty field
            if (activityHasValue == 0) {
                activityName = "";
            }
        } else {
            activityName = null;
        }
        if (activityFlags != 0) {
            TextBindingAdapter.setText(firstInput, activityName);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            TextBindingAdapter.setText(secondInput, listenerDateText);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextBindingAdapter.setText(thirdInput, listenerValueText);
        }
        // Watchers are attached only on a full rebind, after thirdInput's text has been set in the
        // same pass.
        if ((dirtyFlags & 0x100L) != 0) {
            TextBindingAdapter.setTextWatcher(thirdInput, valueWatcher);
            TextBindingAdapter.setTextWatcher(fourthInput, countWatcher);
            TextBindingAdapter.setTextWatcher(fifthInput, energyWatcher);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            TextBindingAdapter.setText(fourthInput, listenerCountText);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            TextBindingAdapter.setText(fifthInput, listenerEnergyText);
        }
        if ((dirtyFlags & 0x10cL) != 0) {
            firstInputLayout.setVisibility(visibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 23 sets the InputState listener and id 38 the view model; any other id returns false.
        if (23 == variableId) {
            setListener((PhysicalActivityRecordViewModel.InputState) variable);
        }
        else if (38 == variableId) {
            setViewModel((PhysicalActivityRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
