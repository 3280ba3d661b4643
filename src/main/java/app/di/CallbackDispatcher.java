/*
 * Another adapter whose behaviour depends on a target object and an integer set at construction.
 * Accept, apply and onEvent pick their branch from kind, while onActivityResult and onSuccess
 * ignore it and cast target to one fixed type. Apply with kind 0 starts appointment reminder
 * scheduling: given whether notifications are enabled, it builds a Completable that zips
 * appointments with notification settings, sets alarms through an ActionDispatcher of kind 0, then
 * handles dashboard widget items, then runs a final ReminderAction. onActivityResult picks one of
 * three upload paths for a returned profile photo and adds the subscription to the view model's
 * CompositeDisposable. Every branch depends on target and the argument having the runtime types it
 * casts to.
 */
package app.di;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import actions.ReminderAction;

import app.measurement.chart.DismissFlagResetter;

import app.orders.ui.OrderFooterAdapter;

import co.torravel.nutrium.country.manager.error.CountryIdException;
import co.torravel.nutrium.enums.TemporalScope;
import co.torravel.nutrium.order.network.response.OrdersResponse;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.patient.view.PatientProfileActivity;
import co.torravel.nutrium.patient.view.PatientProfileViewModel;
import co.torravel.nutrium.physicalactivity.PhysicalActivity;
import co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivityRecordViewModel;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoAddressViewModel;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoCheckoutViewModel;
import co.torravel.nutrium.waterintakelog.view.RecordWaterIntakeActivity;

import com.google.android.material.timepicker.MaterialTimePicker;

import errors.ErrorConsumer;
import consumers.ResultConsumer;

import co.torravel.nutrium.base.BaseViewModel;

import crash.CrashReporter;

import app.event.Event;
import app.event.EventObserver;

import functional.Mapper;
import functional.ValueConsumer;

import handlers.FailureConsumer;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;

import listeners.SuccessListener;

import mapping.WidgetItemMapper;

import measurement.Measurement;

import observers.ConsumerObserver;

import profile.PictureConsumer;
import profile.ProfileConsumer;
import profile.ProfileErrorConsumer;

import publishers.Publisher;

import rxsupport.ErrorPoster;
import rxsupport.SchedulingStep;

import util.DateUtils;

import waterlog.TimePickerConfirmListener;

/* Groups several unrelated callbacks in one class; kind selects which one runs. */
public final class CallbackDispatcher implements Mapper, SuccessListener, ActivityResultCallback,
        OrderFooterAdapter.FooterListener, EventObserver.Handler, ValueConsumer {
  /**
   * Set once; accept handles 0, 1 and 2 with any other value taking the checkout error branch,
   * apply handles 0 with any other value taking the measurement branch, and onEvent handles 5 with
   * any other value taking the time picker branch.
   */
  public final int kind;
  /**
   * Each branch casts this to the type it needs, so a mismatch shows up as a ClassCastException
   * when the callback fires.
   */
  public final Object target;

  @Override public void accept(Object param) {
    switch (kind) {
      case 0: {
        PhysicalActivityRecordViewModel viewModel = (PhysicalActivityRecordViewModel) target;
        PhysicalActivity physicalActivity = (PhysicalActivity) param;
        // The activity is posted for observers and also stored on the log being recorded, so both
        // refer to the same object.
        viewModel.activity.postValue(physicalActivity);
        viewModel.log.activity = physicalActivity;
        return;
      }
      case 1: {
        SQLiteDatabase database = (SQLiteDatabase) target;
        OrdersResponse response = (OrdersResponse) param;
        database.beginTransaction();
        database.endTransaction();
        return;
      }
      case 2: {
        LanbeRoAddressViewModel viewModel = (LanbeRoAddressViewModel) target;
        Patient patient = (Patient) param;
        try {
          // A CountryIdException thrown by codeFromId stops setCountry from running, so the form
          // keeps its old country while the error is reported and posted as an event.
          viewModel.form.setCountry(viewModel.countryManager.codeFromId(patient.countryId));
        } catch (CountryIdException e) {
          CrashReporter.getInstance().recordException(e);
          viewModel.errorEvent.postValue(new Event<>(e));
        }
        return;
      }
      default: {
        LanbeRoCheckoutViewModel viewModel = (LanbeRoCheckoutViewModel) target;
        // The argument is treated as a Throwable and posted into the checkout view model's error
        // state.
        ErrorPoster.postError((Throwable) param, viewModel.errorState);
        return;
      }
    }
  }

  @Override public Object apply(Object param) {
    switch (kind) {
      case 0: {
        AppointmentNotificationScheduler scheduler = (AppointmentNotificationScheduler) target;
        // Unboxed in the if below, so a null value throws a NullPointerException.
        Boolean notificationsEnabled = (Boolean) param;
        Completable completion;
        // When notifications are off, an already-complete Completable is returned, so nothing is
        // scheduled and the chain still finishes.
        if (notificationsEnabled) {
          ReminderSettings settings = scheduler.settings;
          // zip waits for both sources, and the combined value must be a list of
          // AppointmentNotificationScheduleTime, because ActionDispatcher kind 0 casts its
          // argument to that.
          Single scheduleTimes = Single.zip(settings.appointments.loadAppointments(),
              settings.notificationSettings.loadSettings(), new ScheduleTimeCombiner(settings, 0));
          Scheduler computation = Schedulers.computation();
          // The schedule times, and so the alarm setting in ActionDispatcher, are handled on the
          // computation scheduler.
          Single observedScheduleTimes = scheduleTimes.observeOn(computation);
          ActionDispatcher scheduleAlarms = new ActionDispatcher(scheduler, 0);
          Completable alarmsScheduled = new SingleFlatMapCompletable<>(observedScheduleTimes, scheduleAlarms);
          DashboardWidgetItem widgetItem = scheduler.settingsRepository;
          Single items = widgetItem.repository.loadItems();
          WidgetItemMapper mapper = new WidgetItemMapper(widgetItem, 1);
          Single mappedItems = new SingleMap<>(items, mapper).observeOn(computation);
          SchedulingStep step = new SchedulingStep(scheduler, 0);
          // andThen keeps the order: widget items are mapped and handled only after the alarm step
          // completes, and an error in the alarm step stops the rest.
          Completable itemsHandled = alarmsScheduled.andThen(new SingleFlatMapCompletable<>(mappedItems, step));
          ReminderAction action = new ReminderAction(scheduler, 1);
          // The ReminderAction runs last, only after both earlier steps complete.
          completion = itemsHandled.andThen(new CompletableFromAction(action));
        } else {
          completion = CompletableEmpty.INSTANCE;
        }
        return completion;
      }
      default: {
        TemporalScope scope = (TemporalScope) target;
        Measurement measurement = (Measurement) param;
        LocalDateTime time = DateUtils.toLocalDateTime(measurement.date);
        // Depends on TemporalScope's declaration order; for ordinal 2 a measurement taken on the
        // 17th at 14:30 becomes the 1st at 00:00, for ordinals 0 and 1 it becomes the 17th at
        // 00:00, and for any higher ordinal the time is unchanged.
        int ordinal = scope.ordinal();
        // The first two scopes start at the beginning of the day, the third at the beginning of the month
        if (ordinal != 0 && ordinal != 1) {
          if (ordinal == 2) {
            time = time.with(TemporalAdjusters.firstDayOfMonth()).truncatedTo(ChronoUnit.DAYS);
          }
        } else {
          time = time.truncatedTo(ChronoUnit.DAYS);
        }
        // The truncated date is set on the clone, not on the measurement passed in.
        Measurement copy = (Measurement) measurement.clone();
        copy.date = DateUtils.toDate(time);
        return copy;
      }
    }
  }

  @Override public void onEvent(Object param) {
    switch (kind) {
      case 5:
        ((BaseViewModel) target).onError((Throwable) param);
        return;
      default: {
        RecordWaterIntakeActivity activity = (RecordWaterIntakeActivity) target;
        LocalTime time = (LocalTime) param;
        // setTimeFormat receives 1 when the device uses a 24-hour clock and 0 otherwise.
        int is24HourFormat = DateFormat.is24HourFormat(activity) ? 1 : 0;
        // Only one picker at a time: the flag is checked here and set to true once the picker is
        // shown.
        if (!activity.timePickerShowing) {
          MaterialTimePicker.Builder builder = new MaterialTimePicker.Builder();
          builder.setTimeFormat(is24HourFormat);
          builder.setHour(time.getHour());
          builder.setMinute(time.getMinute());
          // The picker is created directly; only the time model parcelable is copied from the
          // arguments of the builder's instance, and every other argument key is set to 0.
          MaterialTimePicker picker = new MaterialTimePicker();
          Bundle bundle = new Bundle();
          bundle.putParcelable("TIME_PICKER_TIME_MODEL", builder.build().requireArguments().getParcelable("TIME_PICKER_TIME_MODEL"));
          bundle.putInt("TIME_PICKER_INPUT_MODE", 0);
          bundle.putInt("TIME_PICKER_TITLE_RES", 0);
          bundle.putInt("TIME_PICKER_POSITIVE_BUTTON_TEXT_RES", 0);
          bundle.putInt("TIME_PICKER_NEGATIVE_BUTTON_TEXT_RES", 0);
          bundle.putInt("TIME_PICKER_OVERRIDE_THEME_RES_ID", 0);
          picker.setArguments(bundle);
          // The positive button is handled by TimePickerConfirmListener, which receives both the
          // activity and this picker.
          TimePickerConfirmListener confirmListener = new TimePickerConfirmListener(activity, picker);
          picker.addOnPositiveButtonClickListener(confirmListener);
          DismissFlagResetter dismissListener = new DismissFlagResetter(activity, 1);
          picker.addOnDismissListener(dismissListener);
          picker.show(activity.getSupportFragmentManager(), "time_picker");
          activity.timePickerShowing = true;
        }
        return;
      }
    }
  }

  /**
   * Ignores kind and does nothing unless the result is RESULT_OK; with RESULT_OK and a null
   * Intent, control falls to the last branch and the camera photo file is uploaded.
   */
  @Override public void onActivityResult(Object param) {
    PatientProfileActivity activity = (PatientProfileActivity) target;
    ActivityResult result = (ActivityResult) param;
    Intent data = result.getData();
    if (result.getResultCode() == Activity.RESULT_OK) {
      PatientProfileViewModel model = activity.viewModel;
      Bitmap bitmap = null;
      // This branch handles an Intent with extras but no data Uri; if the data extra is missing or
      // not a Bitmap, nothing is uploaded and loading stays off.
      if (data != null && data.getData() == null && data.getExtras() != null) {
        // Thumbnail returned in the extras
        BaseBundle extras = data.getExtras();
        Object extra;
        if (extras != null) {
          extra = extras.get("data");
        } else {
          extra = null;
        }
        if (extra instanceof Bitmap) {
          bitmap = (Bitmap) extra;
        }
        if (bitmap != null) {
          // Loading is switched on before subscribing, and the observer is added to the view
          // model's CompositeDisposable, so disposing that container cancels an upload still
          // running.
          model.setLoading(true);
          CompositeDisposable disposables = model.disposables;
          Single upload = model.profileRepository.uploadBitmap(bitmap);
          PictureConsumer onSuccess = new PictureConsumer(model, 1);
          ErrorConsumer onError = new ErrorConsumer(model, 1);
          ConsumerObserver observer = new ConsumerObserver<>(onSuccess, onError);
          upload.subscribe(observer);
          disposables.add(observer);
        }
      } else if (data != null && data.getData() != null) {
        Uri uri = data.getData();
        if (uri != null) {
          model.setLoading(true);
          CompositeDisposable disposables = model.disposables;
          Single upload = model.profileRepository.uploadUri(uri);
          ProfileConsumer onSuccess = new ProfileConsumer(model, 1);
          ProfileErrorConsumer onError = new ProfileErrorConsumer(model, 2);
          ConsumerObserver observer = new ConsumerObserver<>(onSuccess, onError);
          upload.subscribe(observer);
          disposables.add(observer);
        }
      } else {
        // Reached when the Intent is null or has neither a Uri nor extras; the fixed camera photo
        // file is uploaded instead.
        model.setLoading(true);
        CompositeDisposable disposables = model.disposables;
        Single upload = model.profileRepository.uploadFile(PatientProfileViewModel.CAMERA_PHOTO_FILE);
        ProfileConsumer onSuccess = new ProfileConsumer(model, 1);
        FailureConsumer onError = new FailureConsumer(model, 1);
        ConsumerObserver observer = new ConsumerObserver<>(onSuccess, onError);
        upload.subscribe(observer);
        disposables.add(observer);
      }
    }
  }

  /**
   * Ignores kind and the Void value and completes the publisher.
   */
  @Override public void onSuccess(Object param) {
    Publisher publisher = (Publisher) target;
    Void value = (Void) param;
    publisher.complete();
  }

  /**
   * Takes target first but stores kind first; nothing checks that the two fit together.
   */
  public CallbackDispatcher(Object target, int objectType) {
    this.kind = objectType;
    this.target = target;
  }
}
