/*
 * Opens a dialog for choosing a daily start and end time, with a checkbox to follow the meal plan
 * instead. onPreferenceClick reads the stored range and flag, checks the inflated layout for its
 * required views, attaches a time picker to each text field and shows the dialog.
 * FollowMealPlanListener enables or disables the fields and, when checked, fills them from today's
 * meals. TimeRangeConfirmListener reads the two pickers held in this handler's fields, validates
 * the range, then saves it and reschedules reminders through the view model.
 */
package app.preferences;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.preference.Preference;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dao2.DaoSession;
import app.databinding.SessionFormBindings;
import app.meal.model.Meal;
import app.event.Event;
import app.waterintake2.DailyWaterIntakeNotificationsDependencies;
import app.preference.listener.WaterChangeScheduleConsumer;
import caldedex.WidgetTask;
import co.torravel.ikarian.R;
import co.torravel.nutrium.Application;
import co.torravel.nutrium.enums.Weekday;
import co.torravel.nutrium.mealplan.MealPlanDao;
import co.torravel.nutrium.mealplanversion.MealPlanVersionDao;
import co.torravel.nutrium.preference.ui.PatientPreferencesViewModel;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import org.greenrobot.greendao.query.QueryBuilder;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import mealplan.MealPlan;
import mealplan.view.MealPlanVersion;
import pickers.TimePickerClickListener;
import preferences.PatientPreferencesFragment;
import preferences.PreferencesStore;
import app.waterintake2.WaterIntakeContext;
import reminders.TimeRangeSaveAction;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.google.android.material.textfield.TextInputLayout;

import java.time.LocalTime;
import java.time.temporal.ChronoUnit;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Interval;

public final class TimeRangePreference extends PreferenceHandler implements Preference.OnPreferenceClickListener {

  /**
   * Supplies the events, repository, scheduler and disposables that the confirm listener uses;
   * held strongly here but only weakly by that listener.
   */
  public final PatientPreferencesViewModel viewModel;

  /**
   * Replaced on each click and read by TimeRangeConfirmListener for the selected times, so they
   * belong to the most recently opened dialog.
   */
  public TimePickerClickListener startPicker;
  public TimePickerClickListener endPicker;
  // The open dialog's views, kept here because its confirm listener holds them only weakly.
  public SessionFormBindings bindings;

  public TimeRangePreference(Context context, PreferencesStore preferences, PatientPreferencesViewModel viewModel) {
    super(context, preferences);
    this.viewModel = viewModel;
  }

  @Override public boolean onPreferenceClick(final Preference preference) {
    // Times are read as epoch milliseconds under fixed keys; when a key is absent the defaults
    // from PatientPreferencesFragment apply.
    final DateTime startTime = new DateTime(
        preferences.getLong(
            "notification_preference_water_intake_notification_time_range_start",
            PatientPreferencesFragment.defaultStartTimeMillis
        )
    );

    final DateTime endTime = new DateTime(
        preferences.getLong(
            "notification_preference_water_intake_notification_time_range_end",
            PatientPreferencesFragment.defaultEndTimeMillis
        )
    );

    // Following the meal plan is the default when the flag was never saved.
    final boolean followMealPlan = preferences.getBoolean(
        "notification_preference_water_intake_notification_time_range_meal_plan",
        Boolean.TRUE
    );

    final View view = LayoutInflater.from(context).inflate(R.layout.dialog_time_range_picker, null, false);
    // Id of the view currently being looked up, reported if it is missing.
    int missingId = R.id.dialog_time_range_picker_cb_follow_meal_plan;
    // Each required view is looked up in turn, and the next lookup runs only if this one was
    // found; the two TextInputLayouts are only checked, not kept.
    CheckBox followMealPlanCheckbox = (CheckBox) ViewBindings.findChildViewById(view, R.id.dialog_time_range_picker_cb_follow_meal_plan);
    if (followMealPlanCheckbox != null) {
      missingId = R.id.dialog_time_range_picker_et_end_day;
      EditText endTimeText = (EditText) ViewBindings.findChildViewById(view, R.id.dialog_time_range_picker_et_end_day);
      if (endTimeText != null) {
        missingId = R.id.dialog_time_range_picker_et_start_day;
        EditText startTimeText = (EditText) ViewBindings.findChildViewById(view, R.id.dialog_time_range_picker_et_start_day);
        if (startTimeText != null) {
          missingId = R.id.dialog_time_range_picker_ll_end_day_time;
          if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.dialog_time_range_picker_ll_end_day_time) != null) {
            missingId = R.id.dialog_time_range_picker_ll_start_day_time;
            if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.dialog_time_range_picker_ll_start_day_time) != null) {
              // The layout root must be a ConstraintLayout, or this cast throws
              // ClassCastException.
              ConstraintLayout layout = (ConstraintLayout) view;
              SessionFormBindings sessionFormBindings = new SessionFormBindings(layout, followMealPlanCheckbox, endTimeText, startTimeText);
              bindings = sessionFormBindings;
              MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context, 0);
              String title = resolveString(R.string.preference_water_intake_notification_time_range_title);
dialogBuilder.setTitle(title);
dialogBuilder.setView(layout);
              // The positive button gets its own references to the view model and bindings, which
              // that listener holds weakly.
              dialogBuilder.setPositiveButton(resolveString(R.string.view_word_ok), new TimeRangeConfirmListener(viewModel, sessionFormBindings));
              String cancelText = resolveString(R.string.view_word_cancel);
              DoNothingClickListener cancelListener = DoNothingClickListener.INSTANCE;
dialogBuilder.setNegativeButton(cancelText, cancelListener);
              Dialog dialog = dialogBuilder.create();

              // The fields show times in the device's time format, so the same stored value
              // appears as 12-hour or 24-hour text depending on the user setting.
              startTimeText.setText(android.text.format.DateFormat.getTimeFormat(context).format(startTime.toDate()));
              endTimeText.setText(android.text.format.DateFormat.getTimeFormat(context).format(endTime.toDate()));
              // The checked state is set before the listener is attached, so this initial value
              // does not trigger a meal plan query; the listener's constructor applies the
              // matching enabled state instead.
              followMealPlanCheckbox.setChecked(followMealPlan);
              followMealPlanCheckbox.setOnCheckedChangeListener(new FollowMealPlanListener(startTimeText, endTimeText, followMealPlan));

              // The confirm listener reads selectedTime from these two pickers, so they must be
              // assigned before the dialog is shown.
              startPicker = new TimePickerClickListener(context, startTime, startTimeText);
              endPicker = new TimePickerClickListener(context, endTime, endTimeText);

              startTimeText.setOnClickListener(startPicker);
              endTimeText.setOnClickListener(endPicker);

              dialog.show();
              return true;
            }
          }
        }
      }
    }
    // Reached when any lookup returned null; missingId then holds that view's id, and its resource
    // name goes into the exception message.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Keeps the two time fields in step with the follow-meal-plan checkbox: they are enabled only
   * while it is unchecked.
   */
  public final class FollowMealPlanListener implements CompoundButton.OnCheckedChangeListener {
    public final TextView startText;
    public final TextView endText;

    public FollowMealPlanListener(TextView startText, TextView endText, boolean followMealPlan) {
      this.startText = startText;
      this.endText = endText;
      startText.setEnabled(!followMealPlan);
      endText.setEnabled(!followMealPlan);
    }

    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      // Calendar numbers weekdays from 1 for Sunday to 7 for Saturday, so weekday.value must use
      // the same numbering to match.
      int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
      startText.setEnabled(!buttonView.isChecked());
      endText.setEnabled(!buttonView.isChecked());
      if (buttonView.isChecked()) {
        DaoSession daoSession = ((Application) context.getApplicationContext()).getDaoSession();
        MealPlanVersionDao mealPlanVersionDao = daoSession.mealPlanVersionDao;
        // When findFirstDraft returns null, versionList stays empty and the fields keep their
        // current text.
        MealPlan pridaVel = daoSession.mealPlanDao.findFirstDraft();
        QueryBuilder queryBuilder = mealPlanVersionDao.queryBuilder();
        List versionList = new ArrayList<>();
        if (pridaVel != null) {
queryBuilder
              .where(MealPlanVersionDao.Properties.MealPlanId.eq(pridaVel.id));
          versionList = queryBuilder.list();
        }
        // The labeled break leaves only the weekday loop, so later versions are still checked and
        // a later match overwrites text set by an earlier one.
        for (MealPlanVersion mealPlanVersion : (List<MealPlanVersion>) versionList) {
          List<Meal> meals = mealPlanVersion.sortedMeals();
          mealPlanLoop:
          for (Weekday weekday : mealPlanVersion.sortedWeekdays()) {
            // At least two meals are needed to span a range; the first and last of sortedMeals
            // give its ends. Joda's Interval throws IllegalArgumentException if the last meal's
            // time falls before the first.
            if (weekday.value == today && meals.size() > 1) {
              Interval timesInterval = new Interval(new DateTime(meals.get(0).getUtcDate()), new DateTime(meals.get(meals.size() - 1).getUtcDate()));
              startText.setText(android.text.format.DateFormat.getTimeFormat(context).format(timesInterval.getStart().toDate()));
              endText.setText(android.text.format.DateFormat.getTimeFormat(context).format(timesInterval.getEnd().toDate()));
              break mealPlanLoop;
            }
          }
        }
      }
    }
  }

  /**
   * Validates and saves the chosen range when OK is pressed; because the view model and bindings
   * are held weakly, a collected view model makes the click do nothing except close the dialog.
   */
  public final class TimeRangeConfirmListener implements DialogInterface.OnClickListener {
    public final WeakReference<PatientPreferencesViewModel> viewModelRef;
    public final WeakReference<SessionFormBindings> bindingRef;

    public TimeRangeConfirmListener(PatientPreferencesViewModel viewModel, SessionFormBindings binding) {
      this.viewModelRef = new WeakReference<>(viewModel);
      this.bindingRef = new WeakReference<>(binding);
    }
    @Override public void onClick(DialogInterface dialog, int which) {
      PatientPreferencesViewModel viewModelNonNull = viewModelRef.get();
      SessionFormBindings formBindings = bindingRef.get();
      if (viewModelNonNull != null) {
        // Seconds and smaller units are dropped: only the hour and minute of each picker's
        // selectedTime are kept.
        LocalTime startTimeSelected = LocalTime.of(startPicker.selectedTime.getHourOfDay(), startPicker.selectedTime.getMinuteOfHour());
        LocalTime endTimeSelected = LocalTime.of(endPicker.selectedTime.getHourOfDay(), endPicker.selectedTime.getMinuteOfHour());
        if (formBindings != null) {
          final boolean isFollowMealPlanChecked = formBindings.checkBox.isChecked();
          // A start after the end posts invalidTimeRangeEvent with both times; equal times pass
          // this check and fall through to the next one.
          if (startTimeSelected.isAfter(endTimeSelected)) {
            viewModelNonNull.invalidTimeRangeEvent.postValue(new Event<>(new kotlin.Pair<>(startTimeSelected, endTimeSelected)));
          } else if (ChronoUnit.HOURS.between(startTimeSelected, endTimeSelected) < 2L) {
            viewModelNonNull.shortTimeRangeEvent.postValue(new Event<>(Unit.INSTANCE));
          } else {
            CompositeDisposable disposables = viewModelNonNull.disposables;
            DailyWaterIntakeNotificationsDependencies timeRangeRepository = viewModelNonNull.timeRangeRepository;
            TimeRangeSaveAction saveAction = new TimeRangeSaveAction(startTimeSelected, endTimeSelected, timeRangeRepository, isFollowMealPlanChecked);
            // The save runs on the io scheduler. andThen starts the reminder callable only after
            // the save completes, and a failed save skips it and goes straight to the error
            // consumer.
            Completable saveCompletable = Completable.fromAction(saveAction)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation());
            WaterIntakeContext reminderScheduler = viewModelNonNull.reminderScheduler;
            WidgetTask reminderCallable = new WidgetTask(reminderScheduler, 2);
            Single scheduleSingle = saveCompletable.andThen(Single.fromCallable(reminderCallable).subscribeOn(Schedulers.io()));
            WaterChangeScheduleConsumer scheduleConsumer = new WaterChangeScheduleConsumer(viewModelNonNull, startTimeSelected, endTimeSelected, isFollowMealPlanChecked);
            Consumer<Throwable> errorConsumer = throwable -> android.util.Log.e("TimeRangePreference", "Could not save the water intake time range", throwable);
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(scheduleConsumer, errorConsumer);
            scheduleSingle.subscribe(observer);
            // Adding the observer to the view model's CompositeDisposable lets clearing that
            // container cancel a save or reschedule still in flight.
            disposables.add(observer);
          }
        }
      }
      // Runs on every path, so the dialog closes even when the range is rejected and only the
      // posted event reports the problem.
      dialog.dismiss();
    }
  }
}
