package app.work2

import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkContinuation
import co.torravel.nutrium.activitiy.network.LikeOnActivityPushNotificationPayload
import co.torravel.nutrium.enums.UserType
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * The create methods return a request for the caller to enqueue; the enqueue methods return the
 * WorkContinuation they began, so callers enqueue it.
 */
interface ReminderRepository {

    /**
     * The records WorkManager keeps of the works the previous session ran; a new sign-in clears
     * them (auth.SessionRunnable).
     */
    fun getSessionCache(): SessionWorkRecords

    // The sync steps under the names the dashboards call (app.callbacks3.PatientDashboardCallable,
    // ProfessionalDashboardViewModel); each returns the continuation it began, not yet enqueued.

    /** Refreshes the signed-in patient. */
    fun syncCurrentUser(): WorkContinuation

    /** Ensures the patient's periodic syncs; [force] replaces the ones already enqueued. */
    fun syncPatient(force: Boolean): WorkContinuation

    fun syncMeasurements(): WorkContinuation = enqueueMeasurementsAndGoalsSync()

    fun syncLanbeRoEligibility(): WorkContinuation = enqueueLanbeRoEligibilityCheck()

    fun syncMealPlans(): WorkContinuation = enqueueFetchPridaVel(false)

    /** Fetches the appointments and schedules their reminders. */
    fun syncAppointments(): WorkContinuation

    /** The water intake and physical activity logs with their goals. */
    fun syncGoals(): WorkContinuation =
        WorkContinuation.combine(listOf(enqueueWaterIntakeSync(), enqueuePhysicalActivitiesSync()))

    fun syncPrivaVex(): WorkContinuation = enqueuePrivaVexSync()

    fun syncMessages(): WorkContinuation = enqueueConversationsSync(UserType.PATIENT)

    /** Rebuilds the notifications of the signed-in user of this type. */
    fun syncNotifications(userType: UserType): WorkContinuation

    fun syncShoppingList(): WorkContinuation = enqueueShoppingListsSync()

    /** Refreshes the signed-in professional. */
    fun refresh(): WorkContinuation

    fun refreshForUserType(userType: UserType): WorkContinuation = enqueueConversationsSync(userType)

    /** A one-off request of ScheduleMealPlanNotificationsWorker, for the caller to enqueue. */
    fun build(): OneTimeWorkRequest

    fun createAppointmentNotificationsPeriodicRequest(): PeriodicWorkRequest

    fun createConfirmAppointmentRequest(appointmentId: Long): OneTimeWorkRequest

    fun createPatientEntitiesSyncRequest(): OneTimeWorkRequest

    fun enqueueMarkMealAsFollowed(mealId: Long, date: LocalDate): WorkContinuation

    fun createCampaignNotificationRequest(title: String, body: String?, alias: String, url: String): OneTimeWorkRequest

    fun createSyncCurrentPatientRequest(): PeriodicWorkRequest

    fun createProfessionalEntitiesSyncRequest(): OneTimeWorkRequest

    fun enqueueConversationsSync(userType: UserType): WorkContinuation

    fun enqueueWaterIntakeLog(date: LocalDateTime, quantity: Float): WorkContinuation

    fun enqueueFetchPridaVel(forceFetch: Boolean): WorkContinuation

    fun enqueueWaterIntakeNotifications(source: String): WorkContinuation

    fun enqueueActivityLikePushNotification(payload: LikeOnActivityPushNotificationPayload): WorkContinuation

    fun createPrivaVexReminderRequest(): PeriodicWorkRequest

    fun mealPlanFetchPeriodicRequest(): PeriodicWorkRequest

    fun enqueueRecipesSync(): WorkContinuation

    fun createWaterIntakeReminderRequest(): PeriodicWorkRequest

    fun createProfessionalAppointmentNotificationsRequest(): PeriodicWorkRequest

    fun createMealPlanNotificationsRequest(): PeriodicWorkRequest

    fun createReloadNotificationsRequest(): OneTimeWorkRequest

    fun enqueueMeasurementsAndGoalsSync(): WorkContinuation

    fun enqueuePrivaVexSync(): WorkContinuation

    fun createProfessionalAppointmentsSyncRequest(): PeriodicWorkRequest

    fun enqueueLanbeRoEligibilityCheck(): WorkContinuation

    fun enqueueFirebaseTokenSync(token: String?): WorkContinuation

    fun enqueueMisaVexSync(): WorkContinuation

    fun enqueueFirebaseTokenSyncWithoutToken(): WorkContinuation

    fun enqueueAnalyticsUserPropertiesSync(): WorkContinuation

    fun enqueuePhysicalActivitiesSync(): WorkContinuation

    fun enqueueShoppingListsSync(): WorkContinuation

    fun createCurrentPatientProfessionalSyncRequest(): PeriodicWorkRequest

    fun createCurrentProfessionalSyncRequest(): PeriodicWorkRequest

    fun enqueueWaterIntakeSync(): WorkContinuation

    fun createAppointmentNotificationsRequest(): OneTimeWorkRequest

    /** The one-time appointment notifications request, under the name FirebaseCloudMessagingService uses. */
    fun createScheduleRequest(): OneTimeWorkRequest = createAppointmentNotificationsRequest()

    /** The names SelfUpdateReceiver uses: the patient and professional entities syncs, the notifications reload. */
    fun getCurrentUser(): OneTimeWorkRequest = createPatientEntitiesSyncRequest()

    fun getProfile(): OneTimeWorkRequest = createProfessionalEntitiesSyncRequest()

    fun getAccount(): OneTimeWorkRequest = createReloadNotificationsRequest()
}

/** Records of finished works; clear() drops them. */
fun interface SessionWorkRecords {
    fun clear()
}
