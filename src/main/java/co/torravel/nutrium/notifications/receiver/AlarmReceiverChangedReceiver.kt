/*
 * Broadcast receiver that queues the notification reload work under a unique name whenever the
 * exact-alarm permission state changes.
 */
package co.torravel.nutrium.notifications.receiver

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.work2.WorkRequestBuilderManager
import receiver.BaseBroadcastReceiver
import javax.inject.Inject

class AlarmReceiverChangedReceiver : BaseBroadcastReceiver() {

    @Inject
    internal lateinit var workManager: WorkManager

    @Inject
    internal lateinit var workerBuilderManager: WorkRequestBuilderManager

    @SuppressLint("InlinedApi")
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        // Any other action, or a null intent, does nothing.
        if (AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED == intent?.action) {
            // With APPEND_OR_REPLACE, this request runs after pending work of the same name, or
            // starts a new chain if that work failed or was cancelled. The boot receiver uses this
            // name too, so both share one queue.
            workManager.enqueueUniqueWork(
                "ReloadApplicationNotificationsWorker",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                workerBuilderManager.createReloadNotificationsRequest()
            )
        }
    }
}
