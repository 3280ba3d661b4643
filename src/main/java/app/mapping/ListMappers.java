/*
 * Groups RxJava callbacks that shape lists and maps and turn outcomes into worker results. The
 * one-argument apply picks by kind: it reports success for a conversation, unwraps a shopping
 * list, rebuilds a map with converted keys and values, or rethrows an error as a database timeout.
 * The two-argument apply and test ignore kind. The first pairs one timestamp with each record in a
 * list, and the second passes a Boolean through.
 */
package app.mapping;

import androidx.work.ListenableWorker;

import app.conversation.Conversation;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.shoppinglist.network.SingleShoppingListResponse;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.stream.Collectors;

import java.util.List;
import java.util.Map;

import appointments.DateFunction;

import app.waterintake.coroutine.EntryValueFunction;

import storage.CursorUtils;


import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Predicate;

import measurement2.MeasurementRepositoryImpl;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import transport.ColumnType;

/** Shared stateless functions; {@link #kind} selects which one {@link #apply(Object)} runs. */
public final class ListMappers
    implements Function, BiFunction, Predicate {
  // <editor-fold desc="Singleton instances">
  public static final ListMappers ZERO_CASE = new ListMappers(0);
  /**
   * Only kinds 0, 3 and 4 have branches of their own in the one-argument apply; kinds 1, 2, 5 and
   * 6 all reach the default branch, which always throws.
   */
  public static final ListMappers ONE_CASE = new ListMappers(1);
  public static final ListMappers TWO_CASE = new ListMappers(2);
  public static final ListMappers THREE_CASE = new ListMappers(3);
  public static final ListMappers FOUR_CASE = new ListMappers(4);
  public static final ListMappers FIVE_CASE = new ListMappers(5);
  public static final ListMappers SIX_CASE = new ListMappers(6);
  // </editor-fold>

  public final int kind;

  public ListMappers(int kind) {
    this.kind = kind;
  }

  @Override
  public Object apply(Object arg0) {
    switch (kind) {
      case 0:
        Conversation conversation = (Conversation) arg0;
        // The conversation itself is not read; any input maps to Success.
        return new ListenableWorker.Result.Success();
      case 3:
        return ((SingleShoppingListResponse) arg0).getShoppingList();
      case 4:
        Map map = (Map) arg0;
        // Keys pass through DateFunction and values through EntryValueFunction; Collectors.toMap
        // throws IllegalStateException if two entries map to the same key, and
        // NullPointerException on a null value.
        return (Map) map.entrySet().stream()
                .collect(Collectors.toMap(DateFunction.INSTANCE, EntryValueFunction.INSTANCE));
      default:
        Throwable error = (Throwable) arg0;
        ColumnType columnType = CursorUtils.DEFAULT_COLUMN_TYPE;
        // The incoming error is kept as the cause, so its stack trace stays attached to the
        // timeout exception.
        throw new SynchronizationException("Timed out while trying to open db.", error);
    }
  }

  @Override
  public Object apply(Object arg0, Object arg1) {
    Long datetime = (Long) arg0;
    List flatSetDataRecords = (List) arg1;
    List<MeasurementType> supportedTypes = MeasurementRepositoryImpl.SUPPORTED_TYPES;
    // Every record is paired with the same timestamp: 100L with [a, b] gives [(100, a), (100, b)],
    // and an empty list gives an empty list.
    return (List) flatSetDataRecords.stream()
            .map(it -> new Pair<>(datetime, it))
            .collect(Collectors.toList());
  }

  public Object statusCodeOf(Object arg0) {
    // The argument is never read; every call returns 403.
    return Integer.valueOf(403);
  }

  @Override
  public boolean test(Object arg0) {
    Boolean it = (Boolean) arg0;
    // A null value throws a NullPointerException here instead of being unboxed.
    Intrinsics.checkNotNull(it, "it");
    return it;
  }
}
