/*
 * Bundles several small RxJava callbacks into one class, and the int kind chosen at construction
 * decides which branch of each apply method runs. The one-argument apply turns a worker error into
 * a retry or failure result, passes a list through, wraps a list as a paging page, emits true,
 * unwraps orders or reads one long from a cursor. The two-argument apply pairs its two inputs. The
 * static instances hold nothing but kind, so one instance can serve any number of streams.
 */
package app.mapping;

import android.database.Cursor;

import androidx.work.ListenableWorker;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.order.network.response.OrdersResponse;
import co.torravel.nutrium.util.restclient.RetrofitException;

import java.time.LocalDate;

import java.util.List;
import java.util.Map;

import androidx.paging.PagingSource;

import storage.CursorUtils;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;

import measurement2.MeasurementRepositoryImpl;

import kotlin.Pair;

import app.model.EntityRecord;

import transport.ColumnType;

/** Shared stateless functions; {@link #kind} selects which one runs. */
public final class CursorMappers implements Function, BiFunction {
  // <editor-fold desc="Singleton instances">
  public static final CursorMappers ZERO_CASE = new CursorMappers(0);
  /**
   * Each instance runs the case matching its name. In the one-argument apply, kinds 5 to 7 all
   * fall to the cursor branch. In the two-argument apply, only kind 5 has its own branch.
   */
  public static final CursorMappers ONE_CASE = new CursorMappers(1);
  public static final CursorMappers TWO_CASE = new CursorMappers(2);
  public static final CursorMappers THREE_CASE = new CursorMappers(3);
  public static final CursorMappers FOUR_CASE = new CursorMappers(4);
  public static final CursorMappers FIVE_CASE = new CursorMappers(5);
  public static final CursorMappers SIX_CASE = new CursorMappers(6);
  public static final CursorMappers SEVEN_CASE = new CursorMappers(7);
  // </editor-fold>

  public final int kind;

  /**
   * Any int is accepted; a kind with no case of its own runs the default branch of whichever apply
   * is called.
   */
  public CursorMappers(int kind) {
    this.kind = kind;
  }

  @Override
  public Object apply(Object arg0) {
    switch (kind) {
      case 0:
        // Only a RetrofitException flagged as a network error gives Retry; any other throwable,
        // including a non-network RetrofitException, gives Failure, both wrapped in a Single.
        Throwable error = (Throwable) arg0;
        return error instanceof RetrofitException && ((RetrofitException) error).isNetworkError()
            ? Single.just(new ListenableWorker.Result.Retry())
            : Single.just(new ListenableWorker.Result.Failure());
      case 1:
        List types = (List) arg0;
        List<MeasurementType> supportedTypes = MeasurementRepositoryImpl.SUPPORTED_TYPES;
        // The list is returned unchanged.
        return types;
      case 2:
        List charts = (List) arg0;
        // With null previous and next keys, paging sees this as the only page, with nothing to
        // load before or after it.
        return new PagingSource.LoadResult.Page(charts, null, null);
      case 3:
        Integer result = (Integer) arg0;

        // The incoming integer is not read; the result is always true.
        return Single.just(true);
      case 4:
        return ((OrdersResponse) arg0).getOrders();
      default:
        Cursor cursor = (Cursor) arg0;
        ColumnType columnType = CursorUtils.DEFAULT_COLUMN_TYPE;

        // Reads column 0 of the next row as a long, so an empty cursor yields 0; for example a
        // single row holding 42 yields 42L.
        return cursor.moveToNext()
            ? Long.valueOf(cursor.getLong(0))
            : Long.valueOf(0L);
    }
  }

  @Override
  public Object apply(Object arg0, Object arg1) {
    // Kind 5 pairs current then previous; any other kind casts to LocalDate and Map, so passing
    // entity records with a different kind throws ClassCastException.
    switch (kind) {
      case 5:
        EntityRecord current = (EntityRecord) arg0;
        EntityRecord previous = (EntityRecord) arg1;
        return new Pair<>(current, previous);
      default:
        LocalDate date = (LocalDate) arg0;
        Map goals = (Map) arg1;
        return new Pair<>(date, goals);
    }
  }
}
