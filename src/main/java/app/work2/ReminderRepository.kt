package app.work2

import b4.LiveWork
import b4.WorkOperation
import b4.WorkRequest
import co.torravel.nutrium.activitiy.network.LikeOnActivityPushNotificationPayload
import co.torravel.nutrium.enums.UserType
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * The observe methods return LiveWork and the remaining methods return a WorkOperation or
 * WorkRequest, so callers subscribe, run or enqueue accordingly.
 */
interface ReminderRepository {

  fun observeSettings(): LiveWork

  fun setNotificationsEnabled(enable: Boolean): WorkOperation

  fun removeFavorite(idLike: String): WorkOperation

  fun observeNotes(): LiveWork

  fun clearSession(): WorkOperation

  fun getCurrentUser(): WorkRequest

  /**
   * The family name comes before the given name; callers passing strings positionally must keep
   * this order.
   */
  fun registerUser(
    email: String,
    password: String,
    familyName: String,
    givenName: String
  ): WorkRequest

  fun setToken(token: String): WorkOperation

  fun getMessages(): WorkRequest

  fun handleLikePush(likePayload: LikeOnActivityPushNotificationPayload): WorkOperation

  fun syncData(): WorkOperation

  fun setUserType(userType: UserType): WorkOperation

  fun getAccount(): WorkRequest

  fun getPatientById(id: Long): WorkRequest

  fun refreshToken(): WorkOperation

  fun logout(): WorkOperation

  fun markAllRead(): WorkOperation

  fun observeHistory(): LiveWork

  fun discardDrafts(): WorkOperation

  fun observeMessages(): LiveWork

  /**
   * Unlike most getters this returns a WorkOperation rather than a WorkRequest.
   */
  fun getMealPlanForDate(planId: Long, date: LocalDate): WorkOperation

  fun observeAccount(): LiveWork

  fun clearCache(): WorkOperation

  fun observeActivities(): LiveWork

  fun dismissBanner(): WorkOperation

  fun getProfile(): WorkRequest

  fun loadDrafts(): WorkOperation

  fun observeStats(): LiveWork

  /**
   * The time carries no zone.
   */
  fun saveWeight(dateTime: LocalDateTime, value: Float): WorkOperation

  fun observeGoals(): LiveWork

  fun resetPassword(): WorkOperation

  fun observeLogs(): LiveWork

  fun observeWork(): LiveWork
}
