package co.torravel.nutrium.util.restclient;

import com.squareup.okhttp.OkHttpClient;

import java.io.IOException;

import retrofit.client.OkClient;
import retrofit.client.Request;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

/**
 * The Retrofit 1 client of ServiceGenerator: OkHttp 2.7 refuses a POST, PUT or PATCH without a body,
 * which the body-less confirm/cancel/archive calls are, so those go with an empty one.
 */
public final class EmptyBodyOkClient extends OkClient {

    public EmptyBodyOkClient(OkHttpClient client) {
        super(client);
    }

    @Override
    public Response execute(Request request) throws IOException {
        String method = request.getMethod();
        if (request.getBody() == null && ("POST".equals(method) || "PUT".equals(method) || "PATCH".equals(method))) {
            request = new Request(method, request.getUrl(), request.getHeaders(),
                    new TypedByteArray("application/json; charset=UTF-8", new byte[0]));
        }
        return super.execute(request);
    }
}
