/*
 * Turns each background job of the app into a WorkManager request and, for one-off jobs, into a
 * unique or plain work chain. Methods named create… or build return requests for the caller to
 * enqueue. Methods named enqueue…, sync… and refresh return WorkContinuations, which run nothing
 * until the caller calls enqueue() on them. Most one-time requests pass through
 * applyExpeditedFlags, which reads the expeditedSupported flag fixed at construction. The tags
 * PatientWorker, ProfessionalWorker and AccountWorker group requests so WorkManager can find or
 * cancel them together.
 */
package app.work2

import android.os.Build
import app.work2.toDate
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkContinuation
import androidx.work.WorkManager
import androidx.work.workDataOf
import co.torravel.nutrium.activitiy.network.LikeOnActivityPushNotificationPayload
import co.torravel.nutrium.activitiy.worker.HandleLikeOnPatientActivityPushNotificationPayloadWorker
import co.torravel.nutrium.analytics.worker.SetAnalyticsUserPropertiesWorker
import co.torravel.nutrium.appointment.worker.ConfirmAppointmentWorker
import co.torravel.nutrium.appointment.worker.ScheduleAppointmentNotificationsWorker
import co.torravel.nutrium.campaign.worker.CreateCampaignNotificationWorker
import co.torravel.nutrium.conversation.worker.SyncPatientConversationsWorker
import co.torravel.nutrium.conversation.worker.SyncProfessionalConversationsWorker
import co.torravel.nutrium.enums.UserType
import co.torravel.nutrium.firebase.worker.SyncFirebaseMessagingTokenWorker
import co.torravel.nutrium.privavex.worker.SchedulePrivaVexReminderNotificationsWorker
import co.torravel.nutrium.privavex.worker.SyncPrivaVexWorker
import co.torravel.nutrium.fooddiarymeal.worker.MarkPrivaVexMealAsFollowedWorker
import co.torravel.nutrium.misavex.worker.SyncMisaVexWorker
import co.torravel.nutrium.goal.worker.SyncGoalsWorker
import co.torravel.nutrium.mealplan.worker.ScheduleMealPlanNotificationsWorker
import co.torravel.nutrium.mealplans.worker.FetchPridaVelWorker
import co.torravel.nutrium.measurement.worker.SyncMeasurementsWorker
import co.torravel.nutrium.notifications.worker.ReloadApplicationNotificationsWorker
import co.torravel.nutrium.patient.worker.EnsurePeriodicSyncOfPatientEntitiesWorker
import co.torravel.nutrium.patient.worker.SyncCurrentPatientWorker
import co.torravel.nutrium.physicalactivity.worker.SyncPhysicalActivitiesWorker
import co.torravel.nutrium.physicalactivitygoal.worker.SyncPhysicalActivityGoalsWorker
import co.torravel.nutrium.physicalactivitylog.worker.ImportPhysicalActivitiesFromGoogleFitWorker
import co.torravel.nutrium.physicalactivitylog.worker.SyncPhysicalActivityLogsWorker
import co.torravel.nutrium.lanbero.worker.CheckLanbeRoEligibilityWorker
import co.torravel.nutrium.professional.worker.EnsurePeriodicSyncOfProfessionalEntitiesWorker
import co.torravel.nutrium.professional.worker.SyncCurrentPatientProfessionalWorker
import co.torravel.nutrium.professional.worker.SyncCurrentProfessionalWorker
import co.torravel.nutrium.professionalappointment.worker.ScheduleProfessionalAppointmentNotificationsWorker
import co.torravel.nutrium.professionalappointment.worker.SyncProfessionalAppointmentsWorker
import co.torravel.nutrium.recipe.worker.SyncRecipesWorker
import co.torravel.nutrium.shoppinglist.worker.SyncShoppingListsWorker
import co.torravel.nutrium.waterintake.worker.EnableWaterIntakeNotificationsWorker
import co.torravel.nutrium.waterintake.worker.ScheduleWaterIntakeNotificationsForTodayWorker
import co.torravel.nutrium.waterintakegoal.worker.SyncWaterIntakeGoalsWorker
import co.torravel.nutrium.waterintakelog.worker.RegisterWaterIntakeLogWorker
import co.torravel.nutrium.waterintakelog.worker.SyncWaterIntakeLogsWorker
import java.util.Date
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit

/**
 * Implements ReminderRepository on top of the injected WorkManager; besides that instance it holds
 * only the expedited flag, so no call here depends on an earlier one.
 */
class WorkManagerScheduler(
    val workManager: WorkManager
) : ReminderRepository {

    /**
     * Read once at construction; Build.VERSION_CODES.S is API level 31, so on older devices every
     * request built through applyExpeditedFlags stays ordinary deferrable work.
     */
    val expeditedSupported: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    /** Clearing prunes the finished works WorkManager still keeps. */
    override fun getSessionCache(): SessionWorkRecords = SessionWorkRecords { workManager.pruneWork() }

    /**
     * Builds new Constraints that require any connected network; while offline the job stays
     * enqueued until a connection appears rather than failing. Several methods below build the
     * same constraint inline.
     */
    private fun connected(): Constraints =
        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

    /**
     * REPLACE cancels a pending or running request under this unique name and starts this one, so
     * repeated calls leave only the newest sync.
     */
    override fun syncCurrentUser(): WorkContinuation =
        workManager.beginUniqueWork(
            "SyncCurrentPatientWorker",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequestBuilder<SyncCurrentPatientWorker>()
                .setConstraints(connected())
                .apply { applyExpeditedFlags(this) }
                .addTag("PatientWorker")
                .build()
        )

    /**
     * With force false, KEEP leaves an already pending or running sync untouched and drops this
     * request; with force true, REPLACE cancels it and starts over. Example: two non-forced calls
     * while the first is still queued enqueue one job, not two.
     */
    override fun syncPatient(force: Boolean): WorkContinuation =
        workManager.beginUniqueWork(
            "EnsurePeriodicSyncOfPatientEntitiesWorker",
            if (force) ExistingWorkPolicy.REPLACE else ExistingWorkPolicy.KEEP,
            createPatientEntitiesSyncRequest()
        )

    /**
     * Uses the one-time request from createAppointmentNotificationsRequest, not the daily periodic
     * one, and replaces any earlier run still pending.
     */
    override fun syncAppointments(): WorkContinuation =
        workManager.beginUniqueWork(
            "ScheduleAppointmentNotificationsWorker",
            ExistingWorkPolicy.REPLACE,
            createAppointmentNotificationsRequest()
        )

    /** The reload worker reads the signed-in account itself, so both user types share it. */
    override fun syncNotifications(userType: UserType): WorkContinuation =
        workManager.beginUniqueWork(
            "ReloadApplicationNotificationsWorker",
            ExistingWorkPolicy.REPLACE,
            createReloadNotificationsRequest()
        )

    /**
     * Counterpart of syncCurrentUser for the professional worker: same network constraint,
     * expedited flags and REPLACE policy, but its own unique name and the ProfessionalWorker tag.
     */
    override fun refresh(): WorkContinuation =
        workManager.beginUniqueWork(
            "SyncCurrentProfessionalWorker",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequestBuilder<SyncCurrentProfessionalWorker>()
                .setConstraints(connected())
                .apply { applyExpeditedFlags(this) }
                .addTag("ProfessionalWorker")
                .build()
        )

    /**
     * Returns a bare one-time meal plan notification request with no constraint, no expedited flag
     * and no unique name; whoever enqueues it decides how it is chained.
     */
    override fun build(): OneTimeWorkRequest =
        OneTimeWorkRequestBuilder<ScheduleMealPlanNotificationsWorker>()
            .addTag("PatientWorker")
            .build()

    // Expedited work is only requested on Android 12 and newer.
    fun applyExpeditedFlags(
        builder: OneTimeWorkRequest.Builder
    ): OneTimeWorkRequest.Builder {
        if (expeditedSupported) {
            // RUN_AS_NON_EXPEDITED_WORK_REQUEST makes WorkManager fall back to ordinary work,
            // instead of failing, once the app's expedited quota is used up.
            builder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
        }
        // The same builder comes back, so run blocks can chain on the result while apply blocks
        // rely only on the mutation above.
        return builder
    }


    /**
     * The initial delay puts the first run about one day after enqueueing, then roughly daily; no
     * network constraint is set.
     */
    override fun createAppointmentNotificationsPeriodicRequest(): PeriodicWorkRequest {
        return PeriodicWorkRequestBuilder<ScheduleAppointmentNotificationsWorker>(1, TimeUnit.DAYS)
            .setInitialDelay(1, TimeUnit.DAYS)
            .addTag("PatientWorker").build()
    }

    /**
     * The fixed source string travels with the appointment id, so the worker receives both as
     * input.
     */
    override fun createConfirmAppointmentRequest(appointmentId: Long): OneTimeWorkRequest {
        val workerData = workDataOf(
            "param_appointment_id" to appointmentId,
            "param_source" to "patient_appointment_reminder_notification"
        )
        // Not unique: each call yields an independent request, so two confirmations of the same id
        // become two jobs if the caller enqueues both.
        return OneTimeWorkRequestBuilder<ConfirmAppointmentWorker>()
            .setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            )
            .apply { applyExpeditedFlags(this) }
            .setInputData(workerData).addTag("PatientWorker").build()
    }

    /**
     * run hands the builder returned by applyExpeditedFlags on to build(); no network constraint
     * or unique name is set here, and syncPatient supplies the name.
     */
    override fun createPatientEntitiesSyncRequest(): OneTimeWorkRequest {
        return OneTimeWorkRequestBuilder<EnsurePeriodicSyncOfPatientEntitiesWorker>().addTag("PatientWorker")
            .run { applyExpeditedFlags(this) }
            .build()
    }

    override fun enqueueMarkMealAsFollowed(
        mealId: Long,
        date: LocalDate
    ): WorkContinuation {
        // The date goes in as the epoch milliseconds of the Date from toDate(), because Data holds
        // only primitives, strings, arrays of them and null.
        val workerData = workDataOf(
            "param_meal_id" to mealId,
            "param_date_timestamp" to date.toDate().time,
            "param_source" to "patient_meal_plan_reminder_notification"
        )
        // No network constraint is set, so this job may start while offline.
        val markMealAsFollowedRequest =
            OneTimeWorkRequestBuilder<MarkPrivaVexMealAsFollowedWorker>()
                .apply { applyExpeditedFlags(this) }
                .setInputData(workerData).addTag("PatientWorker").build()
        // beginWith creates a new non-unique chain on every call, so marking the same meal twice
        // enqueues two independent jobs once the caller calls enqueue().
        return workManager.beginWith(markMealAsFollowedRequest)
    }

    override fun createCampaignNotificationRequest(
        title: String,
        body: String?,
        alias: String,
        url: String
    ): OneTimeWorkRequest {
        // body may be null and is then stored as a null entry; the url is stored under the
        // click-action key.
        val workerData = workDataOf(
            "param_title" to title,
            "param_body" to body,
            "param_alias" to alias,
            "param_click_action" to url
        )
        // Tagged ProfessionalWorker and given no network constraint; it is not unique, so each
        // campaign message becomes its own request.
        return OneTimeWorkRequestBuilder<CreateCampaignNotificationWorker>()
            .apply { applyExpeditedFlags(this) }
            .setInputData(workerData)
            .addTag("ProfessionalWorker")
            .build()
    }

    /**
     * Daily periodic patient sync that first fires one day after enqueueing and runs only with a
     * connection; it is separate from the one-time request in syncCurrentUser.
     */
    override fun createSyncCurrentPatientRequest(): PeriodicWorkRequest {
        return PeriodicWorkRequestBuilder<SyncCurrentPatientWorker>(1, TimeUnit.DAYS)
            .setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            )
            .setInitialDelay(1, TimeUnit.DAYS)
            .addTag("PatientWorker").build()
    }


    /**
     * Professional mirror of createPatientEntitiesSyncRequest; it uses apply, so the expedited
     * setting is applied to the builder in place before build().
     */
    override fun createProfessionalEntitiesSyncRequest(): OneTimeWorkRequest {
        return OneTimeWorkRequestBuilder<EnsurePeriodicSyncOfProfessionalEntitiesWorker>()
            .addTag("ProfessionalWorker")
            .apply { applyExpeditedFlags(this) }
            .build()
    }

    override fun enqueueConversationsSync(userType: UserType): WorkContinuation {
        // Only PROFESSIONAL selects the professional worker; any other UserType value falls into
        // the patient branch.
        return if (userType == UserType.PROFESSIONAL) {
            val request =
                OneTimeWorkRequestBuilder<SyncProfessionalConversationsWorker>()
                    .setConstraints(
                        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                    )
                    .apply { applyExpeditedFlags(this) }
                    .addTag("ProfessionalWorker")
                    .build()
            // Each branch uses its own unique name, so a patient sync and a professional sync do
            // not replace each other.
            workManager.beginUniqueWork("SyncProfessionalConversationsWorker", ExistingWorkPolicy.REPLACE, request)
        } else {
            val request = OneTimeWorkRequestBuilder<SyncPatientConversationsWorker>()
                .setConstraints(
                    Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                )
                .apply { applyExpeditedFlags(this) }
                .addTag("PatientWorker")
                .build()
            workManager.beginUniqueWork("SyncPatientConversationsWorker", ExistingWorkPolicy.REPLACE, request)
        }
    }

    override fun enqueueWaterIntakeLog(
        date: LocalDateTime,
        quantity: Float
    ): WorkContinuation {
        // Both values go in as Data-compatible types: the time as the epoch milliseconds of
        // toDate(), and the quantity as a Float.
        val workerData = workDataOf(
            "param_date_timestamp" to date.toDate().time,
            "param_quantity" to quantity
        )
        val saveWaterIntakeLogRequest =
            OneTimeWorkRequestBuilder<RegisterWaterIntakeLogWorker>()
                .apply { applyExpeditedFlags(this) }
                .setInputData(workerData).addTag("PatientWorker").build()
        // Non-unique chain: every logged amount becomes its own job, so quick successive logs are
        // all kept and none replaces another.
        return workManager.beginWith(saveWaterIntakeLogRequest)
    }

    override fun enqueueFetchPridaVel(forceFetch: Boolean): WorkContinuation {
        // The flag reaches the worker as Boolean input; the periodic fetch in
        // mealPlanFetchPeriodicRequest always sends false.
        val input = workDataOf(
            "param_force_fetch" to forceFetch
        )
        val fetchRequest = OneTimeWorkRequestBuilder<FetchPridaVelWorker>()
            .apply { applyExpeditedFlags(this) }
            .setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            )
            .addTag("PatientWorker").setInputData(input).build()

        // REPLACE means the last call wins: calling with true and then with false before the first
        // runs leaves only the non-forced fetch.
        return workManager.beginUniqueWork(
            "FetchPridaVelWorker",
            ExistingWorkPolicy.REPLACE,
            fetchRequest
        )
    }

    override fun enqueueWaterIntakeNotifications(source: String): WorkContinuation {
        // Milliseconds until the next local midnight; at 21:30 this is 2.5 hours, or 9,000,000 ms.
        val untilTomorrowStart = ChronoUnit.MILLIS.between(
            LocalDateTime.now(),
            LocalDate.now().plusDays(1).atStartOfDay()
        )
        val workerData = workDataOf(
            "source" to source
        )
        // No expedited flags here, because WorkManager rejects expedited requests that carry an
        // initial delay, and this one waits until midnight.
        val enableWaterIntakeNotificationsRequest =
            OneTimeWorkRequestBuilder<EnableWaterIntakeNotificationsWorker>()
                .setInitialDelay(untilTomorrowStart, TimeUnit.MILLISECONDS)
                .setInputData(workerData).addTag("PatientWorker").build()
        // REPLACE restarts the countdown on each call; because the delay is recomputed, calls at
        // 10:00 and 23:00 both target the same midnight.
        return workManager.beginUniqueWork(
            "EnableWaterIntakeNotificationsWorker",
            ExistingWorkPolicy.REPLACE,
            enableWaterIntakeNotificationsRequest
        )
    }

    override fun enqueueActivityLikePushNotification(payload: LikeOnActivityPushNotificationPayload): WorkContinuation {
        // workDataOf throws IllegalArgumentException for value types Data does not support, so
        // each payload field must be a primitive, a string, an array of these, or null.
        val workerData = workDataOf(
            "param_activity_like_type_id" to payload.followUpActivityTypeId,
            "param_activity_resource_id" to payload.resourceId,
            "param_activity_liked_at_timestamp" to payload.likedAt,
            "param_activity_meta" to payload.rawMeta
        )
        val request =
            OneTimeWorkRequestBuilder<HandleLikeOnPatientActivityPushNotificationPayloadWorker>()
                .addTag("PatientWorker").setInputData(workerData).apply {
                    applyExpeditedFlags(
                        this
                    )
                }.build()
        // APPEND_OR_REPLACE queues each new payload behind the earlier ones under this name, so
        // likes are handled one at a time in arrival order. If the earlier chain failed or was
        // cancelled, the new request starts a fresh chain instead of inheriting that failure.
        return workManager.beginUniqueWork(
            "HandleActivityLikePushNotificationPayloadWorker",
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            request
        )
    }

    override fun createPrivaVexReminderRequest(): PeriodicWorkRequest {
        // This is one week in milliseconds, 604,800,000, plus the few milliseconds between the two
        // now() calls; LocalDateTime has no zone, so daylight-saving shifts do not change it.
        val untilNextWeek =
            ChronoUnit.MILLIS.between(
                LocalDateTime.now(),
                LocalDateTime.now().plusWeeks(1)
            )

        // A seven-day period combined with the one-week delay puts the first reminder scheduling
        // about seven days after enqueueing.
        return PeriodicWorkRequestBuilder<SchedulePrivaVexReminderNotificationsWorker>(
            7,
            TimeUnit.DAYS
        )
            .setInitialDelay(untilNextWeek, TimeUnit.MILLISECONDS)
            .addTag("PatientWorker").build()
    }

    override fun mealPlanFetchPeriodicRequest(): PeriodicWorkRequest {
        // Always sends force_fetch false, unlike enqueueFetchPridaVel, where the caller chooses
        // the value.
        val workerData = workDataOf("param_force_fetch" to false)
        // Runs every 12 hours with a connection, first about 12 hours after enqueueing; a periodic
        // request has no unique name here, so the caller supplies one when enqueueing.
        return PeriodicWorkRequestBuilder<FetchPridaVelWorker>(
            12,
            TimeUnit.HOURS
        )
            .setInputData(workerData)
            .setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            )
            .setInitialDelay(12, TimeUnit.HOURS)
            .addTag("PatientWorker").build()
    }

    override fun enqueueRecipesSync(): WorkContinuation {
        val request = OneTimeWorkRequestBuilder<SyncRecipesWorker>()
            .setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            )
            .addTag("PatientWorker")
            .apply { applyExpeditedFlags(this) }
            .build()
        // REPLACE cancels any recipes sync still pending or running, so only the newest one
        // continues.
        return workManager.beginUniqueWork(
            "SyncRecipesWorker",
            ExistingWorkPolicy.REPLACE,
            request
        )
    }


    override fun createWaterIntakeReminderRequest(): PeriodicWorkRequest {
        // Same next-midnight delay as in enqueueWaterIntakeNotifications, so the first run lands
        // near the start of the next day and later runs recur about every 24 hours.
        val untilTomorrowStart = ChronoUnit.MILLIS.between(
            LocalDateTime.now(),
            LocalDate.now().plusDays(1).atStartOfDay()
        )

        return PeriodicWorkRequestBuilder<ScheduleWaterIntakeNotificationsForTodayWorker>(
            1,
            TimeUnit.DAYS
        )
            .setInitialDelay(untilTomorrowStart, TimeUnit.MILLISECONDS)
            .addTag("PatientWorker").build()
    }

    /**
     * Daily scheduling of professional appointment notifications, first run one day after
     * enqueueing, with no network constraint.
     */
    override fun createProfessionalAppointmentNotificationsRequest(): PeriodicWorkRequest {
        return PeriodicWorkRequestBuilder<ScheduleProfessionalAppointmentNotificationsWorker>(
            1,
            TimeUnit.DAYS
        )
            .setInitialDelay(1, TimeUnit.DAYS)
            .addTag("ProfessionalWorker").build()
    }

    /**
     * The delay is computed as in createPrivaVexReminderRequest, giving about 604,800,000 ms
     * before the first weekly run.
     */
    override fun createMealPlanNotificationsRequest(): PeriodicWorkRequest =
        PeriodicWorkRequestBuilder<ScheduleMealPlanNotificationsWorker>(
            7,
            TimeUnit.DAYS
        )
            .setInitialDelay(
                ChronoUnit.MILLIS.between(
                    LocalDateTime.now(),
                    LocalDateTime.now().plusWeeks(1)
                ), TimeUnit.MILLISECONDS
            )
            .addTag("PatientWorker").build()

    /**
     * Carries all three group tags, so querying or cancelling any one of them by tag includes this
     * reload; it is neither expedited nor constrained.
     */
    override fun createReloadNotificationsRequest(): OneTimeWorkRequest =
        OneTimeWorkRequestBuilder<ReloadApplicationNotificationsWorker>()
            .addTag("PatientWorker")
            .addTag("ProfessionalWorker")
            .addTag("AccountWorker")
            .build()

    override fun enqueueMeasurementsAndGoalsSync(): WorkContinuation {
        // Both requests in this chain need a connection and are expedited when the device supports
        // it.
        val measurementWorkRequest = OneTimeWorkRequestBuilder<SyncMeasurementsWorker>()
            .addTag("PatientWorker")
            .apply { applyExpeditedFlags(this) }
            .setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            ).build()
        val goalsWorkRequest = OneTimeWorkRequestBuilder<SyncGoalsWorker>()
            .addTag("PatientWorker")
            .apply {
                applyExpeditedFlags(this)
            }
            .setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            ).build()

        // Goals run only after measurements succeed; if measurements fail, WorkManager marks the
        // goals request failed too. The unique name covers the whole chain, so REPLACE also
        // cancels a pending goals step.
        return workManager.beginUniqueWork(
            "SyncMeasurementsWorker",
            ExistingWorkPolicy.REPLACE,
            measurementWorkRequest
        ).then(goalsWorkRequest)
    }

    override fun enqueuePrivaVexSync(): WorkContinuation {
        val request = OneTimeWorkRequestBuilder<SyncPrivaVexWorker>()
            .addTag("PatientWorker")
            .apply { applyExpeditedFlags(this) }
            .setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            ).build()
        // APPEND_OR_REPLACE queues this sync behind any unfinished one under the same name instead
        // of cancelling it, so back-to-back calls run in sequence.
        return workManager.beginUniqueWork(
            "SyncPrivaVexWorker",
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            request
        )
    }

    /**
     * Has no initial delay, so the first period starts as soon as it is enqueued; no network
     * constraint is set.
     */
    override fun createProfessionalAppointmentsSyncRequest(): PeriodicWorkRequest =
        PeriodicWorkRequestBuilder<SyncProfessionalAppointmentsWorker>(1, TimeUnit.DAYS)
            .addTag("ProfessionalWorker").build()

    override fun enqueueLanbeRoEligibilityCheck(): WorkContinuation {
        val request =
            OneTimeWorkRequestBuilder<CheckLanbeRoEligibilityWorker>()
                .addTag("PatientWorker")
                .apply { applyExpeditedFlags(this) }
                .build()
        // No network constraint; REPLACE keeps at most one eligibility check queued or running.
        return workManager.beginUniqueWork(
            "CheckLanbeRoEligibilityWorker",
            ExistingWorkPolicy.REPLACE,
            request
        )
    }

    override fun enqueueFirebaseTokenSync(token: String?): WorkContinuation {
        // A null token is stored as a null entry; enqueueFirebaseTokenSyncWithoutToken relies on
        // this to send its request.
        val workerData = workDataOf(
            "param_token" to token
        )
        // Tagged AccountWorker rather than a patient or professional tag, and requires a
        // connection.
        val workRequest = OneTimeWorkRequestBuilder<SyncFirebaseMessagingTokenWorker>()
            .addTag("AccountWorker")
            .apply { applyExpeditedFlags(this) }
            .setInputData(workerData)
            .setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            ).build()
        // REPLACE lets a newer token, or a null one, cancel a sync that is still waiting for the
        // network.
        return workManager.beginUniqueWork(
            "SyncFirebaseMessagingTokenWorker",
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
    }

    override fun enqueueMisaVexSync(): WorkContinuation {
        val request = OneTimeWorkRequestBuilder<SyncMisaVexWorker>()
            .setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            )
            .addTag("PatientWorker")
            .apply { applyExpeditedFlags(this) }
            .build()
        // Same pattern as enqueueRecipesSync: a connection is required, it is expedited when
        // supported, and the newest call replaces older ones.
        return workManager.beginUniqueWork(
            "SyncMisaVexWorker",
            ExistingWorkPolicy.REPLACE,
            request
        )
    }

    /**
     * Delegates with null, so both entry points share one unique name and replace each other.
     */
    override fun enqueueFirebaseTokenSyncWithoutToken(): WorkContinuation = enqueueFirebaseTokenSync(null)

    override fun enqueueAnalyticsUserPropertiesSync(): WorkContinuation {
        val request =
            OneTimeWorkRequestBuilder<SetAnalyticsUserPropertiesWorker>()
                .apply {
                    applyExpeditedFlags(this)
                }.build()

        // Carries no tag and no constraint, so tag-based cancels of the three groups do not touch
        // it; APPEND_OR_REPLACE runs repeated requests one after another.
        return workManager.beginUniqueWork(
            "SetAnalyticsUserPropertiesWorker",
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            request
        )
    }

    override fun enqueuePhysicalActivitiesSync(): WorkContinuation {
        val physicalActivitiesRequest =
            OneTimeWorkRequestBuilder<SyncPhysicalActivitiesWorker>()
                .addTag("PatientWorker")
                .setConstraints(
                    Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                )
                .apply { applyExpeditedFlags(this) }
                .build()
        val physicalActivityLogsRequest =
            OneTimeWorkRequestBuilder<SyncPhysicalActivityLogsWorker>()
                .addTag("PatientWorker")
                .setConstraints(
                    Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                )
                .apply { applyExpeditedFlags(this) }
                .build()
        val physicalActivityGoalsRequest =
            OneTimeWorkRequestBuilder<SyncPhysicalActivityGoalsWorker>()
                .addTag("PatientWorker")
                .setConstraints(
                    Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                )
                .apply { applyExpeditedFlags(this) }
                .build()
        // The import request has no network constraint and an extra tag, so it can be found or
        // cancelled on its own by that tag.
        val importActivitiesFromGoogleFitWorker =
            OneTimeWorkRequestBuilder<ImportPhysicalActivitiesFromGoogleFitWorker>()
                .addTag("PatientWorker")
                .addTag("import_physical_activities_from_google_tag")
                .apply { applyExpeditedFlags(this) }
                .build()

        // Order: activities, then the import, then logs and goals in parallel. Each step starts
        // only after its predecessor succeeds, and a failure fails every step after it; REPLACE
        // under this name cancels the whole earlier chain.
        return workManager.beginUniqueWork(
            "SyncPhysicalActivitiesWorker",
            ExistingWorkPolicy.REPLACE,
            physicalActivitiesRequest
        ).then(importActivitiesFromGoogleFitWorker).then(
            listOf(
                physicalActivityLogsRequest,
                physicalActivityGoalsRequest
            )
        )
    }

    override fun enqueueShoppingListsSync(): WorkContinuation {
        val request = OneTimeWorkRequestBuilder<SyncShoppingListsWorker>()
            .setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            )
            .addTag("PatientWorker")
            .apply { applyExpeditedFlags(this) }
            .build()
        // REPLACE cancels any earlier shopping lists sync still pending or running under this
        // name.
        return workManager.beginUniqueWork(
            "SyncShoppingListsWorker",
            ExistingWorkPolicy.REPLACE,
            request
        )
    }

    /**
     * Daily and connection-bound, with the first run one day after enqueueing; this is the
     * patient-side counterpart of createCurrentProfessionalSyncRequest below.
     */
    override fun createCurrentPatientProfessionalSyncRequest(): PeriodicWorkRequest =
        PeriodicWorkRequestBuilder<SyncCurrentPatientProfessionalWorker>(1, TimeUnit.DAYS)
            .setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            )
            .setInitialDelay(1, TimeUnit.DAYS)
            .addTag("PatientWorker").build()

    /**
     * Same schedule and constraint as the request above, but for the current professional and
     * under the ProfessionalWorker tag.
     */
    override fun createCurrentProfessionalSyncRequest(): PeriodicWorkRequest =
        PeriodicWorkRequestBuilder<SyncCurrentProfessionalWorker>(1, TimeUnit.DAYS)
            .setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            )
            .setInitialDelay(1, TimeUnit.DAYS)
            .addTag("ProfessionalWorker").build()

    override fun enqueueWaterIntakeSync(): WorkContinuation {
        // Built first but run second: the chain below starts with the logs.
        val syncGoal = OneTimeWorkRequestBuilder<SyncWaterIntakeGoalsWorker>()
            .setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            )
            .addTag("PatientWorker")
            .run { applyExpeditedFlags(this) }
            .build()
        val syncLogs = OneTimeWorkRequestBuilder<SyncWaterIntakeLogsWorker>()
            .setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            )
            .addTag("PatientWorker")
            .run { applyExpeditedFlags(this) }
            .build()

        // The unique name is the logs worker's name, and the goals step runs only after the logs
        // sync succeeds; REPLACE cancels an earlier pair as a whole.
        return workManager.beginUniqueWork(
            "SyncWaterIntakeLogsWorker",
            ExistingWorkPolicy.REPLACE,
            syncLogs
        ).then(syncGoal)
    }

    /**
     * One-time request, expedited when supported and not network-constrained; syncAppointments
     * enqueues it under a unique name.
     */
    override fun createAppointmentNotificationsRequest(): OneTimeWorkRequest {
        return OneTimeWorkRequestBuilder<ScheduleAppointmentNotificationsWorker>()
            .addTag("PatientWorker")
            .apply {
                applyExpeditedFlags(this)
            }
            .build()
    }
}
