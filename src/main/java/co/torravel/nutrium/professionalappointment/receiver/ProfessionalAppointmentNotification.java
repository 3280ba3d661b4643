package co.torravel.nutrium.professionalappointment.receiver;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import app.appointment.Appointment;

import co.torravel.nutrium.dashboard.view.ProfessionalDashboardActivity;
import co.torravel.nutrium.patient.Patient;

import io.reactivex.rxjava3.core.Completable;

import patients.PatientsManager;

/**
 * The reminder a professional gets for one appointment: the patient's name in the text, and a tap
 * opens the appointments page of the professional dashboard. Posted under the
 * "professional_appointments" tag with the appointment id offset by 220413.
 */
public final class ProfessionalAppointmentNotification {
    public final Appointment appointment;
    public final Context context;

    public ProfessionalAppointmentNotification(Appointment appointment, Context context) {
        this.appointment = appointment;
        this.context = context;
    }

    public Notification build(Patient patient) {
        String name = patient != null ? patient.name : "";
        String text = context.getString(co.torravel.ikarian.R.string.professional_appointment_notification_text, name);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "appointments_notifications");
        builder.setColor(ContextCompat.getColor(context, co.torravel.ikarian.R.color.notification_icon_color));
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        builder.setAutoCancel(true);
        builder.setSmallIcon(co.torravel.ikarian.R.drawable.ic_logotype);
        builder.setContentText(text);
        // 2 is the id of the appointments dashboard page
        Intent intent = new Intent(context, ProfessionalDashboardActivity.class).putExtra("professional_dashboard_activity.extra.page", 2);
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        taskStackBuilder.addNextIntent(intent);
        builder.setContentIntent(taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        return builder.build();
    }

    /**
     * Loads the appointment's patient, builds the notification and posts it.
     */
    public Completable show() {
        return Completable.fromAction(() -> {
            Patient patient = appointment.patientId != null
                ? new PatientsManager(context).getPatient(appointment.patientId) : null;
            NotificationManagerCompat.from(context).notify("professional_appointments",
                (int) appointment.id.longValue() + 220413, build(patient));
        });
    }
}
