/*
 * Lists measurement types in a RecyclerView inside a refresh layout, bound to
 * MeasurementTypesViewModel. onViewCreated themes the refresh indicator and sets up the adapter
 * with a click callback and a load-state handler. It then observes the view model's type events,
 * category results, result events and errors, all through view-lifecycle observers.
 */
package co.torravel.nutrium.measurement.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import adapters2.CallbackAdapter;

import adapters.MeasurementTypeClickHandler;

import app.base.BaseFragment;

import auth.DispatchCallback;
import app.measurement.chart.DispatchingCallback;

import co.torravel.ikarian.R;
import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypesViewModel;

import app.databinding.RefreshRecyclerBinding;

import app.event.EventObserver;

import app.measurement.chart.MeasurementTypesLoadStateHandler;
import app.measurement.chart.MeasurementTypesResultObserver;
import app.measurement.chart.MeasurementsObserver;

import app.callback.SwitchCallback;

import app.theming.ThemeColors;

import app.ui.widget.BottomSpacingDecoration;

public class MeasurementTypesFragment extends BaseFragment {

  public static final int defaultCount = 0;
  public MeasurementTypesViewModel viewModel;
  public RefreshRecyclerBinding binding;
  public MeasurementTypeClickHandler adapter;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewModel = obtainViewModel(MeasurementTypesViewModel.class);
  }

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A new binding is inflated on each view creation, so onViewCreated builds the adapter and
    // observers again each time.
    binding = RefreshRecyclerBinding.inflate(inflater, container, false);
    binding.setLifecycleOwner(getViewLifecycleOwner());
    binding.setViewModel(viewModel);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding.refreshLayout.setColorSchemeColors(
        ThemeColors.resolveColor(
            binding.refreshLayout, com.stripe.android.R.attr.colorPrimary));
    // Bottom spacing comes from the spacing_s dimension, truncated from float to whole pixels.
    BottomSpacingDecoration bottomSpacingDecoration =
        new BottomSpacingDecoration((int) getResources().getDimension(R.dimen.spacing_s));
    binding.recyclerView.addItemDecoration(bottomSpacingDecoration);
    // The list does not take part in nested scrolling with its parent.
    binding.recyclerView.setNestedScrollingEnabled(false);
    adapter = new MeasurementTypeClickHandler(new DispatchingCallback(this, 9));
    adapter.addLoadStateListener(new MeasurementTypesLoadStateHandler(this));
    binding.recyclerView.setAdapter(adapter);
    viewModel.typeEvents.observe(
        getViewLifecycleOwner(),
        new EventObserver<>(new CallbackAdapter(this, 4)));
    // loadCategories is called once for each observer, and each returned LiveData is observed
    // separately.
    viewModel.loadCategories().observe(getViewLifecycleOwner(), MeasurementTypesResultObserver.INSTANCE);
    viewModel.loadCategories().observe(getViewLifecycleOwner(), new MeasurementsObserver(this, 0));
    viewModel.resultEvents.observe(
        getViewLifecycleOwner(),
        new EventObserver<>(new SwitchCallback(this, 4)));
    // Errors arrive as one-shot Events, so each is handled once even if the view is created again.
    viewModel.errors.observe(
        getViewLifecycleOwner(), new EventObserver<>(new DispatchCallback(this, 7)));
  }
}
