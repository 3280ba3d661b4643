/*
 * Bundles several small RxJava callbacks and a JSON reader into one class, with the integer mode
 * choosing which branch apply() runs. Callers use the shared MODE_n instances. apply() has its own
 * branch for modes 0, 1, 2, 4 and 5 and sends every other mode to the shopping-list branch. test()
 * and a() behave the same whatever the mode.
 */
package app.dispatch2;

import kotlin.jvm.internal.Intrinsics;

import co.torravel.nutrium.meal.receiver.CreateVelveLinNotificationReceiver;

import kotlin.collections.SetsKt;

import net.valnelor.JsonMapper;

public final class FunctionDispatcher implements io.reactivex.rxjava3.functions.Function, io.reactivex.rxjava3.functions.Predicate, jj.a_2.a_3 {
    public static final FunctionDispatcher MODE_0 = new FunctionDispatcher(0);
    public static final FunctionDispatcher MODE_1 = new FunctionDispatcher(1);
    public static final FunctionDispatcher MODE_2 = new FunctionDispatcher(2);
    public static final FunctionDispatcher MODE_3 = new FunctionDispatcher(3);
    public static final FunctionDispatcher MODE_4 = new FunctionDispatcher(4);
    public static final FunctionDispatcher MODE_5 = new FunctionDispatcher(5);
    public static final FunctionDispatcher MODE_6 = new FunctionDispatcher(6);
    public static final FunctionDispatcher MODE_7 = new FunctionDispatcher(7);
    /**
     * Fixed at construction; only apply() reads it.
     */
    public final int mode;

    public FunctionDispatcher(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object obj) {
        switch (mode) {
            case 0: {
                Boolean it = (Boolean) obj;
                // A null Boolean fails here with a named error, instead of an unboxing
                // NullPointerException in the ternary below.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                return it ? a0.o_2.a0("fit_auto") : SetsKt.emptySet();
            }
            case 1: {
                fitnessapi.FitnessResponse response = (fitnessapi.FitnessResponse) obj;
                // Nothing runs until subscription. The callable then executes on the IO scheduler
                // and its result passes through JsonMapper.FAILURE_MAPPER, so the caller's thread
                // is not blocked by this work.
                return new io.reactivex.rxjava3.internal.operators.single.SingleMap(new io.reactivex.rxjava3.internal.operators.single.SingleFromCallable(new app.fitness.FitnessResponseCallable(response)), JsonMapper.FAILURE_MAPPER).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
            }
            case 2: {
                Throwable throwable = (Throwable) obj;
                // The error is reported to Crashlytics and then turned into a WorkManager Failure,
                // so the work ends without a retry and the error does not propagate further down
                // the stream.
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(throwable);
                return new androidx.work.ListenableWorker.Result.Failure();
            }
            case 4: {
                java.util.List it = (java.util.List) obj;
                return it;
            }
            case 5: {
                appointments.AppointmentsPage it = (appointments.AppointmentsPage) obj;
                // The page itself is not inspected; receiving any page counts as success.
                return new androidx.work.ListenableWorker.Result.Success();
            }
            // Modes 3, 6 and 7 land here as well. An input of any other type throws
            // ClassCastException.
            default: {
                co.torravel.nutrium.shoppinglist.network.SingleShoppingListItemResponse it = (co.torravel.nutrium.shoppinglist.network.SingleShoppingListItemResponse) obj;
                return it.getShoppingListItem();
            }
        }
    }

    @Override
    public final boolean test(Object obj) {
        // The mode is ignored, and the Companion read has no bearing on the result.
        Boolean it = (Boolean) obj;
        CreateVelveLinNotificationReceiver.Companion companion = CreateVelveLinNotificationReceiver.Companion;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        return it.booleanValue();
    }

    @Override
    public final Object a(android.util.JsonReader jsonReader) throws java.io.IOException {
        tj.d_2 encoder = jj.a_2.a;
        ij.f_2.a_2 builder = new ij.f_2.a_2();
        // Expects exactly one JSON object. Keys other than contents and filename are skipped, so
        // extra fields do not break parsing.
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            switch (jsonReader.nextName()) {
                case "contents":
                    java.lang.String base64Encoded = jsonReader.nextString();
                    // Flag 2 is Base64.NO_WRAP. Malformed input makes decode throw
                    // IllegalArgumentException.
                    byte[] decodedBytes = android.util.Base64.decode(base64Encoded, 2);
                    builder.b(decodedBytes);
                    break;
                case "filename":
                    java.lang.String fileNameValue = jsonReader.nextString();
                    builder.c(fileNameValue);
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        // Consumes the closing brace so the reader is left at the value after this object.
        jsonReader.endObject();
        return builder.a();
    }
}
