/*
 * Binds a measurement form to NewMeasurementViewModel's input state in both directions.
 * executeBindings writes the formatted date into textInput and the locale-formatted value text
 * into dateInput. It reformats the value when the default locale has changed. valueWatcher reads
 * edits from dateInput back into the input state, parses them and revalidates. Changes reported by
 * the input state, setViewModel and invalidateAll only set bits in dirtyFlags. Each
 * executeBindings pass takes and clears those bits and rewrites only the views whose masks match.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import co.torravel.ikarian.R;
import co.torravel.nutrium.measurement.view.viewmodel.NewMeasurementViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.time.LocalDate;
import java.time.format.FormatStyle;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;
import java.util.Objects;

import adapters.TextBindingAdapter;
import hq.SearchUtils;
import utility.DateTimeUtils;

public final class NewMeasurementBindingImpl extends NewMeasurementBinding  {

    public static final SparseIntArray sparseIds;
    static {
        sparseIds = new SparseIntArray();
        // mapBindings fills a five-slot array; views at indices 0–3 are found by binding tag, and
        // the value layout is located by this id into index 4.
        sparseIds.put(R.id.fragment_new_measurement_til_value, 4);
    }

    /**
     * Inverse half of the value binding: it runs when the user edits dateInput. It needs a view
     * model with a non-null input state and text that differs from the stored text. It stores the
     * text, parses it and updates the float value, or clears the value on blank text. It then
     * validates.
     */
    public InverseBindingListener valueWatcher =
            new InverseBindingListener() {
                @Override
                public final void onChange() {
                    String callbackArg0 = TextBindingAdapter.getText(dateInput);
                    NewMeasurementViewModel viewModel = NewMeasurementBindingImpl.this.viewModel;
                    NewMeasurementViewModel.InputState inputState = viewModel == null ? null : viewModel.input;
                    // localize variables for thread safety
                    boolean viewModelHasValue = (viewModel) != null;
                    boolean viewModelHasValue_3 = viewModelHasValue && (inputState) != null;
                    // Text equal to inputState.text is skipped, so the same text written back by
                    // executeBindings is not parsed or validated again.
                    boolean viewModelHasValue_1 = viewModelHasValue_3 && !Objects.equals(callbackArg0, inputState.text);
                    if(viewModelHasValue_1) {
                        inputState.text = callbackArg0;

                        try {
                            // Commas become dots before parsing, so "72,5" is parsed as "72.5"; a
                            // ParseException falls through to the blank check.
                            float parsedFloat = inputState.numberFormat.parse(callbackArg0.replaceAll(",", ".")).floatValue();
                            boolean differentValue = !Objects.equals(parsedFloat, inputState.value);
                            if(differentValue) {
                                inputState.value = parsedFloat;

                                // Property 35 comes back through onChangeViewModelInput as bit
                                // 0x4, which rebinds only the value text.
                                inputState.notifyPropertyChanged(35);
                            }
                        } catch (ParseException e) {
                            // Blank text clears a held value without notifying; non-blank text
                            // that fails to parse leaves the old value in place.
                            boolean canCreateEmptyFloat = SearchUtils.isBlank(callbackArg0) && inputState.value != null;
                            if(canCreateEmptyFloat) {
                                inputState.value = null;

                            }
                        }
                        finally {
                            // Runs whether parsing succeeded or failed, so validation sees every
                            // text that passed the equality check.
                            inputState.validateValue();
                        }
                    }
                }
            };

    /**
     * Bits: 0x1 any input-state property, 0x2 view model replaced, 0x4 property 35, 0x8 property
     * 12, 0x10 full rebind. Starting at -1 keeps bindings pending until the constructor's
     * invalidateAll narrows the flags to 0x10.
     */
    public long dirtyFlags = -1;

    public NewMeasurementBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sparseIds));
    }
    private NewMeasurementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root,
                (TextInputEditText) views[3],
                (TextInputEditText) views[1],
                (TextInputLayout) views[2],
                (TextInputLayout) views[4]
        );
        textInput.setTag(null);
        dateInput.setTag(null);
        dateLayout.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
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
            // Assigns rather than ORs. 0x10 alone matches every mask in executeBindings, so one
            // pass rebinds both texts and reinstalls the watcher and the hint.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId) {
        switch(localFieldId) {
            case 0 : return onChangeViewModelInput((NewMeasurementViewModel.InputState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInput(NewMeasurementViewModel.InputState ViewModelInput, int fieldId) {
        // fieldId 0 means every property changed; bit 0x1 is included in both text masks.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(NewMeasurementViewModel ViewModel) {
        // The view model is stored without registration; executeBindings registers its input state
        // in slot 0 on the next pass.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes arriving during this pass set
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NewMeasurementViewModel viewModel = this.viewModel;
        NewMeasurementViewModel.InputState viewModelInput = null;
        String viewModelInputDateText = null;
        String viewModelInputText = null;
        if ((dirtyFlags & 0x1fL) != 0) {
            if (viewModel != null) {
                viewModelInput = viewModel.input;
            }
            // Registers, replaces or, with null, drops the observer in slot 0, so later
            // input-state changes reach onFieldChange.
            updateRegistration(0, viewModelInput);


            // 0x1b is 0x1|0x2|0x8|0x10. A property-12 change (0x8) reformats the date, but a value
            // change (0x4) does not.
            if ((dirtyFlags & 0x1bL) != 0) {
                if(viewModelInput != null) {
                    LocalDate viewModelInputDate = viewModelInput.date;
                    if (viewModelInputDate != null) {
                        viewModelInputDateText = DateTimeUtils.formatLocalizedDate(FormatStyle.SHORT, viewModelInputDate);
                    }
                }
            }
            if ((dirtyFlags & 0x17L) != 0) {
                if(viewModelInput != null) {
                    // reformat the value when the default locale has changed
                    if (!Locale.getDefault().equals(viewModelInput.locale)) {
                        NumberFormat numberInstance = NumberFormat.getNumberInstance(viewModelInput.locale = Locale.getDefault());
                        numberInstance.setGroupingUsed(false);
                        Float value = viewModelInput.value;
                        if (value != null) {
                            viewModelInput.text = numberInstance.format(value);
                        }
                    }
                    viewModelInputText = viewModelInput.text;
                }
            }
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // textInput receives the date text and dateInput the value text; valueWatcher reads
            // the value back from dateInput.
            TextBindingAdapter.setText(textInput, viewModelInputDateText);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            TextBindingAdapter.setText(dateInput, viewModelInputText);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only on a full rebind: attaches the watcher and sets the hint to the date string
            // resource followed by " *".
            TextBindingAdapter.setTextWatcher(dateInput, valueWatcher);
            TextInputLayout layout = dateLayout;
            layout.setHint(String.format("%s *", layout.getResources().getString(R.string.activity_record_weight_date_hint)));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 38 is accepted; any other id returns false so the caller knows the variable was
        // not taken.
        if (38 == variableId) {
            setViewModel((NewMeasurementViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
