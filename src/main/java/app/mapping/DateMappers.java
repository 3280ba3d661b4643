/*
 * Three RxJava mapping functions chosen by kind. Kind 0 turns a worker error into a Retry or
 * Failure result; kind 1 sorts meal plan versions with WeekdayComparator. Any other kind caps a
 * date so the result is never later than one week before today.
 */
package app.mapping;

import androidx.work.ListenableWorker;

import co.torravel.nutrium.util.restclient.RetrofitException;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;

import java.util.List;

import pridavel.WeekdayComparator;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.functions.Function;

/** Shared stateless functions; {@link #kind} selects which one runs. */
public final class DateMappers implements Function {
  // <editor-fold desc="Singleton instances">
  public static final DateMappers ZERO_CASE = new DateMappers(0);
  public static final DateMappers ONE_CASE = new DateMappers(1);
  public static final DateMappers TWO_CASE = new DateMappers(2);
  // </editor-fold>

  public final int kind;

  public DateMappers(int kind) {
    this.kind = kind;
  }

  @Override
  public Object apply(Object arg0) {
    switch (kind) {
      case 0:
        Throwable error = (Throwable) arg0;
        // Only a RetrofitException marked as a network error leads to Retry; every other error
        // becomes Failure.
        return error instanceof RetrofitException && ((RetrofitException) error).isNetworkError()
            ? Single.just(new ListenableWorker.Result.Retry())
            : Single.just(new ListenableWorker.Result.Failure());
      case 1:
        List mealPlanVersions = (List) arg0;

        // A null list throws here before sorting; sortedWith returns a new sorted list and leaves
        // the input as it was.
        Intrinsics.checkNotNull(mealPlanVersions, "mealPlanVersions");
        return CollectionsKt.sortedWith(mealPlanVersions, new WeekdayComparator());
      default:
        LocalDate date = (LocalDate) arg0;

        // A date three days ago is after the cutoff, so the result becomes today minus seven days;
        // a date ten days ago is returned unchanged.
        return date.isAfter(LocalDate.now().minusWeeks(1L))
            ? LocalDate.now().minusWeeks(1L)
            : date;
    }
  }
}
