/*
 * Runs the water intake screen, a timeline chart and a log list driven by the view model's
 * LiveData. onCreate builds the binding, styles the toolbar and chart, and wires the list adapter.
 * It also picks the starting day from the intent; that choice and chart selections both go through
 * selectDate. onResume registers a receiver for log update broadcasts, starts observing results
 * derived from the selected day, and loads the log. onPause unregisters the receiver, so updates
 * arrive only while the screen is resumed.
 */
package co.torravel.nutrium.waterintake.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Transformations;

import app.callback.SwitchCallback;
import app.patient.dashboard.PatientLoadingActivity;
import waterintake.ui.WaterIntakeLogAdapter;
import callbacks.ChartClickCallback;
import androidx.core.content.ContextCompat;
import app.waterintake.coroutine.WaterIntakeDayFlowMapper;
import app.waterintake.coroutine.WaterIntakeResultMapper;
import app.databinding.WaterIntakeFragmentBinding;
import app.ui.widget.BottomSpacingDecoration;
import app.event.EventObserver;
import auth.TaggedCallback;
import app.appointments.bindings.ViewModelCallback;
import livedata.ViewFinder;
import app.callbacks2.StateChangeObserver;
import app.callbacks2.ViewModelChangeObserver;
import app.avatardialog.TargetedObserver;
import scopes.CoroutineScopes;
import utility.AppEventBroadcaster;
import utility.DateTimeUtils;
import kotlinx.coroutines.CoroutineScope;

import co.torravel.ikarian.R;
import co.torravel.nutrium.dashboard.view.PatientDashboardActivity;

import com.ruesga.timelinechart.TimelineChartView;

import java.util.Date;

public class WaterIntakeActivity extends PatientLoadingActivity implements WaterIntakeLogAdapter.WaterIntakeHost {
  public static final int INITIAL_STATE = 0;
  public WaterIntakeFragmentBinding binding;
  public ServiceResultReceiver waterIntakeReceiver;
  public WaterIntakeViewModel viewModel;
  public WaterIntakeLogAdapter adapter;
  /** The log list's adapter as the paging observer reaches it: the same adapter as adapter. */
  public WaterIntakeLogAdapter intakeAdapter;

  @Override
  public void onBackPressed() {
    if (isTaskRoot()) {
      // nothing below this activity: open the dashboard instead of leaving the app
      Intent intent = new Intent(this, PatientDashboardActivity.class);
      // Opens dashboard page 1; FLAG_ACTIVITY_CLEAR_TOP reuses a dashboard already in the task and
      // closes the activities above it.
      intent.putExtra("patient_dashboard_activity.extra.page", 1);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(intent);
      finish();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setLifecycleOwner lets the bound LiveData expressions update the views while this activity
    // is active.
    binding = WaterIntakeFragmentBinding.inflate(getLayoutInflater());
    // viewModelFactory is inherited, and the view model it returns is the one every observer and
    // callback below uses.
    viewModel = viewModelFactory.create(WaterIntakeViewModel.class);
    waterIntakeReceiver = new ServiceResultReceiver();
    binding.setViewModel(viewModel);
    binding.setLifecycleOwner(this);

    // setContentView must come before findViewById, or the toolbar lookup returns null.
    setContentView(binding.getRoot());
    Toolbar toolbar = findViewById(R.id.water_intake_toolbar_t_toolbar);
    setSupportActionBar(toolbar);
    getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.blue_50));

    ActionBar actionBar = getSupportActionBar();
    // getSupportActionBar may return null, in which case the up arrow is skipped.
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.show();
    }

    binding.refreshLayout.setColorSchemeResources(R.color.blue_50);
    binding.chartView.setUserPalette(new int[]{ContextCompat.getColor(this, R.color.blue_10)});
    int backgroundColor = ContextCompat.getColor(this, R.color.white);
    int graphAreaColor = ContextCompat.getColor(this, R.color.blue_50);
    binding.chartView.p2 = backgroundColor;
    binding.chartView.setGraphAreaBackground(graphAreaColor);
    binding.chartView.l3.add(new SelectedItemListener());
    binding.chartView.setOnClickItemListener(new ChartClickCallback(this, 9));
    binding.chartView.setShowFooter(true);
    adapter = new WaterIntakeLogAdapter(this);
    intakeAdapter = adapter;
    adapter.setCallback(new ViewModelCallback(this, 1));
    binding.recyclerView.addItemDecoration(new BottomSpacingDecoration(getResources().getDimensionPixelSize(R.dimen.spacing_xs)));
    binding.recyclerView.setAdapter(adapter);

    // The day to open comes from the "water.intake.id" extra as epoch milliseconds; without that
    // key the view model keeps its initial day of today.
    Bundle extras = getIntent().getExtras();
    if (extras != null && !extras.isEmpty() && extras.containsKey("water.intake.id")) {
      // The key is known to exist here, so the current-time default only applies when its value is
      // not a long.
      long date = extras.getLong("water.intake.id", new Date().getTime());
      // selectDate drops days after today, so a future timestamp leaves the selection unchanged.
      viewModel.selectDate(DateTimeUtils.epochMillisToLocalDate(date));
    }
    // selectDate posts its value, delivering it later on the main thread; observers added here
    // still get the latest day once the activity starts.
    viewModel.selectedDate.observe(this, new StateChangeObserver(this, 2));
    // distinctUntilChanged passes a chart value on only when it differs, by equals, from the
    // previous one.
    Transformations.distinctUntilChanged(viewModel.waterIntakeList).observe(this, new TargetedObserver(this, 5));
    viewModel.dateTimeResult.observe(this, new EventObserver<>(new TaggedCallback(this, 11)));
    viewModel.longResult.observe(this, new EventObserver<>(new SwitchCallback(this, 14)));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPause() {
    super.onPause();
    AppEventBroadcaster.unregister(this, waterIntakeReceiver);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Each registration here is undone by the next onPause, so broadcasts reach the receiver only
    // while the screen is in front.
    AppEventBroadcaster.register(this, waterIntakeReceiver, "water_intake_log.update");
    WaterIntakeViewModel model = viewModel;
    CoroutineScope scope = CoroutineScopes.of(model);
    // Each change of selectedDate switches to a new source built by WaterIntakeDayFlowMapper,
    // dropping the previous one, and its values are mapped by WaterIntakeResultMapper within the
    // view model's scope.
    ViewFinder.withScope(Transformations.map(Transformations.switchMap(model.selectedDate, new WaterIntakeDayFlowMapper(model).asFunction()), new WaterIntakeResultMapper(model).asFunction()), scope)
        .observe(this, new ViewModelChangeObserver(this, 4));
    // Runs on every resume, so returning to the screen reloads the logs from the repository.
    viewModel.loadLog();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu items) {
    getMenuInflater().inflate(R.menu.chat_items, items);
    // Returning true makes the inflated menu items show.
    return true;
  }

  public final class ServiceResultReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      // The extra is checked first because getIntExtra would otherwise return the default code;
      // only a code equal to the success code counts.
      if (intent.hasExtra("service.result_code") &&
          AppEventBroadcaster.successResultCode.equals(intent.getIntExtra("service.result_code", AppEventBroadcaster.defaultResultCode))) {
        // Clears the list before the log reload starts.
        adapter.clear();
        viewModel.loadLog();
      }
    }
  }

  public final class SelectedItemListener implements TimelineChartView.OnSelectedItemChangedListener {
    @Override
    public void a() {
    }

    @Override
    public void b(TimelineChartView.Item item, boolean selected) {
      // Only a selection changes the day; a deselection leaves it as it is.
      if (selected) {
        viewModel.selectDate(DateTimeUtils.epochMillisToLocalDate(item.a));
      }
    }
  }
}
