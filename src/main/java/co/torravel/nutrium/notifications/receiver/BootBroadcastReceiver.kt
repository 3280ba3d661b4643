/*
 * Broadcast receiver that queues the notification reload work once the device finishes booting,
 * under the same unique name the alarm-permission receiver uses.
 */
package co.torravel.nutrium.notifications.receiver

import android.content.Context
import android.content.Intent
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.work2.WorkManagerScheduler
import receiver.BaseBroadcastReceiver
import javax.inject.Inject

class BootBroadcastReceiver : BaseBroadcastReceiver() {

    @Inject
    internal lateinit var workManager: WorkManager

    @Inject
    internal lateinit var workerBuilderManager: WorkManagerScheduler

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        // Other actions and a null intent are ignored.
        if (Intent.ACTION_BOOT_COMPLETED == intent?.action) {
            // This request comes from WorkManagerScheduler, not WorkRequestBuilderManager. Both
            // receivers enqueue under one name, so a run already pending is followed rather than
            // dropped.
            workManager.enqueueUniqueWork(
                "ReloadApplicationNotificationsWorker",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                workerBuilderManager.createReloadNotificationsRequest()
            )
        }
    }
}
