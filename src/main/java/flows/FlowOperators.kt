package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/** Flow steps of the dashboard's collectors. */
object FlowOperators {
    /** The errors of the dashboard state, each shown once (ErrorFlowCollectLambda). */
    @JvmStatic
    fun <T> transform(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}

/**
 * The dashboard event flag (ObservePatientDashboardFlowCollector): every event is passed on, equal
 * or not to the one before, so each finished sync reloads the home.
 */
object FlowUtils {
    @JvmStatic
    fun <T> wrap(flow: Flow<T>): Flow<T> = flow
}

/** The refresh-enabled flag of the widget state (SwipeRefreshEnabledCollector), each change passed on once. */
object FlowTransforms {
    @JvmStatic
    fun <T> transformFlow(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}
