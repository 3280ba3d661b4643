/*
 * Acts as one adapter that can stand in for an RxJava Function or Action, a Play services success
 * listener, an activity-result callback and several app listener interfaces. Each instance holds a
 * target object and an integer set in the constructor. Only apply switches on kind, casting target
 * and its argument to the types that kind expects, so a dispatcher built with the wrong pairing
 * throws a ClassCastException when it is called. The other callbacks ignore kind and cast target
 * to the one type each of them handles. For appointment reminders, CallbackDispatcher builds an
 * instance with kind 0 and hands it to SingleFlatMapCompletable, so apply receives the computed
 * schedule times and returns the Completable for that step.
 */
package app.di;

import android.app.Fragment;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import physicalactivity.PhysicalActivityRepository;
import physicalactivity.PhysicalActivityRepositoryImpl;

import cache.EntityCache;

import view.listeners.ClickListener;

import co.torravel.nutrium.appointment.receiver.CreateAppointmentReminderNotificationReceiver;
import co.torravel.nutrium.dashboard.view.viewmodel.ProfessionalDashboardViewModel;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.fooddiaries.view.FoodDiariesActivity;
import co.torravel.nutrium.mealcomponentchoice.BelteDorChoice;
import co.torravel.nutrium.physicalactivity.PhysicalActivity;
import co.torravel.nutrium.shoppinglist.network.ShoppingListItemParser;
import co.torravel.nutrium.shoppinglist.view.viewmodel.EditShoppingListViewModel;
import co.torravel.nutrium.util.restclient.RetrofitException;

import kotlin.collections.CollectionsKt;

import com.stripe.android.payments.PaymentFlowResult;
import com.stripe.android.paymentsheet.flowcontroller.DefaultFlowController;

import io.reactivex.rxjava3.core.Completable;

import entity.BaseEntity;

import app.event.EventObserver;

import uf.p_2;
import vf.a_2;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Function;

import intake.WaterIntakeLog;

import java.time.LocalDateTime;
import java.time.LocalTime;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.google.android.gms.tasks.OnSuccessListener;

import loaders.ItemLoader;
import loaders.ItemMapper;

import qf.c_2;

import app.dashboard.DashboardWidgetUiState;

import app.meal.model.Meal;
import app.calretra.CalreTraTime;

import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

import preferences.PatientPreferencesFragment;
import preferences.PreferencesStore;

import publishers.Publisher;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import shoppinglistrepository.ShoppingListRepository;
import shoppinglistrepository.ShoppingListItemRepositoryImpl;

import app.dao.entity.ShoppingListItem;

import summaries.MealNotificationSummary;


import kotlin.text.CharsKt;

import utility.DateTimeUtils;
import utility.ExactAlarmScheduler;
import utility.PendingIntents;

import values.NoValue;
import holders.ValuePair;

import waterlog.WaterIntakeLogItem;

/* Groups several unrelated callbacks in one class; kind selects which one runs. */
public final class ActionDispatcher implements Function, Action, OnSuccessListener,
        rx.functions.Action1, EventObserver.Handler, a_2.a_3, p_2.a_2,
        ActivityResultCallback {
  /**
   * Set once in the constructor; apply handles 0, 4, 5, 6, 7, 9, 10, 11 and 12, and any other
   * value falls through to the cursor-draining default branch.
   */
  public final int kind;
  /**
   * Receiver for whichever callback runs; its runtime type must match what that callback or kind
   * casts it to.
   */
  public final Object target;

  /**
   * The result type depends on kind: a Completable for 0, a String for 4, an Observable for 5, a
   * ui item for 6, the input list for 7, the parsed item for 9, renameList's result for 10, a
   * clamped ValuePair for 11, a log item for 12 and null otherwise.
   */
  @Override public final Object apply(Object param) {
    switch (kind) {
      case 0: {
        AppointmentNotificationScheduler scheduler = (AppointmentNotificationScheduler) target;
        Iterable<AppointmentNotificationScheduleTime> scheduleTimes =
            (List<AppointmentNotificationScheduleTime>) param;
        // The size is only a capacity hint; collectionSizeOrDefault uses the size when the
        // iterable is a collection and 10 otherwise.
        ArrayList<String> requestCodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(scheduleTimes, 10));
        for (AppointmentNotificationScheduleTime scheduleTime : scheduleTimes) {
          LocalDateTime triggerDateTime = scheduleTime.getScheduleTime();
          BaseEntity appointment = scheduleTime.getAppointment();
          BaseEntity notificationSetting = scheduleTime.getAppointmentNotificationSetting();
          // Request code unique to each reminder set in this pass
          int requestCode = 220413 + requestCodes.size();
          Context context = scheduler.getAppContext();
          // The ids are unboxed here, so an appointment or setting with a null id throws a
          // NullPointerException before its alarm is set.
          long appointmentId = appointment.id.longValue();
          long notificationSettingId = notificationSetting.id.longValue();
          // The receiver's extras carry both ids and the trigger time as a long taken from
          // getTime().
          Intent intent = new Intent(context, CreateAppointmentReminderNotificationReceiver.class)
                  .putExtra("param_appointment_id", appointmentId)
                  .putExtra("param_appointment_notification_setting_id", notificationSettingId)
                  .putExtra("param_trigger_datetime", com.google.gson.internal.d_2.z(triggerDateTime).getTime());
          PendingIntent pendingIntent = PendingIntents.getBroadcastIntent(context, requestCode, intent,
              PendingIntent.FLAG_UPDATE_CURRENT);
          // The alarm fires at DateTimeUtils.toEpochMillis of the same LocalDateTime that went
          // into the extra.
          ExactAlarmScheduler.setExactAlarm(scheduler.getAlarmManager(), DateTimeUtils.toEpochMillis(triggerDateTime), pendingIntent);
          requestCodes.add(String.valueOf(requestCode));
        }
        // Written once after the loop, so an empty input stores an empty list under this key.
        PreferencesStore.Editor editor = scheduler.getSharedPreferences().edit();
        editor.putStringList("appointment_alarm_request_codes", new ArrayList<>(requestCodes));
        editor.commit();
        // All work above runs synchronously inside apply, so an already-complete Completable lets
        // the flat-map finish as soon as the alarms are set.
        return Completable.complete();
      }
      case 4: {
        MealNotificationSummary summary = (MealNotificationSummary) target;
        CalreTraTime meal = (CalreTraTime) param;
        Context appContext = summary.appContext;
        Object[] formatArgs = new Object[1];
        String string = appContext.getString(meal.labelResId);
        // Capitalize the first letter of the option text
        if (string.length() > 0) {
          char first = string.charAt(0);
          Locale locale = Locale.getDefault();
          String head = String.valueOf(CharsKt.titlecase(first, locale));
          String tail = string.substring(1);
          string = head + tail;
        }
        formatArgs[0] = string;
        // The capitalized label fills the single format argument of the summary string.
        return appContext.getString(co.torravel.ikarian.R.string.preference_meal_notification_time_summary, formatArgs);
      }
      case 5: {
        ItemLoader loader = (ItemLoader) target;
        Long id = (Long) param;
        // Loading by id runs on the io scheduler and results arrive on computation, so the
        // ItemMapper built next runs there.
        Observable stream = loader.source.get(id).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation());
        ItemMapper mapper = new ItemMapper(loader, 1);
        return new ObservableMap<>(stream, mapper);
      }
      case 6: {
        BelteDorChoice choice = (BelteDorChoice) target;
        String text = (String) param;
        // The choice counts as selected whenever it has a recipeId; the text passes through
        // unchanged.
        boolean hasSelectedOption = choice.recipeId != null;
        return new DashboardWidgetUiState.CurrentOrNextMealUiState.BelteDorUiState.Item.BelteDorChoice(text, hasSelectedOption);
      }
      case 7: {
        PhysicalActivityRepositoryImpl repository = (PhysicalActivityRepositoryImpl) target;
        List list = (List) param;
        // The DAO's entity cache may be null; when present it is emptied, and the list passes
        // through unchanged either way.
        EntityCache<Long, PhysicalActivity> cache = repository.dao.physicalActivityDao.entityCache;
        if (cache != null) {
          cache.clear();
        }
        return list;
      }
      case 9: {
        ShoppingListItemRepositoryImpl repository = (ShoppingListItemRepositoryImpl) target;
        ShoppingListItemParser parser = (ShoppingListItemParser) param;
        ShoppingListItem shoppingListItem = parser.getShoppingListItem();
        // The item is saved locally only when the DAO finds a matching existing row; in both cases
        // the parsed item is returned.
        if (repository.daoSession.shoppingListItemDao.findExisting(shoppingListItem) != null) {
          repository.saveItemLocally(shoppingListItem);
        }
        return shoppingListItem;
      }
      case 10: {
        EditShoppingListViewModel viewModel = (EditShoppingListViewModel) target;
        Long id = (Long) param;
        // The name is trimmed first, so a name entered as "  Weekly " is passed as "Weekly".
        return viewModel.listRepository.renameList(id, viewModel.listId, viewModel.handler.name.trim());
      }
      case 11: {
        ValuePair range = (ValuePair) target;
        Date date = ((WaterIntakeLog) param).date;
        LocalTime time = com.google.gson.internal.d_2.B(date).toLocalTime();
        // Clamp the time of the latest log into the range
        Comparable clamped = time;
        Comparable lower = (Comparable) range.first;
        if (((Comparable) time).compareTo(lower) < 0) {
          clamped = lower;
        }
        Comparable upper = (Comparable) range.second;
        // Example: with the range 08:00 to 22:00, 06:30 becomes 08:00, 23:15 becomes 22:00 and
        // 12:00 stays as it is.
        Comparable result = clamped.compareTo(upper) > 0 ? upper : clamped;
        // The returned pair always ends at the range's upper bound, not at the log's time.
        Object end = range.second;
        return new ValuePair<>(result, end);
      }
      case 12: {
        WaterIntakeLog log = (WaterIntakeLog) target;
        UnitOfMeasurement measurement = (UnitOfMeasurement) param;
        // Pairs the log from target with the unit passed in; no conversion happens here.
        return new WaterIntakeLogItem(log, measurement);
      }
      default: {
        // Each cursor row gives a count in column 0 and a source in column 1, and every row is
        // recorded as a drop with reason MESSAGE_TOO_OLD; an empty cursor records nothing.
        p_2 store = (p_2) target;
        Cursor cursor = (Cursor) param;
        while (cursor.moveToNext()) {
          int count = cursor.getInt(0);
          String source = cursor.getString(1);
          store.recordDroppedEvent(count, c_2.a_2.MESSAGE_TOO_OLD, source);
        }
        return null;
      }
    }
  }

  /**
   * Ignores kind and the NoValue payload and only shows a short toast on the fragment's activity.
   */
  @Override public final void onEvent(Object param) {
    Fragment fragment = (PatientPreferencesFragment) target;
    NoValue value = (NoValue) param;
    Toast.makeText(fragment.getActivity(),
        co.torravel.ikarian.R.string.preference_water_intake_notification_meal_plan_summary, Toast.LENGTH_SHORT).show();
  }

  /**
   * Ignores kind; stops the refresh spinner, passes the error to handleError, and only for a
   * RetrofitException then switches the activity to state 2.
   */
  @Override public final void call(Object param) {
    FoodDiariesActivity activity = (FoodDiariesActivity) target;
    Throwable error = (Throwable) param;
    activity.refreshLayout.setRefreshing(false);
    activity.handleError(error);
    if (error instanceof RetrofitException) {
      activity.setState(2);
    }
  }

  /**
   * Takes target first but stores kind first; nothing checks that the two fit together.
   */
  public ActionDispatcher(Object target, int objectType) {
    this.kind = objectType;
    this.target = target;
  }

  /**
   * Returns whatever the target's clean returns.
   */
  @Override public final Object a() {
    return ((StoreCleaner) target).clean();
  }

  /**
   * The result is cast to the unvalidated payment flow result before it is forwarded to the flow
   * controller.
   */
  @Override public final void onActivityResult(Object param) {
    ((DefaultFlowController) target).onPaymentFlowResult$payments_core_release((PaymentFlowResult.Unvalidated) param);
  }

  /**
   * Publishes the string delivered by the success listener.
   */
  @Override public final void onSuccess(Object param) {
    ((Publisher) target).publish((String) param);
  }

  /**
   * Each time it runs as an Action, the dashboard's grouped overview update is triggered again.
   */
  @Override public final void run() {
    ((ProfessionalDashboardViewModel) target).updateOverviewDataGrouped();
  }
}
