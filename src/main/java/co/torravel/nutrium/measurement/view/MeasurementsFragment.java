/*
 * Shows a paged list of measurements of one type, taken from the navigation arguments.
 * onViewCreated builds a Pager with page size 20 whose pages come from MeasurementLoader. It
 * observes the resulting paging data along with the loading state, selection events and errors,
 * and asks the view model to fetch measurements of that type. The new-measurement menu item posts
 * the type as an Event, and a receiver registered while resumed fetches again on the permissions
 * broadcast.
 */
package co.torravel.nutrium.measurement.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapters.MessageAdapter;

import app.base.BaseFragment;

import co.torravel.ikarian.R;
import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.measurement.view.viewmodel.MeasurementsViewModel;

import app.databinding.AbstractMeasurementsBinding;

import app.event.Event;
import app.event.EventObserver;

import app.callbacks2.MeasurementLoader;

import app.measurement.chart.ActivityChangeObserver;
import app.measurement.chart.FragmentChangeObserver;
import app.measurement.chart.LoadingStateHandler;
import app.measurement.chart.MeasurementsFragmentArgs;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import app.notifications.DispatchingCallback;

import app.callbacks5.UiCallbacks;

import utility.AppEventBroadcaster;

import app.ui.widget.BottomSpacingDecoration;

public class MeasurementsFragment extends BaseFragment {
  public static final int defaultCount = 0;
  public AbstractMeasurementsBinding binding;
  public ReloadReceiver permissionReceiver;
  public MeasurementsViewModel viewModel;
  public MessageAdapter adapter;
  /**
   * Set from the navigation arguments in onViewCreated; the menu handler and ReloadReceiver read
   * it afterwards.
   */
  public MeasurementType measurementType;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    permissionReceiver = new ReloadReceiver();
    viewModel = obtainViewModel(MeasurementsViewModel.class);
  }

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated fresh on each view creation, so the adapter, pager and observers are built again
    // each time.
    binding = AbstractMeasurementsBinding.inflate(inflater, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    binding.setMeasurementData();
    return binding.getRoot();
  }

  @Override
  public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.measurements, menu);
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    if (item.getItemId() == R.id.new_measurement) {
      final MeasurementsViewModel model = viewModel;
      final MeasurementType type = measurementType;
      // Acts only when loading holds true; the posted Event is delivered once to the selectedType
      // observer.
      if (model.loading.getValue()) {
        model.selectedType.postValue(new Event<>(type));
      }
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPause() {
    super.onPause();
    AppEventBroadcaster.unregisterReceiver(requireContext(), permissionReceiver);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Registered from onResume, which follows onViewCreated, so measurementType is already set
    // when a broadcast arrives.
    AppEventBroadcaster.registerReceiver(
        requireContext(), permissionReceiver, "broadcast.permissions_id");
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    adapter = new MessageAdapter();
    measurementType =
        MeasurementType.fromCode(
            MeasurementsFragmentArgs.fromBundle(getArguments()).getMeasurementTypeId());
    binding.recyclerView.addItemDecoration(
        new BottomSpacingDecoration(
            getResources().getDimensionPixelSize(R.dimen.spacing_xs)));
    binding.recyclerView.setAdapter(adapter);
    adapter.addLoadStateListener(new LoadingStateHandler(this));
    viewModel.selectedType.observe(
        getViewLifecycleOwner(),
        new EventObserver<>(new DispatchingCallback(this, 5)));
    viewModel.loading.observe(getViewLifecycleOwner(), new ActivityChangeObserver(this, 0));
    // A new Pager with page size 20 is built on each view creation, and its paging data is
    // observed only for this view's lifecycle.
    c0.a_2
        .D(
            new Pager<>(
                new PagingConfig(20),
                null,
                null,
                new MeasurementLoader(viewModel, measurementType)))
        .observe(
            getViewLifecycleOwner(),
            new FragmentChangeObserver(this, 0));
    // The fetch starts after the loading and selection observers above are attached.
    viewModel.fetchMeasurements(measurementType);
    viewModel.errors.observe(
        getViewLifecycleOwner(), new EventObserver<>(new UiCallbacks(this, 3)));
  }

  // Reloads the measurements when the permissions broadcast arrives.
  public final class ReloadReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      // Fetches again for the same type that the list and the Pager were built with.
      viewModel.fetchMeasurements(measurementType);
    }
  }
}
