/*
 * Shows one day's food diary in two tabs, a daily PrivaVexFragment and a not-followed one. The
 * user can step between days, refresh by swipe or by broadcast, and add food with the button. The
 * displayed date lives in FoodDiariesViewModel: the day buttons and notification intents post a
 * new date to displayDate, which onCreate observes. loadDiaries disables the day buttons, cancels
 * pending loads, starts privaVexService.flowForDate for the current date and keeps its Disposable
 * keyed by that date's millis; onLoadFailed handles errors. refreshForTab re-enables the buttons
 * and pushes the selected date to both fragments. onResume loads every time but syncs with the
 * server only the first time.
 */
package co.torravel.nutrium.fooddiaries.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.patient.dashboard.PatientLoadingActivity;
import app.callbacks.AddFoodClickListener;
import app.callbacks.ChangeObserver;
import app.callbacks.LiveDataObserver;
import app.callbacks.RefreshCallback;
import app.callbacks.RefreshListener;
import app.databinding.FoodDiariesBinding;
import app.diary.PrivaVexDayFlowProvider;
import app.galrotra.PrivaVexFragment;
import app.galrotra.PrivaVexPagerAdapter;
import analytics.EventProperties;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Completable;
import app.analytics.AnalyticsLogger;

import co.torravel.ikarian.R;
import co.torravel.nutrium.dashboard.view.PatientDashboardActivity;
import co.torravel.nutrium.fooddiaries.viewmodel.FoodDiariesViewModel;

import com.google.android.material.tabs.TabLayout;
import com.mikepenz.iconics.view.IconicsImageView;

import java.time.LocalDate;

import utility.AppEventBroadcaster;
import utility.DateTimeUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;

public class FoodDiariesActivity
  extends PatientLoadingActivity
  implements PrivaVexFragment.OnAtTopChangedListener {

  /** Position of the daily tab, the one shown first. */
  public static final int INITIAL_TAB = 0;

  @Inject
  public PrivaVexDayFlowProvider privaVexService;

  @Inject
  public PrivaVexPagerAdapter pagerAdapter;

  @Inject
  public AnalyticsLogger analytics;

  @Inject
  public ViewModelProvider.Factory viewModelFactory;

  public FoodDiariesViewModel viewModel;
  public ViewPager viewPager;
  public TabLayout tabLayout;
  public SwipeRefreshLayout refreshLayout;
  public IconicsImageView previousButton;
  public IconicsImageView nextButton;
  public RefreshReceiver refreshReceiver;
  /**
   * Set in onPause; once it is true, each onResume stops the refresh spinner before loading again.
   */
  public boolean paused;
  /**
   * False until the first onResume, so only that first load asks flowForDate to sync with the
   * server.
   */
  public boolean firstLoadDone;

  /**
   * Keyed by the loaded date's epoch millis. loadDiaries disposes and removes every entry before
   * adding its own, so after a call the map holds only the newest load; onDestroy disposes
   * whatever is left.
   */
  public final HashMap<Long, Disposable> pendingRequests =
    new HashMap<>();

  public FoodDiariesBinding binding;

  @Override
  public final void onCreate(final Bundle instance) {
    super.onCreate(instance);
    binding = FoodDiariesBinding.inflate(getLayoutInflater());
    // The view model must exist before the binding receives it and before handleNotificationIntent
    // writes the date into it.
    viewModel = new ViewModelProvider(this, viewModelFactory).get(FoodDiariesViewModel.class);
    View root = binding.getRoot();
    binding.setLifecycleOwner(this);
    binding.setViewModel(viewModel);
    setContentView(root);
    viewPager = binding.pager;
    tabLayout = binding.tabLayout;

    // Runs before the pager setup below reads the view model's current date.
    handleNotificationIntent();

    androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setHomeButtonEnabled(true);
      actionBar.setElevation(0);
    }
    FoodDiariesActivity.this.setTitle(getString(R.string.activity_food_diary_title));

    viewPager.addOnPageChangeListener(new PageChangeListener());

    tabLayout.setupWithViewPager(viewPager);
    tabLayout.addOnTabSelectedListener(new TabSelectedListener());

    // Both tabs start on the same date; the boolean selects the daily fragment (true) or the
    // not-followed one (false).
    pagerAdapter.selectedDate = viewModel.getCurrentDateAsDate();
    pagerAdapter.dailyFragment =
      PrivaVexFragment.newInstance(true, pagerAdapter.selectedDate);
    pagerAdapter.notFollowedFragment =
      PrivaVexFragment.newInstance(false, pagerAdapter.selectedDate);
    viewPager.setAdapter(pagerAdapter);
    binding.fab.setOnClickListener(new AddFoodClickListener(this, 0));
    refreshLayout = binding.refreshLayout;
    // Swipe refresh starts enabled; onAtTopChanged and the pager's scroll state toggle it later.
    refreshLayout.setEnabled(true);
    refreshLayout.setColorSchemeResources(R.color.primary);
    refreshLayout.setOnRefreshListener(new RefreshListener(this));

    previousButton = binding.previousIcon;
    nextButton = binding.nextIcon;
    previousButton.setOnClickListener(new PreviousDayClickListener());
    nextButton.setOnClickListener(new NextDayClickListener());
    refreshReceiver = new RefreshReceiver();
    paused = false;
    firstLoadDone = false;

    viewModel.displayDate.observe(this, new ChangeObserver(this, 0));
    viewModel.loadingState.observe(this, new LiveDataObserver(this, 0));
  }

  @Override
  public final void onPause() {
    super.onPause();
    paused = true;
    AppEventBroadcaster.unregister(FoodDiariesActivity.this, refreshReceiver);
  }

  @Override
  public final void onDestroy() {
    // Disposing pending loads stops their callbacks from reaching this destroyed activity.
    for (Disposable p : pendingRequests.values()) {
      if (!p.isDisposed()) {
        p.dispose();
      }
    }
    pendingRequests.clear();
    super.onDestroy();
  }

  @Override
  public final void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    // A recreated instance closes itself instead of restoring its state.
    finish();
  }

  @Override
  public final void onResume() {
    super.onResume();

    // Clears a spinner left from before the pause; loadDiaries turns it on again just below.
    if (paused) {
      refreshLayout.setRefreshing(false);
    }
    loadDiaries(!firstLoadDone);
    firstLoadDone = true;
  }

  public final void loadDiaries(boolean syncWithServer) {
    // The day buttons stay disabled during a load so the date cannot change mid-request; the
    // completion callback or onLoadFailed re-enables them.
    previousButton.setEnabled(false);
    nextButton.setEnabled(false);
    pagerAdapter.setEmptyStatePosition(0);
    // Cancels any earlier load, so a result for a date the user has already left cannot arrive.
    Iterator<Map.Entry<Long, Disposable>> it =
      pendingRequests.entrySet().iterator();
    while (it.hasNext()) {
      Disposable p = it.next().getValue();
      if (!p.isDisposed()) {
        p.dispose();
      }
      it.remove();
    }
    refreshLayout.setRefreshing(true);
    Completable observable =
      privaVexService.flowForDate(
        DateTimeUtils.toLocalDateTime(
          viewModel.getCurrentDateAsDate()
        ),
        syncWithServer
      );
    Completable source = observable;
    Completable observedOnMain = source.observeOn(AndroidSchedulers.mainThread());
    RefreshCallback onComplete = new RefreshCallback(this);
    Consumer<Throwable> onError = this::onLoadFailed;
    final Disposable request = observedOnMain.subscribe(onComplete, onError);
    // The key is the current date's millis; since the loop above emptied the map, this request is
    // its only entry.
    pendingRequests.put(viewModel.getCurrentDateAsDate().getTime(), request);
  }

  /** Puts both diary tabs in the given empty state (2 after a server error: app.di.ActionDispatcher). */
  public final void setState(int state) {
    pagerAdapter.setEmptyStatePosition(state);
  }

  /** A failed load: the spinner stops, the day buttons come back and the error is shown. */
  public final void onLoadFailed(Throwable error) {
    refreshLayout.setRefreshing(false);
    previousButton.setEnabled(true);
    nextButton.setEnabled(true);
    showError(R.string.activity_food_diary_load_error);
  }

  @Override
  public final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
    handleNotificationIntent();
  }

  /**
   * Acts only on intents flagged as notification clicks. The date defaults to the start of today,
   * and a future date is ignored so the display never moves past today. The analytics event is
   * logged only when the label and source are present and the id is not -1.
   */
  public final void handleNotificationIntent() {
    if (getIntent().getBooleanExtra("param_from_notification_click", false)) {
      long epoch =
        getIntent()
          .getLongExtra(
            "param_notification_date",
            DateTimeUtils.startOfDayMillis(LocalDate.now())
          );
      String notificationType = getIntent().getStringExtra("param_label");
      int patientId = getIntent().getIntExtra("param_int_value", -1);
      String popUpType = getIntent().getStringExtra("param_source");
      FoodDiariesViewModel model = viewModel;
      LocalDate date = DateTimeUtils.epochMillisToLocalDate(epoch);
      if (!date.isAfter(LocalDate.now())) {
        model.currentDisplayDate = date;
        model.displayDate.postValue(date);
      }

      if ((notificationType != null) && patientId != -1 && (popUpType != null)) {
        analytics
          .logEvent("click_notification",
            new EventProperties<>(
              "notifications",
              notificationType,
              patientId,
              popUpType
            )
          );
      }
    }
  }

  /**
   * Ends a load: it stops the spinner, re-enables the day buttons, sets the empty state and posts
   * the current date to both fragments.
   */
  public final void refreshForTab(int position) {
    refreshLayout.setRefreshing(false);
    previousButton.setEnabled(true);
    nextButton.setEnabled(true);
    pagerAdapter.setEmptyStatePosition(position);

    pagerAdapter.selectedDate = viewModel.getCurrentDateAsDate();

    pagerAdapter.dailyFragment.getDateLiveData().postValue(pagerAdapter.selectedDate);
    pagerAdapter.notFollowedFragment.getDateLiveData().postValue(pagerAdapter.selectedDate);
  }

  @Override
  public final void onBackPressed() {
    // When this activity is the root of its task, Back opens the dashboard on page 1 with
    // CLEAR_TOP and then finishes, so the app does not simply close.
    if (isTaskRoot()) {
      startActivity(
        new Intent(this, PatientDashboardActivity.class)
          .putExtra(
            "patient_dashboard_activity.extra.page",
            1
          )
          .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      );
      finish();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public final boolean onOptionsItemSelected(final MenuItem item) {
    switch (item.getItemId()) {
      // Respond to the action bar's Up/Home button

      case android.R.id.home:
        onBackPressed();
        return true;
      default:
        return false;
    }
  }

  @Override
  public final void onAtTopChanged(boolean atTop) {
    // Swipe refresh works only while the fragment's list is at its top, so pulling down otherwise
    // scrolls the list.
    refreshLayout.setEnabled(atTop);
  }

  public final class RefreshReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
      loadDiaries(true);
    }
  }

  public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    @Override
    public final void onTabReselected(final TabLayout.Tab tab) {}

    @Override
    public final void onTabUnselected(final TabLayout.Tab tab) {}

    @Override
    public final void onTabSelected(final TabLayout.Tab tab) {
      // Swaps the two colors: on tab 0 the indicator and the selected text use primary and other
      // tabs red_60; on any other tab the two colors are reversed.
      if (tab.getPosition() == 0) {
        tabLayout.setSelectedTabIndicatorColor(
          getResources().getColor(R.color.primary)
        );
        tabLayout.setTabTextColors(
          colorStates(
            getResources().getColor(R.color.red_60),
            getResources().getColor(R.color.primary)
          )
        );
      } else {
        tabLayout.setSelectedTabIndicatorColor(
          getResources().getColor(R.color.red_60)
        );
        tabLayout.setTabTextColors(
          colorStates(
            getResources().getColor(R.color.primary),
            getResources().getColor(R.color.red_60)
          )
        );
      }
    }
  }

  /** Tab text colors: the normal color and the selected one. */
  public static android.content.res.ColorStateList colorStates(int defaultColor, int selectedColor) {
    // The selected state set comes first because ColorStateList uses the first set that matches;
    // the empty set matches any state and supplies the default color.
    return new android.content.res.ColorStateList(
      new int[][] {new int[] {android.R.attr.state_selected}, new int[0]},
      new int[] {selectedColor, defaultColor});
  }

  public final class PageChangeListener
    implements ViewPager.OnPageChangeListener {

    @Override
    public final void onPageScrolled(
      final int position,
      final float positionOffset,
      final int positionOffsetPixels
    ) {}

    @Override
    public final void onPageSelected(final int position) {}

    @Override
    public final void onPageScrollStateChanged(final int state) {
      // Swipe refresh is off while the pager is being dragged or settling, so a sideways swipe
      // cannot also start a refresh.
      refreshLayout.setEnabled(state == ViewPager.SCROLL_STATE_IDLE);
    }
  }

  public final class NextDayClickListener implements View.OnClickListener {

    @Override
    public final void onClick(final View v) {
      FoodDiariesViewModel model = viewModel;
      // Moves forward only while the shown date is before today; when today is shown, a tap does
      // nothing.
      if (model.currentDisplayDate.isBefore(LocalDate.now())) {
        LocalDate date = model.currentDisplayDate.plusDays(1L);
        model.currentDisplayDate = date;
        model.displayDate.postValue(date);
      }
    }
  }

  public final class PreviousDayClickListener implements View.OnClickListener {

    @Override
    public final void onClick(final View v) {
      FoodDiariesViewModel model = viewModel;
      // Going back has no lower bound; each tap moves one day earlier.
      LocalDate date = model.currentDisplayDate.minusDays(1L);
      model.currentDisplayDate = date;
      model.displayDate.postValue(date);
    }
  }
}
