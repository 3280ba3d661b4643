package app.dispatch2

import auth.AccountSessionManager
import app.analytics.AnalyticsLogger
import session.GetSessionCountUseCase
import io.reactivex.rxjava3.core.Completable as a_2
import io.reactivex.rxjava3.core.Single as o_2

class PatientAnalyticsTracker(
    @JvmField val accountManager: AccountSessionManager,
    @JvmField val analyticsService: AnalyticsLogger,
    private val calculatePatientUserPropertiesUseCase: CalculatePatientUserProperties,
    private val getSessionCountUseCase: GetSessionCountUseCase,
) {
    /** The number of days the patient logged in, read when the properties are sent. */
    @JvmField
    val source = SessionCountSource(getSessionCountUseCase)

    /** Reads the stored login days count. */
    class SessionCountSource(private val getSessionCountUseCase: GetSessionCountUseCase) {
        fun load(): Int = getSessionCountUseCase()
    }

    /**
     * Calculates the signed-in patient's properties and pushes them to the analytics logger;
     * completes once they are set.
     */
    fun observeUserProperties(): a_2 =
        o_2
            .fromCallable { accountManager.currentAccountId() }
            .flatMapObservable { accountId ->
                accountManager
                    .currentPatientIdFlow()
                    .switchMapMaybe { currentPatientId ->
                        calculatePatientUserPropertiesUseCase.calculate(requireNotNull(currentPatientId))
                    }
            }.flatMapCompletable { userProperties ->
                analyticsService.setUserProperties(
                    accountId = accountManager.currentAccountId(),
                    userProperties = userProperties,
                    sessionCount = getSessionCountUseCase(),
                )
            }
}
