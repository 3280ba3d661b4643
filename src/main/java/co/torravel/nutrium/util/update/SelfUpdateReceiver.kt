/*
 * When the app is replaced by an update, this re-enqueues three named work requests, notifies the
 * Application, and empties the stored list of patient consents sent to the server. All of this
 * runs only for ACTION_MY_PACKAGE_REPLACED; any other broadcast only reaches the base receiver.
 */
package co.torravel.nutrium.util.update

import android.content.Context
import android.content.Intent
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import co.torravel.nutrium.Application
import co.torravel.nutrium.selsaro.network.SelsaRoService
import co.torravel.nutrium.util.restclient.ServiceGenerator
import javax.inject.Inject
import preferences.PreferencesStore
import receiver.BaseBroadcastReceiver
import app.work2.ReminderRepository

class SelfUpdateReceiver: BaseBroadcastReceiver() {

	@Inject lateinit var workManager: WorkManager
	@Inject lateinit var workerBuildManager: ReminderRepository

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        if (intent?.action == Intent.ACTION_MY_PACKAGE_REPLACED) {
            // APPEND_OR_REPLACE chains each request after pending work of the same name. If that
            // work failed or was cancelled, it replaces it instead, so repeated updates don't drop
            // queued work.
            val policy = ExistingWorkPolicy.APPEND_OR_REPLACE

            workManager.enqueueUniqueWork("EnsurePeriodicSyncOfPatientEntitiesWorker", policy, workerBuildManager.getCurrentUser())
            workManager.enqueueUniqueWork("EnsurePeriodicSyncOfProfessionalEntitiesWorker", policy, workerBuildManager.getProfile())
			workManager.enqueueUniqueWork("ReloadApplicationNotificationsWorker", policy, workerBuildManager.getAccount())

			// The context must be non-null here. Its application context must also be the app's
			// Application class, or the cast throws.
			val application = context!!.applicationContext as Application
			application.onAppUpdated()

			val preferencesStore = PreferencesStore(context.getSharedPreferences("nutrium.shared_preferences", Context.MODE_PRIVATE))
			val patientConsentsApi = ServiceGenerator.createService(SelsaRoService::class.java, context)

			// Clear the list of patient consents already sent to the server
			val editor = preferencesStore.edit()
			editor.putList("patient_consents_sent_to_server", ArrayList<String>())
			editor.apply()
        }
    }
}
