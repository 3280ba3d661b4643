package co.torravel.nutrium.physicalactivity.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.Arrays;
import java.util.List;

import activitylog.PhysicalActivityLog;
import activitylog.PhysicalActivityLogItem;
import analytics.EventPropertiesWithoutValue;
import app.activity2.GoalProgressLoader;
import app.activity2.PhysicalActivityGoal;
import app.analytics.AnalyticsLogger;
import app.event.Event;
import app.patient.dashboard.PatientLoadingActivity;
import app.physicalactivity.card.PhysicalActivityLogsCard;
import app.physicalactivity.ui.PhysicalActivityClickListener;
import app.physicalactivity.ui.SwipeRefreshListener;
import app.ui.enumitems.UnitOfMeasurementItem;
import co.torravel.ikarian.R;
import fitness2.FitnessDataPagerAdapter;
import physicalactivity3.GoalsCard;
import it.gmariotti.cardslib.library.view.CardViewNative;
import co.torravel.nutrium.fitness.view.viewmodel.FitnessDataViewModel;
import co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivitiesViewModel;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import utility.DateTimeUtils;
import utility.NumberFormatter;

import javax.measure.unit.Unit;

import org.joda.time.DateTime;
import org.joda.time.Interval;

/**
 * The patient's physical activity: the logs of one day, moved a day back or forth; a log opens for
 * editing, its menu removes it; the button records a new one (search an activity first). Pull to
 * refresh syncs with the server.
 */
public class PhysicalActivitiesActivity extends PatientLoadingActivity
        implements PhysicalActivityLogsCard.PhysicalActivitiesHost {
    /** The day to show first (ISO date), e.g. from a like notification. */
    public static final String EXTRA_DATE = "physical_activities.extra.date";
    /** The cards of the screen, in order: goals, logs. */
    public static final List<Integer> cardIds = Arrays.asList(
            R.id.activity_physical_activities_card_goal, R.id.activity_physical_activities_card_logs);
    public static final List<Integer> intValues = cardIds;

    public PhysicalActivitiesViewModel viewModel;
    public PhysicalActivitiesViewModel activitiesViewModel;
    /** The fitness card's view model; null while the card is not shown. */
    public FitnessDataViewModel fitnessViewModel;
    public AnalyticsLogger analytics;
    /** Set by the injection chain. */
    public AnalyticsLogger analyticsTracker;
    public ActivityResultLauncher<String> permissionLauncher;

    public SwipeRefreshLayout refreshLayout;
    public TextView dayText;
    public TextView emptyText;
    public LinearLayout logsLayout;
    public View nextDayButton;
    /** The goals card and the logs card of the screen. */
    public CardViewNative cardView;
    public CardViewNative logCardView;
    /** The fitness widget's pages (steps, distance, energy); null while the widget is not shown. */
    public FitnessDataPagerAdapter pagerAdapter;
    /** The fitness card's tabs and the data type of each (app.measurement.chart.ActivityChangeObserver kind 1). */
    public com.google.android.material.tabs.TabLayout tabLayout;
    public FitnessDataPagerAdapter tabsAdapter;
    /** Views of the screen reached by its observers (the fitness card's connect button). */
    public PhysicalActivitiesViews binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_activities);
        this.binding = new PhysicalActivitiesViews(this);
        this.tabLayout = findViewById(R.id.activity_physical_activities_fitness_pager_indicator);
        this.tabsAdapter = new FitnessDataPagerAdapter(getSupportFragmentManager(), getLifecycle(), false);
        this.viewModel = new ViewModelProvider(this, this.viewModelFactory).get(PhysicalActivitiesViewModel.class);
        this.activitiesViewModel = this.viewModel;
        // The fitness data's view model, which the pull to refresh (SwipeRefreshListener) refreshes with the logs.
        this.fitnessViewModel = new ViewModelProvider(this, this.viewModelFactory).get(FitnessDataViewModel.class);
        this.analytics = this.analyticsTracker != null ? this.analyticsTracker : this.viewModel.analytics;
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                granted -> { });

        refreshLayout = findViewById(R.id.activity_physical_activities_pull_to_refresh);
        dayText = findViewById(R.id.activity_physical_activities_tv_day);
        emptyText = findViewById(R.id.activity_physical_activities_tv_empty);
        logsLayout = findViewById(R.id.activity_physical_activities_ll_logs);
        nextDayButton = findViewById(R.id.activity_physical_activities_iiv_next_week);
        cardView = findViewById(R.id.activity_physical_activities_card_goal);
        logCardView = findViewById(R.id.activity_physical_activities_card_logs);

        findViewById(R.id.activity_physical_activities_iiv_previous_week).setOnClickListener(v -> viewModel.previousDay());
        nextDayButton.setOnClickListener(v -> viewModel.nextDay());
        findViewById(R.id.activity_physical_activities_fam_action).setOnClickListener(new PhysicalActivityClickListener(this, 0));
        refreshLayout.setOnRefreshListener(new SwipeRefreshListener(this));

        String day = getIntent().getStringExtra(EXTRA_DATE);
        if (day != null && savedInstanceState == null) {
            viewModel.selectDay(LocalDate.parse(day));
        }

        viewModel.selectedDay.observe(this, this::showDay);
        viewModel.logs.observe(this, this::showLogs);
        viewModel.refreshing.observe(this, refreshing -> refreshLayout.setRefreshing(Boolean.TRUE.equals(refreshing)));
        viewModel.errors.observe(this, event -> {
            Throwable error = event.getContentIfNotHandled();
            if (error != null) {
                onError(error);
            }
        });
        if (savedInstanceState == null) {
            viewModel.refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A log recorded or edited on the record screen shows when coming back.
        viewModel.reload();
    }

    public final void showDay(LocalDate day) {
        String text = day.equals(LocalDate.now())
                ? getString(R.string.activity_physical_activities_current_day)
                : day.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM));
        dayText.setText(text);
        nextDayButton.setVisibility(viewModel.canGoForward() ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The goals card as app.callbacks3.ActivityDataObserver shows it: the progress (GoalProgressLoader)
     * of the goal of the shown day's week, from its Monday to its end or today; hidden when no goal
     * with components covers that time.
     */
    public final void showGoals() {
        Pair<LocalDate, LocalDate> week = viewModel.selectedWeek.getValue();
        if (week == null) {
            return;
        }
        LocalDate last = week.second.isAfter(LocalDate.now()) ? LocalDate.now() : week.second;
        Interval interval = new Interval(new DateTime(DateTimeUtils.toDate(week.first.atStartOfDay())),
                new DateTime(DateTimeUtils.toDate(last.atTime(LocalTime.MAX))));
        PhysicalActivityGoal goal = PhysicalActivityGoal.findLatest(this, interval);
        GoalProgressLoader progress = goal == null ? null : new GoalProgressLoader(this, goal);
        if (progress != null && !goal.getComponents().isEmpty()) {
            GoalsCard goalsCard = new GoalsCard(this, progress, interval, cardIds.indexOf(GoalsCard.layoutGoal));
            if (cardView.getCard() != null) {
                cardView.updateCard(goalsCard);
            } else {
                cardView.setCard(goalsCard);
            }
            cardView.setVisibility(View.VISIBLE);
        } else {
            cardView.setVisibility(View.GONE);
        }
    }

    /** One row per log, newest first. */
    public final void showLogs(List<PhysicalActivityLog> logs) {
        logsLayout.removeAllViews();
        // The goals' progress counts the logs: it is shown again with them.
        showGoals();
        emptyText.setVisibility(logs.isEmpty() ? View.VISIBLE : View.GONE);
        LayoutInflater inflater = LayoutInflater.from(this);
        // The energy shows in the unit of the settings, converted from the stored kilocalories
        // (as the logs card converts it).
        Unit energyUnit = UnitOfMeasurementItem.forEnergy(this).toUnit();
        Unit kilocalories = new UnitOfMeasurementItem(this, UnitOfMeasurement.KILOCALORIE).toUnit();
        for (PhysicalActivityLog log : logs) {
            View row = inflater.inflate(R.layout.physical_activity_log_item, logsLayout, false);
            PhysicalActivityLogItem item = new PhysicalActivityLogItem(this, log);
            ((TextView) row.findViewById(R.id.physical_activity_log_item_tv_activity_name)).setText(item.getDisplayName());
            ((TextView) row.findViewById(R.id.physical_activity_log_item_tv_date)).setText(
                    DateTimeUtils.formatTime(DateTimeUtils.toLocalTime(log.date)));
            ((TextView) row.findViewById(R.id.physical_activity_log_item_tv_duration_and_imported)).setText(
                    item.getDurationText() + (log.automatic
                            ? " (" + getString(R.string.model_physical_activity_log_is_automatic_log) + ")" : ""));
            ((TextView) row.findViewById(R.id.physical_activity_log_item_tv_energy)).setText(
                    (log.energyKcal == null ? "-" : NumberFormatter.format(kilocalories.getConverterTo(energyUnit).convert(log.energyKcal)))
                            + " " + UnitOfMeasurementItem.symbolFor(energyUnit));
            row.findViewById(R.id.physical_activity_log_item_iv_liked)
                    .setVisibility(log.lastSyncDate != null ? View.VISIBLE : View.GONE);
            // Automatic (imported) logs don't open the record screen.
            if (!log.automatic) {
                row.setOnClickListener(v -> openLog(log));
            }
            View options = row.findViewById(R.id.physical_activity_log_item_iv_view_options);
            PopupMenu popupMenu = new PopupMenu(this, options);
            popupMenu.getMenuInflater().inflate(R.menu.menu_record_options, popupMenu.getMenu());
            popupMenu.getMenu().findItem(R.id.menu_record_options_i_edit).setVisible(!log.automatic);
            popupMenu.setOnMenuItemClickListener(menuItem -> {
                if (menuItem.getItemId() == R.id.menu_record_options_i_edit) {
                    openLog(log);
                } else if (menuItem.getItemId() == R.id.menu_record_options_i_remove) {
                    viewModel.delete(log);
                }
                return true;
            });
            options.setOnClickListener(v -> popupMenu.show());
            logsLayout.addView(row);
        }
    }

    /** Opens the record screen on a stored log. */
    public final void openLog(PhysicalActivityLog log) {
        analytics.logEvent("click_edit_physical_activity",
                new EventPropertiesWithoutValue("physical_activity", null, "patient_physical_activity"));
        Intent intent = new Intent(this, PhysicalActivityRecordActivity.class);
        intent.putExtra(PhysicalActivityRecordActivity.EXTRA_LOG_ID, log.id);
        startActivity(intent);
    }

    /** Request code of the Google Fit sign-in started with the fitness view model's options. */
    public static final int GOOGLE_FIT_SIGN_IN_REQUEST = 0x6F17;

    /**
     * The Google sign-in with the options the fitness view model gave (app.notifications.SwitchingCallback
     * kind 6, once activity recognition is allowed).
     */
    public final void signInWithGoogle(com.google.android.gms.auth.api.signin.GoogleSignInOptions options) {
        startActivityForResult(com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(this, options).getSignInIntent(),
                GOOGLE_FIT_SIGN_IN_REQUEST);
    }

    /** The Google sign-in of the fitness card: asks the fitness view model for its options. */
    public final void signInWithGoogle() {
        if (fitnessViewModel != null) {
            fitnessViewModel.loadSettings();
        }
    }
}
