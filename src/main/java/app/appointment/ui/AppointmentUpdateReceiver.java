/*
 * Broadcast receiver tied to one AppointmentsActivity. On each broadcast it receives, without
 * reading the intent, it stops the swipe-refresh spinner and recreates the activity so all its
 * views are rebuilt.
 */
package app.appointment.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import co.torravel.nutrium.appointment.view.AppointmentsActivity;

public final class AppointmentUpdateReceiver extends BroadcastReceiver {
    public final AppointmentsActivity activity;

    public AppointmentUpdateReceiver(AppointmentsActivity appointmentsActivity) {
        this.activity = appointmentsActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.refreshLayout.setRefreshing(false);
        activity.recreate();
    }
}
