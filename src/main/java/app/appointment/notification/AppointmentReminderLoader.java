/*
 * Turns the notifications-enabled flag into the source of the videoconference reminder
 * notification. When the flag is true, it loads the appointment with the stored id from the
 * receiver's appointment repository and flat-maps it through SwitchMapperG kind 0, which builds
 * the notification only if the appointment has a videoconference URL. When the flag is false, it
 * completes empty.
 */
package app.appointment.notification;

import android.content.Context;

import co.torravel.nutrium.appointment.receiver.CreateAppointmentVideoconferenceNotificationReceiver;

import appointment.repository.AppointmentRepository;

import android.app.Notification;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class AppointmentReminderLoader implements Function<Boolean, MaybeSource<Notification>> {
  public final CreateAppointmentVideoconferenceNotificationReceiver receiver;
  public final long appointmentId;
  public final Context context;

  public AppointmentReminderLoader(
          CreateAppointmentVideoconferenceNotificationReceiver receiver,
          long appointmentId,
          Context context) {
    this.receiver = receiver;
    this.appointmentId = appointmentId;
    this.context = context;
  }

  @Override
  public MaybeSource<Notification> apply(Boolean input) {
    CreateAppointmentVideoconferenceNotificationReceiver receiver = this.receiver;
    long appointmentId = this.appointmentId;
    Context context = this.context;
    Boolean enabled = (Boolean) input;
    CreateAppointmentVideoconferenceNotificationReceiver.Companion companion = CreateAppointmentVideoconferenceNotificationReceiver.Companion;
    Intrinsics.checkNotNullParameter(receiver, "this$0");
    // A null flag throws here before unboxing. Otherwise the `if` below would fail on unboxing.
    Intrinsics.checkNotNullExpressionValue(enabled, "notificationsEnabled");
    Maybe result;
    if (enabled) {
      AppointmentRepository manager = receiver.appointmentManager;
      // The receiver's repository field is set outside this class. If it is still null, this
      // throws the Kotlin uninitialized-property exception instead of returning an empty Maybe.
      if (manager == null) {
        Intrinsics.throwUninitializedPropertyAccessException("appointmentManager");
        throw null;
      }

      SwitchMapperG mapper = new SwitchMapperG(receiver, context, 0);

      // If the appointment is not found, `get` yields nothing and the result is empty, as when
      // notifications are off.
      result = manager.get(appointmentId).flatMap((Function) mapper);
    } else {
      result = Maybe.empty();
    }
    return result;
  }
}
