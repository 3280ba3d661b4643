/*
 * Maps inputs to notification or fitness-range results, with `kind` choosing the branch and three
 * stored objects giving the context. Branch 0 receives the professional's avatar bitmap and builds
 * the videoconference reminder Notification that SwitchMapperG kind 0 requests for an appointment
 * URL. Any other kind takes a Patient and returns a Single that observes the fitness binding, then
 * flat-maps each emission through FitnessRangeMapper with the stored start, end and patient.
 */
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

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDateTime;

import fitness.FitnessRangeMapper;
import fitness.IncludedFitnessBinding;

import io.reactivex.rxjava3.core.Single;

import utility.PendingIntents;

// Function whose behaviour is selected by kind.
public final class NotificationMapper implements Function<Object, Object> {
  public final int kind;
  public final Object first;
  public final Object second;
  public final Object third;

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
      Intrinsics.checkNotNullParameter(receiver, "this$0");
      // The URL comes from the appointment. It is parsed and then turned back into a string for
      // the intent extra, so the extra holds Uri's string form.
      Intrinsics.checkNotNullParameter(url, "$url");
      Uri uri = Uri.parse(url);
      Intrinsics.checkNotNullExpressionValue(uri, "parse(url)");
      Intrinsics.checkNotNullExpressionValue(bitmap, "professionalAvatar");
      // Posting on this channel needs the channel to exist. Nothing here creates it.
      NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "appointments_notifications");
      builder.setStyle(new NotificationCompat.BigTextStyle());
      String videoconferenceUrl = uri.toString();
      // The two extras mark the launch as coming from this notification and carry the
      // videoconference URL for MainActivity to read.
      Intent intent = co.torravel.nutrium.MainActivity
              .notificationIntent(context, "patient_appointment_videoconference_reminder_notification")
              .putExtra("param_from_appointment_videoconference_notification", true)
              .putExtra("param_videoconference_url", videoconferenceUrl);
      // The request code is a constant, so each reminder built here shares one PendingIntent
      // identity.
      PendingIntent pendingIntent = PendingIntents.getActivityIntent(context, 210408, intent, 0);
      Intrinsics.checkNotNullExpressionValue(pendingIntent, "getImmutableActivity(con…TIFICATION_ID, intent, 0)");
      builder.setContentIntent(pendingIntent);
      builder.setContentTitle(context.getString(co.torravel.ikarian.R.string.appointment_videoconference_notification_title));
      builder.setContentText(context.getString(co.torravel.ikarian.R.string.appointment_videoconference_notification_text));
      builder.setSmallIcon(co.torravel.ikarian.R.drawable.ic_logotype);
      builder.setColor(ContextCompat
              .getColor(context, co.torravel.ikarian.R.color.notification_icon_color));
      builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
      // Shows the avatar bitmap as the large icon. Auto-cancel then removes the notification when
      // the user taps it.
      builder.setLargeIcon(bitmap);
      builder.setAutoCancel(true);
      Notification notification = builder.build();
      Intrinsics.checkNotNullExpressionValue(notification, "Builder(\n            con…rue)\n            .build()");
      return notification;
    }
            // Casts `first`, `second` and `third` to the binding, range start and range end. The
            // range is applied by FitnessRangeMapper only when the returned Single is subscribed.
            default: {
      IncludedFitnessBinding binding = (IncludedFitnessBinding) first;
      LocalDateTime start = (LocalDateTime) second;
      LocalDateTime end = (LocalDateTime) third;
      Patient patient = (Patient) input;
      Single source = binding.observe();
      FitnessRangeMapper mapper = new FitnessRangeMapper(binding, start, end, patient);
      return new SingleFlatMap<>(source, mapper);
    }
    }
  }
}
