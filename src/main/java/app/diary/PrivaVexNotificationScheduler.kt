/*
 * Runs the reminder scheduling chain. A first step runs ResultCallable with this scheduler on the
 * single scheduler, then the notification setting is read and its value is passed to
 * DelegatingCallback, which maps it to the Completable to run. Errors anywhere are swallowed.
 */
package app.diary

import android.app.AlarmManager
import android.content.Context
import app.conversation3.DelegatingCallback
import app.providers.AreNotificationsEnabledUseCase
import app.work2.ReminderRepository
import auth.ResultCallable
import androidx.work.WorkManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function as RxFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import preferences.PreferencesStore

class PrivaVexNotificationScheduler(
    @JvmField val dependencies: MealPlanNotificationsDependencies,
    @JvmField val workManager: WorkManager,
    @JvmField val workerBuilderManager: ReminderRepository,
    @JvmField val sharedPreferences: PreferencesStore,
    @JvmField val areNotificationsEnabledUseCase: AreNotificationsEnabledUseCase,
    @JvmField val appContext: Context,
    @JvmField val alarmManager: AlarmManager
) {

    fun flowSchedule(): Completable {
        // andThen subscribes to the setting only after the callable step has completed, so the two
        // always run in that order.
        val notificationsEnabled = Completable.fromCallable(ResultCallable(this, 1))
            .subscribeOn(Schedulers.single())
            .andThen(areNotificationsEnabledUseCase())
        return (
            notificationsEnabled.flatMapCompletable(DelegatingCallback(this, 2) as RxFunction<Boolean, CompletableSource>)
            ).onErrorComplete(
        )
    }
}
