package app.dispatch2

import auth.AccountSessionManager
import app.analytics.AnalyticsLogger
import session.GetSessionCountUseCase
import vm.a_2
import vm.o_2

class PatientAnalyticsTracker(
    private val accountManager: AccountSessionManager,
    private val analyticsService: AnalyticsLogger,
    private val calculatePatientUserPropertiesUseCase: CalculatePatientUserProperties,
    private val getSessionCountUseCase: GetSessionCountUseCase,
) {
    /**
     * Re-runs the calculation whenever the current patient changes, and pushes each result to the
     * analytics logger.
     */
    fun observeUserProperties(): a_2 =
        o_2
            .m { accountManager.currentAccountId() }
            .g { accountId ->
                accountManager
                    .currentPatientIdFlow()
                    .g { currentPatientId ->
                        calculatePatientUserPropertiesUseCase.calculate(requireNotNull(currentPatientId))
                    }
            }.h { userProperties ->
                analyticsService.setUserProperties(
                    accountId = accountManager.currentAccountId(),
                    userProperties = userProperties,
                    sessionCount = getSessionCountUseCase(),
                )
            }
}
