package defaults

import io.request.CallFactory
import okhttp3.Request
import okhttp3.Response

/**
 * The default CallFactory: the call for a request is the request itself, whatever the response was.
 */
class DefaultCallFactory : CallFactory {

    override fun newCall(request: Request, response: Response): Request = request
}
