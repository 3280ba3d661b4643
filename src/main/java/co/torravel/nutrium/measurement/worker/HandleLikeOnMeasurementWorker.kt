package co.torravel.nutrium.measurement.worker

import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import app.appointments.provider.GetProfessionalNotificationAvatarUseCase
import app.base.WorkerCreator
import co.torravel.ikarian.R
import co.torravel.nutrium.enums.MeasurementType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import measurement2.MeasurementRepository
import result.mappers.ResultMapper

/**
 * Updates the liked status of one measurement, then posts a notification whose text depends on the
 * new liked state.
 */
class HandleLikeOnMeasurementWorker(
  appContext: Context,
  workerParams: WorkerParameters,
  private val measurementManager: MeasurementRepository,
  private val notificationManager: NotificationManagerCompat,
  private val getProfessionalNotificationAvatarUseCase: GetProfessionalNotificationAvatarUseCase
) : RxWorker(appContext, workerParams) {

  companion object {
    const val PARAM_MEASUREMENT_REMOTE_ID = "param_measurement_remote_id"
    const val INVALID_ID = -2
    /** The measurement type id read when the work data names none (no known type has it). */
    const val DEFAULT_INT = INVALID_ID
    const val DEFAULT_VALUE = INVALID_ID
  }

  /** The professional's avatar for the notification (app.dispatch2.ActionDispatcher kind 6 maps it into the data). */
  @JvmField
  val provider: javax.inject.Provider<io.reactivex.rxjava3.core.Maybe<Bitmap>> =
    javax.inject.Provider { getProfessionalNotificationAvatarUseCase.execute() }

  /** The application context and the notification manager, read by the like notification lambda (adapters2.DispatchingAdapter kind 9). */
  @JvmField
  val context: Context = appContext

  @JvmField
  val notifier: NotificationManagerCompat = notificationManager

  /** Sends a measurement's like change (app.dispatch2.MultiActionDispatcher kind 7). */
  @JvmField
  val likeRepository = LikeRepository(measurementManager)

  /** The like side of the measurements store: marks the measurement with this remote id as liked or not. */
  class LikeRepository(private val measurementManager: MeasurementRepository) {
    /** The measurement after its liked status was updated from the server (likedAt is when the like was given). */
    fun sendLike(remoteId: Long, likedAt: java.util.Date?): io.reactivex.rxjava3.core.Maybe<measurement.Measurement> =
      measurementManager.updateMeasurementLikedStatus(remoteId).toMaybe()
  }

  override fun createWork(): Single<Result> {
    // When the parameter is absent, -1L is passed on unchanged to updateMeasurementLikedStatus.
    val remoteMeasurementId = inputData.getLong(PARAM_MEASUREMENT_REMOTE_ID, -1L)
    // The notification id is the type id plus the remote id, as an Int. For example, type id 3 and
    // remote id 100 give 103. A like and an undone like on the same measurement share an id, so
    // the later notification replaces the earlier one.
    return Single.just(remoteMeasurementId)
      .flatMap { measurementId -> measurementManager.updateMeasurementLikedStatus(measurementId) }
      .flatMapMaybe { newMeasurement ->
        getProfessionalNotificationAvatarUseCase.execute()
          .map { avatar ->
            NotificationData(
              id = (newMeasurement.measurementType.id + newMeasurement.remoteId!!).toInt(),
              isLiked = newMeasurement.archivedDate != null,
              measurementType = newMeasurement.measurementType,
              bitmap = avatar
            )
          }
      }
      .map(this::createLikeOnMeasurementNotification)
      .flatMapCompletable { (notificationId, notification) ->
        Completable.fromAction { notificationManager.notify(notificationId, notification) }
      }
      .andThen(Single.just(Result.success()))
      .onErrorReturn(ResultMapper.workerErrorMapper)
  }

  // Title and message differ between a like and an undone like
  private fun createLikeOnMeasurementNotification(notificationData: NotificationData): Pair<Int, Notification> {
    // The type name fills every message, but appears in the title only when the like was removed.
    val measurementTypeString = notificationData.measurementType.label
    val title = when (notificationData.isLiked) {
      true -> applicationContext.getString(R.string.measurement_liked_title)
      false -> applicationContext.getString(R.string.measurement_like_removed_title, measurementTypeString)
    }
    val message = when (notificationData.isLiked) {
      true -> applicationContext.getString(R.string.measurement_liked_message, measurementTypeString)
      false -> applicationContext.getString(R.string.measurement_like_removed_message, measurementTypeString)
    }
    // On Android 8.0 and later, a channel with this id must already exist, or the notification is
    // not shown.
    val notification = NotificationCompat.Builder(
      applicationContext,
      applicationContext.getString(R.string.default_notification_channel_id)
    )
      .setSmallIcon(R.drawable.ic_notification)
      .setContentTitle(title)
      .setContentText(message)
      .setLargeIcon(notificationData.bitmap)
      .build()
    // The pair is destructured by the caller and handed to notify().
    return notificationData.id to notification
  }

  class WorkerFactory(
    private val measurementManager: MeasurementRepository,
    private val notificationManagerCompat: NotificationManagerCompat,
    private val getProfessionalNotificationAvatarUseCase: GetProfessionalNotificationAvatarUseCase
  ) : WorkerCreator {
    override fun createWorker(appContext: Context, workerParameters: WorkerParameters): ListenableWorker {
      return HandleLikeOnMeasurementWorker(
        appContext,
        workerParameters,
        measurementManager,
        notificationManagerCompat,
        getProfessionalNotificationAvatarUseCase
      )
    }
  }

  /**
   * id is used directly as the notification id. bitmap defaults to null, in which case no large
   * icon is set.
   */
  data class NotificationData(
    val id: Int,
    val isLiked: Boolean,
    @JvmField val measurementType: MeasurementType,
    val bitmap: Bitmap? = null
  ) {
    /** The notification id under the name the Java mappers read (adapters2.CallbackAdapter kind 5). */
    @JvmField
    val notificationId: Int = id

    /** Whether the measurement is liked now, under the name the Java mappers read. */
    @JvmField
    val liked: Boolean = isLiked

    /** Without an avatar yet (the Java like lambdas build it so before the avatar is loaded). */
    constructor(id: Int, isLiked: Boolean, measurementType: MeasurementType) : this(id, isLiked, measurementType, null)
  }
}
