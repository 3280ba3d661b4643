/*
 * A form for adding one measurement, bound to NewMeasurementViewModel. The measurement type comes
 * from the navigation arguments and is posted into the view model when the view is created. The
 * available units for that type are then fetched, and the result goes to a ValuePoster on the unit
 * LiveData. The save menu item posts validity flags for the date and the value. If nothing is
 * already saving, it converts the value into the type's default unit and adds it through the
 * repository. Each subscription is added to the view model's disposables, so it lives with the
 * view model rather than with the view.
 */
package co.torravel.nutrium.measurement.view;

import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.callbacks2.ValuePoster;
import app.callbacks2.ViewModelResultConsumer;

import app.callbacks.ClickListener;

import co.torravel.ikarian.R;
import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.measurement.view.viewmodel.NewMeasurementViewModel;

import com.google.android.material.textfield.TextInputEditText;

import app.databinding.NewMeasurementBinding;

import app.event.EventObserver;

import app.base.BaseFragment;

import app.dispatch2.EventHandler;
import app.dispatch2.ReactiveHandler;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.time.LocalDate;

import java.text.DecimalFormatSymbols;


import measurement2.MeasurementRepository;

import app.measurement.chart.NewMeasurementFragmentArgs;
import app.measurement.chart.ChangeObserver;
import app.measurement.chart.ValueChangeObserver;
import app.measurement.chart.ViewUpdateObserver;

import app.avatardialog.LiveDataObserver;


import app.ui.widget.DecimalInputWatcher;
import io.reactivex.rxjava3.core.Single;

public class NewMeasurementFragment extends BaseFragment {

  public static final int DEFAULT_VALUE = 0;

  public NewMeasurementBinding      binding;
  /**
   * Reset to false each time a new view is inflated.
   */
  public boolean                    isDirty;
  public NewMeasurementViewModel    viewModel;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fetched in onCreate, so the view model exists before onCreateView binds it to the layout.
    viewModel = obtainViewModel(NewMeasurementViewModel.class);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment returns the root and the framework attaches it.
    binding = (NewMeasurementBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_new_measurement, container, false);
    isDirty = false;
    // Without a lifecycle owner, LiveData-backed expressions in the layout would not refresh.
    binding.setLifecycleOwner(getViewLifecycleOwner());
    binding.setViewModel(viewModel);
    // Needed for onCreateOptionsMenu to be called, so that the save item appears.
    setHasOptionsMenu(true);
    return binding.getRoot();
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Accept the locale's decimal separator as well as a dot
    char decimalSeparator = DecimalFormatSymbols.getInstance().getDecimalSeparator();
    binding.dateInput.setKeyListener(DigitsKeyListener.getInstance("0123456789." + decimalSeparator));
    TextInputEditText input = binding.dateInput;
    input.addTextChangedListener(new DecimalInputWatcher(input, 1));

    binding.textInput.setOnClickListener(new ClickListener(this, 2));
    binding.dateLayout.setOnClickListener(new ClickListener(this, 2));

    // Observers are tied to the view lifecycle, so a recreated view does not add a second copy
    // alongside the old one.
    viewModel.measurementType.observe(getViewLifecycleOwner(), new ViewUpdateObserver(this, 0));
    // dateEvents and savedMeasurement carry Event values, so their handlers are wrapped in
    // EventObserver.
    viewModel.dateEvents.observe(getViewLifecycleOwner(), new EventObserver<>(new ReactiveHandler(this, 5)));
    viewModel.savedMeasurement.observe(getViewLifecycleOwner(), new EventObserver<>(new EventHandler(this, 5)));
    viewModel.unit.observe(getViewLifecycleOwner(), new ValueChangeObserver(this, 0));
    viewModel.valueValid.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 2));
    viewModel.dateValid.observe(getViewLifecycleOwner(), new ChangeObserver(this, 1));

    NewMeasurementViewModel model = viewModel;
    // The numeric id from the arguments is mapped to a MeasurementType via fromCode.
    MeasurementType type = MeasurementType.fromCode(NewMeasurementFragmentArgs.fromBundle(getArguments()).getMeasurementTypeId());
    model.measurementType.postValue(type);
    CompositeDisposable disposables = model.disposables;
    Single unitSource = model.schedulerProvider.unitsFor(type);
    // The second consumer receives the error if the unit lookup fails.
    disposables.add(unitSource.subscribe(new ValuePoster(model.unit, 1), new ViewModelResultConsumer(model, 6)));
  }

  @Override
  public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.menu_save, menu);
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.menu_save_i_save_button) {
      NewMeasurementViewModel model = viewModel;
      // Until both the type and its unit have loaded, a tap on save does nothing but is still
      // consumed.
      if (model.measurementType.getValue() != null && model.unit.getValue() != null) {
        // Validation only posts the dateValid and valueValid flags for the UI; it does not block
        // the save below.
        if (!model.saving.getValue().booleanValue()) {
          NewMeasurementViewModel.InputState input = model.input;
          input.validateDate();
          input.validateValue();
        }
        if (!model.saving.getValue().booleanValue()) {
          NewMeasurementViewModel.InputState input = model.input;
          LocalDate date = input.date;
          // The flags are set with postValue and apply later, so the date and value are checked
          // again directly: a null or future date, or a missing value, stops the save.
          if (date != null && !date.isAfter(LocalDate.now()) && input.value != null) {
            // Saving is marked true before the request is made; the validation and save steps
            // above are skipped while it reads true.
            model.saving.postValue(Boolean.TRUE);
            CompositeDisposable disposables = model.disposables;
            MeasurementRepository repository = model.repository;
            // Unboxed only after the null check above.
            float value = model.input.value;
            // The entered value is converted from the selected unit into the measurement type's unit
            disposables.add(repository.addMeasurement((float) model.unit.getValue().convert(value, model.measurementType.getValue().defaultUnit),
              model.measurementType.getValue(), model.input.date).subscribe(new ViewModelResultConsumer(model, 1), new ViewModelResultConsumer(model, 6)));
          }
        }
      }
      // The save item is always reported as handled, whether or not a save started.
      return true;
    }
    // Any other menu item goes to the default handling.
    return super.onOptionsItemSelected(item);
  }
}
