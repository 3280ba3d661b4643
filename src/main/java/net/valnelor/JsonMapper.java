/*
 * Serves two roles. As a Json.Reader, it builds a ResourceInfo from one JSON object. As an RxJava
 * Function in mode 0, it maps a worker's Throwable to a ListenableWorker.Result. In any other
 * mode, apply returns its input unchanged. The three shared instances differ only by mode, and
 * read ignores mode entirely.
 */
package net.valnelor;

import android.util.Base64;
import android.util.JsonReader;

import androidx.work.ListenableWorker;

import logging.Logger;

import co.torravel.nutrium.util.restclient.RetrofitException;

import report.ResourceInfo;

import serialization.Json;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import encoding.JsonFactory;

import io.reactivex.rxjava3.functions.Function;

/**
 * Reads a resource entry from JSON and maps worker errors to work results.
 */
public final class JsonMapper implements Function, Json.Reader {

    public static final JsonMapper ERROR_MAPPER = new JsonMapper(0);
    public static final JsonMapper FAILURE_MAPPER = new JsonMapper(1);
    public static final JsonMapper RESULT_MAPPER = new JsonMapper(2);

    /**
     * Chooses apply's branch: 0 converts errors to results, and any other value returns the input
     * as is.
     */
    public final int mode;

    public JsonMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        JsonFactory factory = Json.factory;
        ResourceInfo.Builder builder = new ResourceInfo.Builder();
        in.beginObject();
        // Keys may come in any order. Unknown keys are consumed with skipValue so extra fields do
        // not break parsing, and a key that repeats overwrites its earlier value.
        while (in.hasNext()) {
            String key = in.nextName();
            switch (key) {
                case "name": {
                    String name = in.nextString();
                    // requireNonNull rejects a null name with a NullPointerException before it
                    // reaches the builder.
                    Objects.requireNonNull(name, "Null name");
                    builder.name = name;
                    break;
                }
                case "size":
                    builder.size = in.nextLong();
                    break;
                case "uuid": {
                    // The uuid arrives Base64 encoded with no line breaks and is decoded to text
                    // using StandardCharsets.UTF_8.
                    byte[] bytes = Base64.decode(in.nextString(), Base64.NO_WRAP);
                    builder.uuid = new String(bytes, StandardCharsets.UTF_8);
                    break;
                }
                case "baseAddress":
                    builder.baseAddress = in.nextLong();
                    break;
                default:
                    in.skipValue();
                    break;
            }
        }
        in.endObject();
        // Fields absent from the JSON keep whatever the builder starts with; build runs only after
        // endObject has consumed the closing brace.
        return builder.build();
    }

    @Override
    public Object apply(Object object) {
        switch (mode) {
            case 0: {
                Throwable throwable = (Throwable) object;
                RetrofitException e = (throwable instanceof RetrofitException) ? (RetrofitException) throwable : null;
                ListenableWorker.Result result;
                // For example, a RetrofitException whose isNetworkError is true yields Retry. An
                // IllegalStateException, or a RetrofitException that is not a network error, is
                // logged and yields Failure.
                if (e != null && e.isNetworkError()) {
                    result = new ListenableWorker.Result.Retry();
                } else {
                    // Logging happens only on the failure path; network errors that lead to Retry
                    // are not logged.
                    Logger.getInstance().log(throwable);
                    result = new ListenableWorker.Result.Failure();
                }
                return result;
            }
            // Modes 1 and 2, and any other non-zero mode, land here and return the input
            // unchanged.
            default:
                return object;
        }
    }
}
