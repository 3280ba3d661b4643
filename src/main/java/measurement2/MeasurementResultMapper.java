package measurement2;

import android.util.JsonReader;

import androidx.work.ListenableWorker;

import co.torravel.nutrium.exceptions.NoNetworkException;
import co.torravel.nutrium.util.restclient.RetrofitException;

import app.filters.MeasurementOrder;


import java.io.IOException;
import java.util.List;

import professional.Professional;
import io.reactivex.rxjava3.functions.Function;

/**
 * Stateless mapping functions; {@link #mode} selects the mapping.
 *
 * <p>Mode 0 finds the measurement with the lowest value in a list, mode 1 turns an error into a
 * retry result for network errors and a failure otherwise, and the remaining mode maps a
 * {@link Professional} to a success result.
 */
public final class MeasurementResultMapper implements Function, jj.a_2.a_3 {

    public static final MeasurementResultMapper instance = new MeasurementResultMapper(0);

    public static final MeasurementResultMapper instanceTwo = new MeasurementResultMapper(1);

    public static final MeasurementResultMapper instanceThree = new MeasurementResultMapper(2);

    public final int mode;

    public MeasurementResultMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public Object a(JsonReader reader) throws IOException {
        return jj.a_2.a(reader);
    }

    @Override
    public Object apply(Object value) {
        switch (mode) {
            case 0: {
                List measurements = (List) value;
                // min yields an empty Optional for an empty list, never null. Equal lowest values
                // may return either.
                return measurements.stream().min(MeasurementOrder.FLOAT_ORDER);
            }
            case 1: {
                Throwable throwable = (Throwable) value;
                // && binds tighter than ||, so the NETWORK kind check applies only to
                // RetrofitException. NoNetworkException always retries.
                return throwable instanceof RetrofitException
                        && ((RetrofitException) throwable).kind == RetrofitException.Kind.NETWORK
                        || throwable instanceof NoNetworkException ? new ListenableWorker.Result.Retry()
                        : new ListenableWorker.Result.Failure();
            }
            default: {
                Professional professional = (Professional) value;
                // The professional is not inspected. Any emission counts as success.
                return new ListenableWorker.Result.Success();
            }
        }
    }
}
