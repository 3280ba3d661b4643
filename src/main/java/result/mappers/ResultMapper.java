/*
 * Shared RxJava mapping functions held as static instances, each a ResultMapper whose kind picks
 * what the one-argument apply does. The mappings turn errors into worker failures or paging
 * errors, adjust chart ranges, read a patient flag, unwrap response data, decide whether an
 * appointment reminder is due now, swap litres for millilitres and join blob rows from a Cursor.
 * The five-argument apply ignores the kind and always builds a patient preferences UI state from
 * its five inputs. Kinds 7 and 10 have no case of their own, so both run the Cursor-joining
 * default.
 */
package result.mappers;

import android.database.Cursor;

import androidx.work.ListenableWorker;

import app.appointment.Appointment;

import chart.ChartRange;

import kotlin.jvm.internal.Intrinsics;

import co.torravel.nutrium.enums.AppointmentStatus;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.enums.WaterIntakeNotificationsStatus;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.util.restclient.RetrofitException;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import storage.CursorUtils;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function5;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty;

import io.reactivex.rxjava3.core.MaybeSource;

import androidx.paging.PagingSource;

import app.preference.listener.PatientPreferencesUiState;

import utility.DateTimeUtils;

public final class ResultMapper implements Function, Function5 {

    public static final ResultMapper workerFailureMapper = new ResultMapper(0);
    public static final ResultMapper retrofitErrorMapper = new ResultMapper(1);
    public static final ResultMapper measurementMapper = new ResultMapper(2);
    public static final ResultMapper patientMapper = new ResultMapper(3);
    public static final ResultMapper listMapper = new ResultMapper(4);
    // Typed for Single<ListenableWorker.Result>.onErrorReturn (HandleLikeOnMeasurementWorker).
    @SuppressWarnings("unchecked")
    public static final Function<Throwable, ListenableWorker.Result> workerErrorMapper =
        new ResultMapper(5);
    public static final ResultMapper iterableDataMapper = new ResultMapper(6);
    /**
     * Kind 7 has no case of its own in apply, so this instance runs the default Cursor branch.
     */
    public static final ResultMapper blobConcatenator = new ResultMapper(7);
    public static final ResultMapper reminderMapper = new ResultMapper(8);
    public static final ResultMapper unitConversionMapper = new ResultMapper(9);
    /**
     * Kind 10 also falls to the default branch of the one-argument apply; the five-argument apply
     * does not look at the kind.
     */
    public static final ResultMapper aggregateMapper = new ResultMapper(10);

    // Selects which mapping apply performs.
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 0 -> {
                Throwable throwable = (Throwable) input;
                // Every throwable is reported and then mapped to a failed worker result; kind 5
                // does the same.
                Logger.getInstance().report(throwable);
                return new ListenableWorker.Result.Failure();
            }
            case 1 -> {
                Throwable throwable = (Throwable) input;
                // A RetrofitException marked as a network error is not reported, but every other
                // throwable is. In both cases the throwable is returned as a paging error result
                // instead of being thrown.
                if (!(throwable instanceof RetrofitException) ||
                    !((RetrofitException) throwable).isNetworkError()) {
                    Logger.getInstance().report(throwable);
                }
                Intrinsics.checkNotNullExpressionValue(throwable, "throwable");
                return new PagingSource.LoadResult.Error(throwable);
            }
            case 2 -> {
                ChartRange chartRange = (ChartRange) input;
                double min = chartRange.first;
                double max = chartRange.second;
                // When the minimum is not below the maximum, the maximum becomes 10% above the
                // minimum; for example, min 50 and max 40 give max 55. The copy is then passed 0.0
                // together with that maximum.
                if (min >= max) {
                    max = 1.1 * min;
                }
                return ChartRange.copy(chartRange, 0.0, max, null, 11);
            }
            case 3 -> {
                Patient patient = (Patient) input;
                // Maps each Patient to this one flag.
                return patient.privaVexEnabled;
            }
            case 4 -> {
                List list = (List) input;
                // Identity mapping that returns the same list instance.
                return list;
            }
            case 5 -> {
                Throwable throwable = (Throwable) input;
                Logger.getInstance().report(throwable);
                return new ListenableWorker.Result.Failure();
            }
            case 6 -> {
                RestResponse response = (RestResponse) input;
                // Unwraps the response's data and casts it to Iterable.
                return (Iterable) response.getData();
            }
            case 8 -> {
                Appointment appointment = (Appointment) input;
                // Both times are truncated to the minute, so seconds cannot prevent a match. For
                // example, a begin time of 14:30:45 gives 14:20, which matches at any moment
                // within the minute 14:20.
                LocalDateTime reminderTime = DateTimeUtils.toLocalDateTime2(appointment.beginDate)
                    .minusMinutes(10)
                    .truncatedTo(ChronoUnit.MINUTES);
                LocalDateTime now = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
                
                // Reminder is due exactly ten minutes before the appointment begins.
                boolean eligible = appointment.patientId != null &&
                    !appointment.isCanceled() &&
                    appointment.appointmentStatus != AppointmentStatus.DELETED &&
                    Intrinsics.areEqual(reminderTime, now);

                // A due reminder passes the appointment downstream; otherwise the Maybe completes
                // empty and nothing follows.
                return eligible ?
                    io.reactivex.rxjava3.core.Maybe.just(appointment) :
                    MaybeEmpty.INSTANCE;
            }
            case 9 -> {
                UnitOfMeasurement unit = (UnitOfMeasurement) input;
                // Only LITER changes, to MILLILITER; every other unit passes through unchanged.
                return unit == UnitOfMeasurement.LITER ? UnitOfMeasurement.MILLILITER : unit;
            }
            default -> {
                // Joins the first-column blobs of all rows into one array.
                Cursor cursor = (Cursor) input;
                java.util.ArrayList blobs = new java.util.ArrayList<>();
                // Summing the sizes first lets the result be allocated once. Blobs of 3 and 5
                // bytes give an 8-byte array with the 3 bytes first, and a cursor with no further
                // rows gives a zero-length array.
                int totalSize = 0;
                // Reads from the cursor's current position onward, so rows already passed are not
                // included.
                while (cursor.moveToNext()) {
                    byte[] chunk = cursor.getBlob(0);
                    blobs.add(chunk);
                    totalSize += chunk.length;
                }
                byte[] result = new byte[totalSize];
                int pos = 0;
                for (int i = 0; i < blobs.size(); i++) {
                    byte[] blob = (byte[]) blobs.get(i);
                    System.arraycopy(blob, 0, result, pos, blob.length);
                    pos = pos + blob.length;
                }
                return result;
            }
        }
    }

    @Override
    public Object apply(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        WaterIntakeNotificationsStatus status = (WaterIntakeNotificationsStatus) obj;
        String containerSummary = (String) obj2;
        String waterIntakeRangeSummary = (String) obj3;
        Boolean mealPlanEnabled = (Boolean) obj4;
        String mealPlanSummary = (String) obj5;
        // Only status and mealPlanEnabled are checked for null here; the three strings are passed
        // on unchecked.
        Intrinsics.checkNotNullExpressionValue(status, "waterIntakeNotificationsStatus");
        Intrinsics.checkNotNullExpressionValue(mealPlanEnabled, "mealPlanNotificationsEnabled");
        // The first argument is always true; the rest are the five inputs in order, with the meal
        // plan flag unboxed.
        return new PatientPreferencesUiState(
            true, status,
            containerSummary,
            waterIntakeRangeSummary,
            mealPlanEnabled.booleanValue(),
            mealPlanSummary
        );
    }
}
