/*
 * Binds the water-intake form screen: date, time and quantity text come from the WaterIntakeForm,
 * and the quantity suffix from the view model's unit-of-measurement LiveData. Each bit of
 * dirtyFlags marks one source (1 unit, 2 whole form, 4 view model, 8, 16 and 32 form properties
 * 35, 12 and 32, 64 invalidateAll), and executeBindings refreshes only views whose mask hits a set
 * bit. Typing in the quantity field runs textAttrChanged, which parses the text back into the form
 * and notifies property 35, feeding the same path. setIntake must register the form before its
 * changes reach onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TextBindingAdapter;

import co.torravel.ikarian.R;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.waterintakelog.view.RecordWaterIntakeViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.time.LocalDateTime;
import java.time.format.FormatStyle;

import java.text.ParseException;
import java.util.Locale;
import java.util.Objects;

import hq.SearchUtils;

import utility.DateTimeUtils;

public final class RecordWaterIntakeFragmentBinding extends RecordWaterIntakeBinding {

    /**
     * Ids of views without expressions, held in slots 5 to 10 of the 11-slot binding array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_record_water_intake_g_vertical, 5);
        sViewsWithIds.put(R.id.activity_record_water_intake_tv_tag, 6);
        sViewsWithIds.put(R.id.activity_record_water_intake_rv_liquid_containers, 7);
        sViewsWithIds.put(R.id.activity_record_water_intake_v_line, 8);
        sViewsWithIds.put(R.id.activity_record_water_intake_til_date, 9);
        sViewsWithIds.put(R.id.activity_record_water_intake_til_time, 10);
    }

    /**
     * Inverse binding for the quantity field; only text that differs from the stored source is
     * processed, so rebinding the field with the current source does nothing here.
     */
    public InverseBindingListener
            textAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextBindingAdapter.getText(quantityEditText);

            final RecordWaterIntakeViewModel.WaterIntakeForm WaterIntakeForm = RecordWaterIntakeFragmentBinding.this.intakeData;
            if ((WaterIntakeForm != null)) {
                if (!Objects.equals(textValue, WaterIntakeForm.source)) {
                    WaterIntakeForm.source = textValue;
                    try {
                        // intValue drops any fraction the format accepts; e.g. text 250 with no
                        // prior quantity sets quantity 250, reformats source, and notifies 35,
                        // which sets dirty bit 8 and rewrites the field.
                        final Integer value = WaterIntakeForm.rootFormat.parse(textValue).intValue();
                        if (!Objects.equals(value, WaterIntakeForm.quantity)) {
                            WaterIntakeForm.quantity = value;
                            WaterIntakeForm.source = WaterIntakeForm.quantityFormat.format(value);
                            WaterIntakeForm.notifyPropertyChanged(35);
                            WaterIntakeForm.validate();
                        }
                    } catch (ParseException e) {
                        // Blank text clears the quantity; other unparseable text keeps the
                        // previous quantity while source holds what was typed.
                        if (SearchUtils.isBlank(textValue)) {
                            if (WaterIntakeForm.quantity != null) {
                                WaterIntakeForm.quantity = null;
                                WaterIntakeForm.notifyPropertyChanged(35);
                                WaterIntakeForm.validate();
                            }
                        }
                    }
                }
            }
        }
    };
    /**
     * Begins at -1, then the constructor's invalidateAll sets 64, so the first pass binds every
     * view and installs the watcher.
     */
    public long dirtyFlags = -1;

    public RecordWaterIntakeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private RecordWaterIntakeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TextInputEditText) bindings[3],
                (TextInputEditText) bindings[4],
                (TextInputEditText) bindings[2],
                (RecyclerView) bindings[7],
                (TextInputLayout) bindings[1]);

        dateEditText.setTag(null);
        timeEditText.setTag(null);
        quantityEditText.setTag(null);
        quantityInputLayout.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and cleared under the lock so changes arriving mid-pass set new bits for the
            // next rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        RecordWaterIntakeViewModel.WaterIntakeForm intake = this.intakeData;
        RecordWaterIntakeViewModel viewModel = this.viewModel;

        boolean isQuantityNull = false;
        String suffixText = null;
        boolean isSourceNull = false;
        String timeString = null;
        boolean isTimeNull = false;
        String quantityFormatSource = null;
        String dateString = null;
        boolean isDateNull = false;

        // 122 is 64 | 32 | 16 | 8 | 2: any change that affects the date, time or quantity text.
        if ((dirtyFlags & 122L) != 0) {
            // 98 is 64 | 32 | 2, so the time is rebuilt on a full invalidation, a new form, or
            // property 32.
            if ((dirtyFlags & 98L) != 0) {
                LocalDateTime dateTime = intake != null ? intake.dateTime : null;
                // isTimeNull is true when dateTime is present; a null form or dateTime leaves the
                // time text null.
                isTimeNull = dateTime != null;
                if (isTimeNull) {
                    timeString = DateTimeUtils.formatShortTime(dateTime.toLocalTime());
                }
            }
            // 82 is 64 | 16 | 2, so property 12 (bit 16) drives the date.
            if ((dirtyFlags & 82L) != 0) {
                LocalDateTime dateTime = intake != null ? intake.dateTime : null;
                isDateNull = dateTime != null;
                if (isDateNull) {
                    dateString = DateTimeUtils.formatLocalizedDate(FormatStyle.SHORT, dateTime.toLocalDate());
                }
            }
            // 74 is 64 | 8 | 2, so property 35 (bit 8) drives the quantity text.
            if ((dirtyFlags & 74L) != 0) {
                isQuantityNull = intake != null;
                if (isQuantityNull) {
                    final Locale defaultLocale = Locale.getDefault();
                    // Rebuilds the number format when the default locale differs from the form's,
                    // so a locale change reformats the stored quantity; a form whose locale is
                    // still null also fails this check and gets its format here.
                    boolean localeChanged = !defaultLocale.equals(intake.locale);
                    if (localeChanged) {
                        intake.locale = defaultLocale;
                        intake.quantityFormat = intake.createNumberFormat(defaultLocale);

                        final Integer quantity = intake.quantity;
                        isSourceNull = quantity != null;
                        if (isSourceNull) {
                            intake.source = intake.quantityFormat.format(quantity);
                            // The notify sets bit 8 again through onChangeIntakeData, but source
                            // is read right after, so this pass already shows the new text.
                            intake.notifyPropertyChanged(35);
                        }
                    }
                    quantityFormatSource = intake.source;
                }
            }
        }
        // 69 is 64 | 4 | 1: a full invalidation, a new view model, or a unit change.
        if ((dirtyFlags & 69L) != 0) {
            LiveData<UnitOfMeasurement> unitData = viewModel != null ? viewModel.unitOfMeasurementData : null;
            // Registering on each pass moves slot 0 to the current view model's LiveData, so a
            // replaced view model no longer drives the suffix.
            updateLiveDataRegistration(0, unitData);
            UnitOfMeasurement unit = unitData != null ? unitData.getValue() : null;
            if (unit != null) {
                suffixText = unit.getSymbol();
            }
        }

        if ((dirtyFlags & 82L) != 0) {
            TextBindingAdapter.setText(dateEditText, dateString);
        }
        if ((dirtyFlags & 98L) != 0) {
            TextBindingAdapter.setText(timeEditText, timeString);
        }
        if ((dirtyFlags & 74L) != 0) {
            TextBindingAdapter.setText(quantityEditText, quantityFormatSource);
        }
        // The watcher is installed only on a full invalidation, since textAttrChanged never
        // changes.
        if ((dirtyFlags & 64L) != 0) {
            TextBindingAdapter.setTextWatcher(quantityEditText, textAttrChanged);
        }
        if ((dirtyFlags & 69L) != 0) {
            quantityInputLayout.setSuffixText(suffixText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUnitOfMeasurementData((LiveData<UnitOfMeasurement>) object, fieldId);
            case 1:
                return onChangeIntakeData((RecordWaterIntakeViewModel.WaterIntakeForm) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelUnitOfMeasurementData(LiveData<UnitOfMeasurement> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIntakeData(RecordWaterIntakeViewModel.WaterIntakeForm object, int fieldId) {
        // Field 0 stands for a change to the whole form and is marked like a new form; the listed
        // property ids map to bits 8, 16 and 32.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 2;
            }
            return true;
        } else if (fieldId == 35) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 8;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 16;
            }
            return true;
        } else if (fieldId == 32) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Does not register the view model itself; only its unit LiveData is observed, from
     * executeBindings.
     */
    @Override
    public void setViewModel(RecordWaterIntakeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 4;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public void setIntake(RecordWaterIntakeViewModel.WaterIntakeForm intake) {
        // Registering first moves slot 1 to the new form, so property changes on the old form no
        // longer mark this binding dirty.
        updateRegistration(1, intake);
        this.intakeData = intake;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 2;
        }
        notifyPropertyChanged(40);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 38 is the view model variable id and 40 the intake id, matching the
        // notifyPropertyChanged calls in the setters.
        if (38 == variableId) {
            setViewModel((RecordWaterIntakeViewModel) variable);
        }
        else if (40 == variableId) {
            setIntake((RecordWaterIntakeViewModel.WaterIntakeForm) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
