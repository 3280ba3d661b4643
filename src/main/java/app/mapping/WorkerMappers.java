/*
 * Bundles RxJava callbacks for worker chains and one platform-info extractor, with kind choosing
 * the branch of the one-argument apply. Depending on kind, it maps errors to a Retry, a Failure or
 * a rethrown error, negates or passes values through, reads two Patient flags, or sorts goals. The
 * three-argument apply, test and extract ignore kind: they nest three values into pairs, pass a
 * Boolean through, and name the device type from system features.
 */
package app.mapping;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.work.ListenableWorker;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.util.restclient.RetrofitException;

import kotlin.collections.CollectionsKt;

import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.util.List;

import measurement2.MeasurementRepositoryImpl;

import kotlin.Pair;

import recommendation.RecommendationComparator;

import retrofit.RetrofitError;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function3;
import io.reactivex.rxjava3.functions.Predicate;

/** Shared stateless functions; {@link #kind} selects which one {@link #apply} runs. */
public final class WorkerMappers
    implements Function, Predicate, Function3, LibraryVersionComponent.VersionExtractor {
  // <editor-fold desc="Singleton instances">
  public static final WorkerMappers ZERO_CASE = new WorkerMappers(0);
  /**
   * Kinds 6, 7, 9 and 10 have no case of their own and all share the default error branch; kind 8
   * sorts.
   */
  public static final WorkerMappers ONE_CASE = new WorkerMappers(1);
  public static final WorkerMappers TWO_CASE = new WorkerMappers(2);
  public static final WorkerMappers THREE_CASE = new WorkerMappers(3);
  public static final WorkerMappers FOUR_CASE = new WorkerMappers(4);
  public static final WorkerMappers FIVE_CASE = new WorkerMappers(5);
  public static final WorkerMappers SIX_CASE = new WorkerMappers(6);
  public static final WorkerMappers SEVEN_CASE = new WorkerMappers(7);
  public static final WorkerMappers EIGHT_CASE = new WorkerMappers(8);
  public static final WorkerMappers NINE_CASE = new WorkerMappers(9);
  public static final WorkerMappers TEN_CASE = new WorkerMappers(10);
  // </editor-fold>

  public final int kind;

  public WorkerMappers(int kind) {
    this.kind = kind;
  }

  @Override
  public Object apply(Object arg0) {
    switch (kind) {
      case 0:
        Throwable error = (Throwable) arg0;
        // Only a RetrofitException flagged as a network error gives Retry; any other error gives
        // Failure.
        return error instanceof RetrofitException && ((RetrofitException) error).isNetworkError()
            ? Single.just(new ListenableWorker.Result.Retry())
            : Single.just(new ListenableWorker.Result.Failure());
      case 1:
        return arg0;
      case 2:
        boolean hasFailures = (boolean) arg0;
        // Inverts the flag: true, meaning failures exist, becomes false.
        return !hasFailures;
      case 3:
        // Reads the patient's displayMealAnalysis flag.
        return ((Patient) arg0).displayMealAnalysis;
      case 4:
        // Reads the patient's weightRegistrationEnabled flag.
        return ((Patient) arg0).weightRegistrationEnabled;
      case 5:
        List types = (List) arg0;
        List<MeasurementType> supportedTypes = MeasurementRepositoryImpl.SUPPORTED_TYPES;
        return types;
      case 8:
        List goals = (List) arg0;
        // Returns a new list sorted by RecommendationComparator; the input list is not reordered.
        return CollectionsKt.sortedWith(
                goals,
                new RecommendationComparator<>());
      default:
        Throwable throwable = (Throwable) arg0;
        // A network error of either RetrofitException or RetrofitError with kind NETWORK gives
        // Retry. Any other error is emitted again through Single.error, so downstream still sees
        // the original throwable, unlike case 0, which turns it into Failure.
        return throwable instanceof RetrofitException && ((RetrofitException) throwable).isNetworkError() ||
                throwable instanceof RetrofitError && ((RetrofitError) throwable).getKind() == RetrofitError.Kind.NETWORK
                ? Single.just(new ListenableWorker.Result.Retry())
                : Single.error(throwable);
    }
  }

  @Override
  public Object apply(Object arg0, Object arg1, Object arg2) {
    // Nests left to right: (a, b, c) becomes ((a, b), c).
    return new Pair<>(new Pair<>(arg0, arg1), arg2);
  }

  @Override
  public final String extract(Object arg0) {
    // Features are checked in order, and the first match wins. TV and watch are checked on any
    // SDK, automotive only from API 23 and embedded only from API 26; with no match the result is
    // an empty string.
    Context context = (Context)arg0;
    String result = "";
    int SDK_INT = android.os.Build.VERSION.SDK_INT;
    if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEVISION)) {
      result = "tv";
    } else if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH)) {
      result = "watch";
    } else if (SDK_INT >= Build.VERSION_CODES.M && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)) {
      result = "auto";
    } else if (SDK_INT >= Build.VERSION_CODES.O && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_EMBEDDED)) {
      result = "embedded";
    }
    return result;
  }

  @Override
  public boolean test(Object arg0) {
    Boolean it = (Boolean) arg0;
    // A null value throws a NullPointerException here instead of being unboxed.
    Intrinsics.checkNotNull(it, "it");
    return it;
  }
}
