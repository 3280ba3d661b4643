/*
 * Holds five RxJava mapping steps in one Function, with `kind` choosing which one `apply` runs on
 * its input and with `first` and `second` holding that step's context. The steps turn an
 * appointment into an optional videoconference notification, a fitness value into a Single that
 * may depend on the patient, and a server response into a saved activity log inside a database
 * transaction. The last two look up a shopping-list deletion for a list id and save or reload a
 * water-intake log. Branch 0 chains into NotificationMapper kind 0, which
 * AppointmentReminderLoader reaches through `manager.get(...).flatMap`.
 */
package app.appointment.notification;

import android.content.Context;

import co.torravel.nutrium.appointment.receiver.CreateAppointmentVideoconferenceNotificationReceiver;
import co.torravel.nutrium.enums.FitnessDataType;
import co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListsViewModel;
import co.torravel.nutrium.util.restclient.response.RestElement;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import app.appointment.Appointment;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.internal.operators.observable.ObservableSingleSingle;

import app.appointments.provider.GetProfessionalNotificationAvatarUseCase;

import java.util.Objects;

import app.physicalactivity.data.ActivityLogRepositoryImpl;

import fitness.IncludedFitnessBinding;


import app.dao.entity.DietEntry;

import entity.WaterIntakeLogEntity;

import hydration.WaterIntakeManager;

import app.di.MappingFunction;

import app.callbacks5.UiCallbacks;

import activitylog.PhysicalActivityLog;

// Function whose behaviour is selected by kind.
public final class SwitchMapperG implements Function<Object, Object> {
  public final int kind;
  public final Object first;
  public final Object second;

  public SwitchMapperG(Object first, Object second, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public Object apply(Object input) {
    switch (kind) {
            case 0: {
      CreateAppointmentVideoconferenceNotificationReceiver receiver = (CreateAppointmentVideoconferenceNotificationReceiver) (CreateAppointmentVideoconferenceNotificationReceiver) first;
      Context context = (Context) second;
      Appointment appointment = (Appointment) input;
      CreateAppointmentVideoconferenceNotificationReceiver.Companion companion = CreateAppointmentVideoconferenceNotificationReceiver.Companion;
      Intrinsics.checkNotNullParameter(receiver, "this$0");
      String url = appointment.videoconferenceUrl;
      Maybe source;
			// Appointments without a videoconference URL produce an empty Maybe, so no
			// notification is built.
			if (url != null) {
        GetProfessionalNotificationAvatarUseCase useCase = receiver.getProfessionalNotificationAvatarUseCase;
        if (useCase == null) {
          Intrinsics.throwUninitializedPropertyAccessException("getProfessionalNotificationAvatarUseCase");
          throw null;
        }

        Maybe avatar = useCase.execute();
        NotificationMapper mapper = new NotificationMapper(receiver, context, url, 0);
        // Builds the notification only when the avatar Maybe emits. An empty avatar source leaves
        // the result empty.
        source = new MaybeMap<>(avatar, mapper);
      } else {
        source = Maybe.empty();
      }
      return source;
    }
            case 1: {
      IncludedFitnessBinding binding = (IncludedFitnessBinding) first;
      FitnessDataType type = (FitnessDataType) second;
      Double value = (Double) input;
      Objects.requireNonNull(binding);
      Single result;
      // Only calorie values go through the patient lookup. Every other type is emitted as is.
      if (type == FitnessDataType.CALORIES) {
        Observable single = binding.patientRepository.getPatient();
        Objects.requireNonNull(single);
        // The null default makes this Single fail if the patient Observable emits nothing, and it
        // also fails if the Observable emits more than one item.
        ObservableSingleSingle wrapped = new ObservableSingleSingle<>(single, null);
        UiCallbacks callbacks = new UiCallbacks(value, 0);

        SingleMap adapter = new SingleMap<>(wrapped, callbacks);
        // Subscribes to the patient lookup on the io scheduler. This branch does not choose where
        // the result is observed.
        result = adapter.subscribeOn(Schedulers.io());
      } else {
        result = Single.just(value);
      }
      return result;
    }
            case 2: {
      ActivityLogRepositoryImpl repository = (ActivityLogRepositoryImpl) first;
      PhysicalActivityLog log = (PhysicalActivityLog) second;
      RestResponse response = (RestResponse) input;
      // The save and any delete form one transaction. If either throws, `setTransactionSuccessful`
      // is skipped, while `finally` still ends the transaction.
      repository.database.beginTransaction();
      try {
        PhysicalActivityLog saved = repository.saveFromResponse((RestElement) response.getData());
        // When the server's saved log has a different id from the local log, the local copy is
        // deleted so the old row and the saved row are not both kept. A null local id would throw
        // here.
        if (!log.id.equals(saved.id)) {
          repository.deleteLocal(log);
        }
        repository.database.setTransactionSuccessful();
        return saved;
      } finally {
        repository.database.endTransaction();
      }
    }
            case 3: {
      ShoppingListsViewModel viewModel = (ShoppingListsViewModel) first;
      DietEntry entry = (DietEntry) second;
      Long listId = (Long) input;
      // Deletes the list with the emitted id, using the stored entry's id as the second argument,
      // and returns whatever `deleteList` returns.
      return viewModel.repository.deleteList(listId, entry.id);
    }
            default: {
      WaterIntakeLogEntity log = (WaterIntakeLogEntity) first;
      WaterIntakeManager manager = (WaterIntakeManager) second;
      WaterIntakeLogEntity created = (WaterIntakeLogEntity) input;
      Intrinsics.checkNotNullParameter(log, "$waterIntakeLog");
      Intrinsics.checkNotNullParameter(manager, "this$0");
      Single result;
      // A new log is saved first, and only then is the repository observed and mapped with the
      // freshly created entity. An existing log skips the save and is mapped with the stored log
      // instead of the input.
      if (log.isNew()) {
        io.reactivex.rxjava3.core.Completable completable = manager.saver.save();
        Intrinsics.checkNotNullExpressionValue(created, "waterIntakeLogCreated");
        Single source = manager.repository.observe();
        MappingFunction mapper = new MappingFunction(manager, created, 4);
        Objects.requireNonNull(source);
        // `andThen` subscribes to the lookup only after the save completes, and a failed save ends
        // the chain with that error.
        result = completable.andThen(new SingleFlatMap<>(source, mapper));
      } else {
        Single source = manager.repository.observe();
        MappingFunction mapper = new MappingFunction(manager, log, 4);
        Objects.requireNonNull(source);
        result = new SingleFlatMap<>(source, mapper);
      }
      return result;
    }
    }
  }
}
