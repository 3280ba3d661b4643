package fitness

import com.google.android.gms.fitness.SessionsClient
import com.google.android.gms.fitness.request.SessionReadRequest
import com.google.android.gms.fitness.result.SessionReadResponse
import com.google.android.gms.tasks.Tasks

/**
 * One import of fitness sessions: the provider that reads them and the request it reads
 * (auth.DispatchingCallback kind 3 maps the sessions read into activity logs).
 */
class FitnessHolder(
    @JvmField val provider: SessionQueryProvider,
    @JvmField val request: SessionReadRequest,
)

/** Reads fitness sessions through the sessions client, waiting for its answer. */
class SessionQueryProvider(private val client: SessionsClient) {
    fun query(request: SessionReadRequest): SessionReadResponse = Tasks.await(client.readSession(request))
}
