package app.appointment.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;

import co.torravel.nutrium.MainActivity;
import co.torravel.nutrium.appointment.receiver.CreateAppointmentVideoconferenceNotificationReceiver;
import co.torravel.nutrium.patient.Patient;

import h2.l_2;
import h2.m_2;

import java.time.LocalDateTime;

import fitness.FitnessRangeMapper;
import fitness.IncludedFitnessBinding;

import vm.o_2;

import utility.PendingIntents;

// Function whose behaviour is selected by kind.
public final class NotificationMapper implements wm.h_2 {
  public final int kind;
  public final Object first;
  public final Object second;
  public final Object third;

  /**
   * kind picks the branch in apply and decides the types that first, second and third must have.
   */
  public NotificationMapper(Object first, Object second, Object third, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public Object apply(Object input) {
    switch (kind) {
            case 0: {
      CreateAppointmentVideoconferenceNotificationReceiver receiver = (CreateAppointmentVideoconferenceNotificationReceiver) first;
      Context context = (Context) second;
      String url = (String) third;
      Bitmap bitmap = (Bitmap) input;
      CreateAppointmentVideoconferenceNotificationReceiver.Companion companion = CreateAppointmentVideoconferenceNotificationReceiver.Companion;
      ri.e_2.l(receiver, "this$0");
      ri.e_2.l(url, "$url");
      // The URL is parsed and turned back into a string, so the intent extra carries the Uri form
      // of the address.
      Uri uri = Uri.parse(url);
      ri.e_2.k(uri, "parse(url)");
      ri.e_2.k(bitmap, "professionalAvatar");
      // Posts on the "appointments_notifications" channel, which must exist before the
      // notification is shown on newer Android versions.
      m_2 builder = new m_2(context, "appointments_notifications");
      builder.i(new l_2());
      String videoconferenceUrl = uri.toString();
      Intent intent = co.torravel.nutrium.MainActivity
              .createIntent(context, "patient_appointment_videoconference_reminder_notification")
              .putExtra("param_from_appointment_videoconference_notification", true)
              .putExtra("param_videoconference_url", videoconferenceUrl);
      // Request code 210408 is fixed, so a later videoconference reminder replaces the pending
      // intent of an earlier one.
      PendingIntent pendingIntent = PendingIntents.getImmutableActivity(context, 210408, intent, 0);
      ri.e_2.k(pendingIntent, "getImmutableActivity(con…TIFICATION_ID, intent, 0)");
      builder.g = pendingIntent;
      builder.f(context.getString(co.torravel.ikarian.R.string.appointment_videoconference_notification_title));
      builder.e(context.getString(co.torravel.ikarian.R.string.appointment_videoconference_notification_text));
      builder.v.icon = co.torravel.ikarian.R.drawable.ic_logotype;
      builder.q = i2.a_2
              .b(context, co.torravel.ikarian.R.color.notification_icon_color);
      // Type 2 is RingtoneManager.TYPE_NOTIFICATION, the default notification sound.
      builder.h(RingtoneManager.getDefaultUri(2));
      builder.g(bitmap);
      // Auto-cancel: the notification is dismissed when the user taps it.
      builder.d(true);
      Notification notification = builder.b();
      ri.e_2.k(notification, "Builder(\n            con…rue)\n            .build()");
      return notification;
    }
            // Every kind other than 0 observes fitness data for the given patient between start
            // and end.
            default: {
      IncludedFitnessBinding binding = (IncludedFitnessBinding) first;
      LocalDateTime start = (LocalDateTime) second;
      LocalDateTime end = (LocalDateTime) third;
      Patient patient = (Patient) input;
      o_2 source = binding.observe();
      FitnessRangeMapper mapper = new FitnessRangeMapper(binding, start, end, patient);
      return new hn.f_2<>(source, mapper);
    }
    }
  }
}
