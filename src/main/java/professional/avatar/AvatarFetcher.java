/*
 * Fetches an avatar image over HTTP: call() builds a GET for the stored URL, runs it on the owning
 * AvatarRepository's OkHttp client and returns the body's byte stream, still open, or null when
 * the status is unsuccessful or no body exists. On an unsuccessful status it logs the code and
 * closes the response.
 */
package professional.avatar;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;

import logging.Logger;

public final class AvatarFetcher implements Callable {
    public final URL url;

    public final AvatarRepository owner;

    public AvatarFetcher(URL url, AvatarRepository owner) {
        this.url = url;
        this.owner = owner;
    }

    @Override
    public final Object call() throws Exception {
        final Request request = new Request.Builder()
                .url(this.url)
                .build();
        // execute() blocks until the response arrives, and a network IOException propagates out of
        // call().
        final Response response = this.owner.httpClient.newCall(request).execute();
        InputStream responseStream = null;
        if (!response.isSuccessful()) {
            Logger.getInstance().log("Error: fetch current professional avatar: code: " + response.code());
            response.close();
        } else {
            final ResponseBody httpResponseBody = response.body();
            if (httpResponseBody != null) {
                responseStream = httpResponseBody.byteStream();
            }
        }
        return responseStream;
    }
}
