/*
 * Shows the history chart for one measurement type. On the first view creation it reads the
 * navigation arguments, shows either the chart with scope tabs or an empty message, and styles the
 * line chart, its marker and both axes. Each view creation then attaches LiveData observers to the
 * view model and feeds date-range changes from the model's subject into its dateRange LiveData. It
 * also posts the measurement type from the arguments and starts loading the unit and the
 * measurements, keeping each subscription in the model's CompositeDisposable. A receiver
 * registered between onResume and onPause reloads the measurements on the permissions broadcast.
 */
package co.torravel.nutrium.measurement.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import adapters2.DispatchingAdapter;

import app.base.BaseFragment;


import chart.BubbleLabelRenderer;
import chart.AxisRenderer;

import co.torravel.ikarian.R;
import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.TemporalScope;
import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypeDetailsViewModel;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;

import app.databinding.FragmentMeasurementTypeDetailsBinding;

import app.dispatch2.ActionDispatcher;

import app.event.Event;
import app.event.EventObserver;

import app.callbacks2.MeasurementErrorConsumer;
import app.callbacks2.UnitOfMeasurementSubscriber;
import app.callbacks2.ValuePoster;

import gf.f_2;

import app.measurement.chart.ProgressObserver;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber;
import io.reactivex.rxjava3.subjects.Subject;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;


import app.callbacks.LiveDataObserver;
import app.measurement.chart.RangeChangeObserver;


import app.measurement.chart.ChangeObserver;
import app.measurement.chart.DateRange;
import app.measurement.chart.MeasurementIdObserver;
import app.measurement.chart.MeasurementMarkerView;
import app.measurement.chart.MeasurementObserver;
import app.measurement.chart.MeasurementTypeDetailsFragmentArgs;
import app.measurement.chart.ScopeTabSelectedListener;
import app.measurement.chart.UnitObserver;
import app.measurement.chart.ViewObserver;

import app.avatardialog.ChartObserver;
import app.avatardialog.DashboardObserver;

import app.theming.ThemeColors;

import utility.AppEventBroadcaster;

import xe.h_2;
import xe.i_2;
import io.reactivex.rxjava3.core.Single;

public class MeasurementTypeDetailsFragment extends BaseFragment
    implements MeasurementChartHelper.DetailsHost {

  // tab position of each temporal scope, in both directions
  public static final HashMap<Integer, TemporalScope> scopeByIndex = new HashMap<>();
  public static final HashMap<TemporalScope, Integer> indexByScope = new HashMap<>();
  public MeasurementTypeDetailsViewModel viewModel;
  public FragmentMeasurementTypeDetailsBinding binding;
  public LineChart chart;
  public AppCompatTextView headerText;
  public ScrollView scrollView;
  public AppCompatTextView emptyView;
  public TabLayout tabLayout;
  /**
   * True only for the onCreateView call that inflated the binding; onViewCreated reads it to
   * decide whether to run the one-time chart and tab setup.
   */
  public boolean isFirstCreate;
  /**
   * Created once in onCreate so that onResume registers and onPause unregisters the same instance.
   */
  public ReloadReceiver permissionReceiver;

  static {
    // The two maps must stay exact inverses: scopeByIndex.get(1) is MONTHLY and
    // indexByScope.get(MONTHLY) is 1, so a tab index and a scope convert to each other and back to
    // the same value.
    scopeByIndex.put(0, TemporalScope.WEEKLY);
    scopeByIndex.put(1, TemporalScope.MONTHLY);
    scopeByIndex.put(2, TemporalScope.ANNUALLY);
    indexByScope.put(TemporalScope.WEEKLY, 0);
    indexByScope.put(TemporalScope.MONTHLY, 1);
    indexByScope.put(TemporalScope.ANNUALLY, 2);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    permissionReceiver = new ReloadReceiver();
    viewModel = obtainViewModel(MeasurementTypeDetailsViewModel.class);
  }

  @Override
  public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.measurements, menu);
  }

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The binding is kept after the view is destroyed and is reused when the fragment's view is
    // created again, so the chart keeps its configuration and isFirstCreate is false then.
    isFirstCreate = binding == null;
    if (isFirstCreate) {
      binding = FragmentMeasurementTypeDetailsBinding.inflate(inflater, container, false);
    }
    // Set on every call because each view creation brings a new view lifecycle owner, even when
    // the binding is an old one.
    binding.setLifecycleOwner(getViewLifecycleOwner());
    binding.setViewModel(viewModel);
    return binding.getRoot();
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    if (item.getItemId() == R.id.new_measurement) {
      final MeasurementTypeDetailsViewModel model = viewModel;
      // The new-measurement item acts only when inProgress holds true: it posts the current type
      // as a one-shot Event for the typeEvents observer and clears the selected measurement.
      if (model.inProgress.getValue()) {
        model.typeEvents.postValue(new Event<>(model.measurementType.getValue()));
        model.measurement.postValue(null);
      }
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPause() {
    super.onPause();
    // Unregisters the instance registered in onResume, so no reload runs while the fragment is
    // paused.
    AppEventBroadcaster.unregisterReceiver(requireContext(), permissionReceiver);
  }

  @Override
  public void onResume() {
    super.onResume();
    AppEventBroadcaster.registerReceiver(
        requireContext(), permissionReceiver, "broadcast.permissions_id");
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    headerText = binding.subtitleTextView;
    chart = binding.lineChart;
    scrollView = binding.scrollView;
    emptyView = binding.titleTextView;
    tabLayout = binding.tabLayout;

    // Runs only when the binding was just inflated; a reused binding already carries this chart
    // setup and the tab listener, so repeating it would add a second listener.
    if (isFirstCreate) {
      // Setup graph
      boolean hasResults =
          MeasurementTypeDetailsFragmentArgs.fromBundle(getArguments()).getHasResults();
      TemporalScope temporalScope =
          MeasurementTypeDetailsFragmentArgs.fromBundle(getArguments()).getTemporalScope();
      // With no results the empty message replaces both the chart's scroll view and the tabs.
      if (hasResults) {
        emptyView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
      } else {
        emptyView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
      }
      // Observers registered below still receive these values, since LiveData hands its latest
      // value to an observer once it is active.
      viewModel.scope.postValue(temporalScope);
      viewModel.measurement.postValue(null);
      final Context context = chart.getContext();
      final Resources resources = chart.getResources();

      chart.getAxisLeft().a = false;
      chart.setDrawGridBackground(false);
      chart.getLegend().a = false;
      chart.getDescription().a = false;
      chart.setAutoScaleMinMaxEnabled(false);

      // Shown by the chart until it has data.
      chart.setNoDataText(context.getString(R.string.fragment_measurement_graph_loading_data));
      chart.setNoDataTextColor(
          ThemeColors.resolveColor(
              chart, R.attr.nutriumBodyColor));

      final float topMargin =
          resources.getDimensionPixelSize(R.dimen.measurement_chart_top_margin);
      chart.I2 = true;
      // Queued with post so it runs on the UI thread after this setup finishes, given the chart
      // and the top margin in pixels.
      chart.post(new we.a_2(chart, topMargin));

      final int overlayColor =
          ThemeColors.resolveColor(
              chart, com.stripe.android.R.attr.colorOnSecondary);
      final int circleColor =
          ThemeColors.resolveColor(chart, com.stripe.android.R.attr.colorSecondary);
      final int circleBorderSize =
          resources.getDimensionPixelSize(R.dimen.measurement_chart_highlighter_circle_stroke_size);
      // The outer radius is the hole radius plus the stroke size, e.g. a 4px hole with a 2px
      // stroke gives 6px, so the ring between hole and edge is circleBorderSize wide.
      final int circleRadius =
          resources.getDimensionPixelSize(R.dimen.measurement_chart_highlighter_circle_hole_radius)
              + circleBorderSize;
      final int circleHoleRadius =
          resources.getDimensionPixelSize(R.dimen.measurement_chart_highlighter_circle_hole_radius);

      // The marker holds the chart only through a WeakReference, so it does not keep the chart
      // alive by itself.
      final MeasurementMarkerView marker =
          new MeasurementMarkerView(
              context,
              overlayColor,
              circleColor,
              circleRadius,
              circleHoleRadius,
              new WeakReference<>(chart));
      chart.setMarker(marker);

      // enable touch gestures
      chart.setTouchEnabled(true);

      // Only horizontal dragging is allowed: vertical drag, scaling and pinch zoom are off, and
      // dragging does not move the highlight.
      chart.setDragXEnabled(true);
      chart.setDragYEnabled(false);
      chart.setScaleEnabled(false);
      chart.setPinchZoom(false);

      chart.setHighlightPerDragEnabled(false);

      // Right y-axis labels are drawn by BubbleLabelRenderer with a themed background and the
      // vertical and horizontal padding in pixels; the x-axis renderer below is built from the
      // same chart.a(RIGHT) argument.
      chart.setRendererRightYAxis(
          new BubbleLabelRenderer(
              chart.getViewPortHandler(),
              chart.getAxisRight(),
              chart.a(i_2.a_2.RIGHT),
              ThemeColors.resolveColor(
                  chart, R.attr.nutriumChartLabelBackgroundColor),
              resources.getDimensionPixelSize(R.dimen.measurement_chart_label_padding_vertical),
              resources.getDimensionPixelSize(R.dimen.measurement_chart_label_padding_horizontal)));
      chart.setXAxisRenderer(
          new AxisRenderer(
              chart.getViewPortHandler(),
              chart.getXAxis(),
              chart.a(i_2.a_2.RIGHT)));

      // modify the x-axis
      h_2 xAxis = chart.getXAxis();

      xAxis.H = 5;
      xAxis.s = false;
      xAxis.r = false;
      xAxis.G = false;

      xAxis.e =
          ThemeColors.resolveColor(
              chart, com.stripe.android.R.attr.colorOnPrimary);
      xAxis.a();
      xAxis.c = f_2.c(16f);
      xAxis.E = 35;

      xAxis.o = 1f;
      xAxis.p = true;

      // modify the right y-axis
      final i_2 leftAxis = chart.getAxisRight();
      leftAxis.L = 2;
      leftAxis.s = false;
      leftAxis.r = false;
      final int targetLabelCount = 4;
      // Clamps the target of 4 between leftAxis.D and leftAxis.E: with E at 3 the result is 3,
      // with D at 5 it is 5, otherwise it stays 4; E is applied first, so D wins when D exceeds E.
      final int cappedLabelCount =
          (targetLabelCount > leftAxis.E) ? leftAxis.E : targetLabelCount;
      leftAxis.n = (cappedLabelCount < leftAxis.D) ? leftAxis.D : cappedLabelCount;
      leftAxis.q = true;

      leftAxis.G = true;
      leftAxis.e =
          ThemeColors.resolveColor(
              chart, com.stripe.android.R.attr.colorPrimaryDark);
      leftAxis.a();
      leftAxis.b = f_2.c(16f);
      leftAxis.o = 1f;
      leftAxis.p = true;

      // Added only with a new binding, since the tab layout and its listeners live as long as the
      // binding.
      tabLayout.addOnTabSelectedListener(new ScopeTabSelectedListener(this));
    }
    // These observers are tied to the view lifecycle, so they are removed when the view is
    // destroyed and are registered again on each view creation.
    viewModel.params.observe(getViewLifecycleOwner(), new ChangeObserver(this, 0));
    viewModel.errors.observe(getViewLifecycleOwner(), new ChartObserver(this, 1));
    viewModel.measurementType.observe(getViewLifecycleOwner(), new ViewObserver(this, 0));
    viewModel.unit.observe(getViewLifecycleOwner(), new UnitObserver(this, 0));
    final MeasurementTypeDetailsViewModel model = viewModel;
    // subscribe to range changes unless a live subscription already exists
    final Disposable currentSubscription = model.rangeSubscription;
    // The subscription is stored on the view model, which outlives the view; the check keeps a
    // recreated view from adding a second subscriber to dateRangeSubject.
    if (currentSubscription == null || currentSubscription.isDisposed()) {
      final Subject rangeChanges = model.dateRangeSubject;
      // BackpressureStrategy.LATEST and onBackpressureLatest keep only the newest range when
      // ranges arrive faster than they are consumed.
      final Flowable rangeSource = rangeChanges.toFlowable(BackpressureStrategy.LATEST);
      final Flowable rangeStream = rangeSource.onBackpressureLatest();
      final MutableLiveData<DateRange> dateRange = model.dateRange;
      final ValuePoster onRange = new ValuePoster(dateRange, 2);
      final MeasurementErrorConsumer onError = new MeasurementErrorConsumer(model, 0);
      // Each range is posted into dateRange, errors go to MeasurementErrorConsumer, completion
      // does nothing, and RequestMax requests without limit.
      final LambdaSubscriber subscription = new LambdaSubscriber<>(onRange, onError, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
      rangeStream.subscribe(subscription);
      model.rangeSubscription = subscription;
      // Adding it to the model's disposables ties its disposal to that composite rather than to
      // this view.
      model.disposables.add(subscription);
    }
    model.dateRange.observe(getViewLifecycleOwner(), new RangeChangeObserver(this, 1));
    viewModel.zoomRange.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 2));
    viewModel.inProgress.observe(getViewLifecycleOwner(), new ProgressObserver(this, 2));
    viewModel.typeEvents.observe(
        getViewLifecycleOwner(), new EventObserver<>(new ActionDispatcher(this, 5)));
    viewModel.navigationEvents.observe(
        getViewLifecycleOwner(),
        new EventObserver<>(new DispatchingAdapter(this, 6)));
    viewModel.scope.observe(getViewLifecycleOwner(), new DashboardObserver(this, 1));
    viewModel.boundsRange.observe(getViewLifecycleOwner(), new MeasurementObserver(this, 0));
    // The navigation result LiveData may be null, and then no result is observed.
    final MutableLiveData measurementId =
        injectedNavigation().getResultLiveData(getView());
    if (measurementId != null) {
      measurementId.observe(getViewLifecycleOwner(), new MeasurementIdObserver(this, measurementId));
    }
    // Runs on every view creation, so a recreated view posts the type again and reloads its unit
    // and measurements.
    final MeasurementType type =
        MeasurementType.fromCode(
            MeasurementTypeDetailsFragmentArgs.fromBundle(getArguments()).getMeasurementTypeId());
    model.measurementType.postValue(type);
    // isNotBmi is false only for MeasurementType.BMI.
    model.isNotBmi.postValue(type != MeasurementType.BMI);
    final CompositeDisposable disposables = model.disposables;
    // The unit lookup and the Disposable from loadMeasurement go into the same composite as the
    // range subscription, so they are disposed together.
    final Disposable[] subscriptions = new Disposable[2];
    final Single overview = model.schedulerProvider.unitsFor(type);
    final ConsumerSingleObserver overviewObserver =
        new ConsumerSingleObserver<>(new UnitOfMeasurementSubscriber(model, type), new MeasurementErrorConsumer(model, 0));
    // The units for this type go to UnitOfMeasurementSubscriber; a failure goes to the same
    // MeasurementErrorConsumer used for range errors.
    overview.subscribe(overviewObserver);
    subscriptions[0] = overviewObserver;
    subscriptions[1] = model.loadMeasurement(type);
    disposables.addAll(subscriptions);
  }

  // Reloads the measurements of the shown type when the permissions broadcast arrives.
  public final class ReloadReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      final MeasurementTypeDetailsViewModel model = viewModel;
      // Reloads the type currently held in measurementType rather than the navigation argument,
      // and adds the new Disposable to the model's composite.
      model.disposables.add(model.loadMeasurement(model.measurementType.getValue()));
    }
  }
}
