/*
 * Groups many small RxJava callbacks, a tab label strategy and a JSON reader in one class. The
 * integer mode picks the branch inside apply() and test(), while onConfigureTab() and a() ignore
 * it. apply() mostly maps errors to WorkManager or Paging results, with Crashlytics reporting
 * decided per mode, and also handles a unit mapping, a status check and a time-range rounding.
 * test() holds four filters. Modes without their own case fall to the default branch of the method
 * called, so each shared MODE_n instance must only be used where that default fits its input.
 */
package app.dispatch2;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.widget.w_2;

import co.torravel.ikarian.R;
import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.enums.WaterIntakeNotificationsStatus;
import co.torravel.nutrium.privavex.receiver.CreatePrivaVexReminderNotificationReceiver;
import co.torravel.nutrium.lanbero.view.LanbeRoTabsFragment;
import co.torravel.nutrium.util.restclient.RetrofitException;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import ij.b0_2;
import ij.q_2;

import java.util.Objects;

import app.lanmedex.PrivaVexMeal;
import measurement2.MeasurementRepositoryImpl;
import androidx.paging.RemoteMediator;

public final class OperatorDispatcher implements io.reactivex.rxjava3.functions.Function, io.reactivex.rxjava3.functions.Predicate, TabLayoutMediator.TabConfigurationStrategy, jj.a_2.a_3 {
    public static final OperatorDispatcher MODE_0 = new OperatorDispatcher(0);
    public static final OperatorDispatcher MODE_1 = new OperatorDispatcher(1);
    public static final OperatorDispatcher MODE_2 = new OperatorDispatcher(2);
    public static final OperatorDispatcher MODE_3 = new OperatorDispatcher(3);
    public static final OperatorDispatcher MODE_4 = new OperatorDispatcher(4);
    public static final OperatorDispatcher MODE_5 = new OperatorDispatcher(5);
    public static final OperatorDispatcher MODE_6 = new OperatorDispatcher(6);
    public static final OperatorDispatcher MODE_7 = new OperatorDispatcher(7);
    public static final OperatorDispatcher MODE_8 = new OperatorDispatcher(8);
    public static final OperatorDispatcher MODE_9 = new OperatorDispatcher(9);
    public static final OperatorDispatcher MODE_10 = new OperatorDispatcher(10);
    public static final OperatorDispatcher MODE_11 = new OperatorDispatcher(11);
    public static final OperatorDispatcher MODE_12 = new OperatorDispatcher(12);
    public final int mode;

    public OperatorDispatcher(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object a(android.util.JsonReader jsonReader) throws java.io.IOException {
        tj.d_2 encoder = jj.a_2.a;
        q_2.b_2 builder = new q_2.b_2();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            switch (jsonReader.nextName()) {
                case "frames":
                    // Elements are collected first and wrapped only after the array closes, so
                    // builder.c is set once with the full list.
                    java.util.ArrayList tempList = new java.util.ArrayList();
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        tempList.add(jj.a_2.a(jsonReader));
                    }
                    jsonReader.endArray();
                    builder.c = new b0_2(tempList);
                    break;
                case "importance":
                    int importanceValue = jsonReader.nextInt();
                    builder.b = importanceValue;
                    break;
                case "name":
                    java.lang.String nameValue = jsonReader.nextString();
                    Objects.requireNonNull(nameValue, "Null name");
                    builder.a = nameValue;
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return builder.a();
    }

    @Override
    public final Object apply(Object obj) {
        switch (mode) {
            case 6: {
                UnitOfMeasurement it = (UnitOfMeasurement) obj;
                // Litres are replaced by millilitres; every other unit passes through unchanged.
                return it == UnitOfMeasurement.LITER ? UnitOfMeasurement.MILLILITER : it;
            }
            case 3: {
                Throwable error = (Throwable) obj;
                // Records the error and re-emits it as a failed Completable, so it still reaches
                // downstream subscribers.
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(error);
                return io.reactivex.rxjava3.core.Completable.error(error);
            }
            case 1: {
                Throwable throwable = (Throwable) obj;
                // Network failures are not reported, while every other error is recorded. Either
                // way the error is wrapped in a MediatorResult, so Paging receives it as a result
                // rather than the stream failing.
                if (throwable instanceof RetrofitException && ((RetrofitException) throwable).isNetworkError()) {
                } else {
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(throwable);
                }
                Intrinsics.checkNotNullExpressionValue(throwable, "throwable");
                return new RemoteMediator.MediatorResult.Error(throwable);
            }
            case 2: {
                Throwable error = (Throwable) obj;
                // A Retrofit error of kind NETWORK retries the work. Other Retrofit errors fail
                // without being reported, and any non-Retrofit error is reported to Crashlytics
                // and then fails.
                if (error instanceof RetrofitException) {
                    if (((RetrofitException) error).kind == RetrofitException.Kind.NETWORK) {
                        return new androidx.work.ListenableWorker.Result.Retry();
                    }
                } else {
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(error);
                }
                return new androidx.work.ListenableWorker.Result.Failure();
            }
            case 0: {
                WaterIntakeNotificationsStatus it = (WaterIntakeNotificationsStatus) obj;
                // Emits true for every status except NOTIFICATIONS_DISABLED.
                return it != WaterIntakeNotificationsStatus.NOTIFICATIONS_DISABLED;
            }
            case 10: {
                Throwable throwable = (Throwable) obj;
                // IO and Retrofit errors become a successful Single holding a
                // MediatorResult.Error, so Paging can show them. Every other error is re-emitted
                // as a failed Single.
                return !(throwable instanceof java.io.IOException) && !(throwable instanceof retrofit.RetrofitError) ? io.reactivex.rxjava3.core.Single.error(throwable) : io.reactivex.rxjava3.core.Single.just(new RemoteMediator.MediatorResult.Error(throwable));
            }
            default: {
                // Covers modes 4, 5, 7, 8, 9, 11 and 12. Both times drop seconds and smaller
                // units, so 08:30:45.2 becomes 08:30 and the range compares at minute precision.
                kotlin.Pair it = (kotlin.Pair) obj;
                java.time.LocalTime start = ((java.time.LocalTime) it.getFirst()).truncatedTo(java.time.temporal.ChronoUnit.MINUTES);
                java.time.LocalTime end = ((java.time.LocalTime) it.getSecond()).truncatedTo(java.time.temporal.ChronoUnit.MINUTES);
                return new kotlin.Pair(start, end);
            }
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        int companionValue = LanbeRoTabsFragment.companionValue;
        // Only two tabs are handled: position 0 is products, 1 is orders, and any other position
        // throws. Adding a tab therefore needs a new branch here.
        if (position != 0) {
            if (position != 1) {
                throw new java.lang.UnsupportedOperationException(w_2.c("position = ", position));
            }
            tab.setText(R.string.fragment_product_prescription_tabs_orders);
        } else {
            tab.setText(R.string.fragment_product_prescription_tabs_products);
        }
    }

    @Override
    public final boolean test(Object obj) {
        switch (mode) {
            case 4: {
                Boolean it = (Boolean) obj;
                CreatePrivaVexReminderNotificationReceiver.Companion companion = CreatePrivaVexReminderNotificationReceiver.Companion;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                return it.booleanValue();
            }
            case 5: {
                PrivaVexMeal privaVexMeal = (PrivaVexMeal) obj;
                // Keeps only meals that already have a server id.
                return privaVexMeal.serverId != null;
            }
            case 7: {
                java.util.List it = (java.util.List) obj;
                java.util.List<MeasurementType> supportedTypes = MeasurementRepositoryImpl.SUPPORTED_TYPES;
                // Passes only non-empty lists; the supported types read does not affect the
                // result.
                return !it.isEmpty();
            }
            default: {
                // Modes 0 to 3, 6 and 8 to 12 land here and unbox the Boolean. A null fails the
                // check rather than throwing on unboxing.
                Boolean it = (Boolean) obj;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                return it.booleanValue();
            }
        }
    }
}
