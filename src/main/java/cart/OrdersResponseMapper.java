package cart;

import android.database.sqlite.SQLiteDatabase;

import co.torravel.nutrium.order.network.response.OrdersResponse;

import app.callbacks5.UiCallbacks;
import app.mapping.CursorMappers;
import app.notifications.SwitchingCallback;
import app.dispatch2.EventHandler;
import app.di.CallbackAdapter;
import app.di.CallbackDispatcher;

import java.util.Objects;

/**
 * Stages are built in a fixed order, each wrapping the one before. They run from the response
 * seed, through the database callback, session reset and cursor mapping, to the final error
 * handler.
 */
public final class OrdersResponseMapper implements io.reactivex.rxjava3.functions.Function {
  public final OrderRepository repository;
  public final SQLiteDatabase database;
  public final boolean processing;

  public OrdersResponseMapper(OrderRepository repository, SQLiteDatabase database, boolean processing) {
    this.repository = repository;
    this.database = database;
    this.processing = processing;
  }

  @Override
  public final Object apply(Object obj) {
    OrderRepository repository = this.repository;
    SQLiteDatabase database = this.database;
    boolean processing = this.processing;
    OrdersResponse response = (OrdersResponse) obj;
    Objects.requireNonNull(repository);
    vm.j_2 responseSingle = vm.j_2.j(response)
      .l(sn.a_2.a);
    CallbackDispatcher databaseWriter = new CallbackDispatcher(database, 1);
    ym.a_2.h_2 consumer = ym.a_2.d;
    ym.a_2.g_2 action = ym.a_2.c;
    gn.e_2 save = new gn.e_2<>(responseSingle, databaseWriter, consumer, action);
    // Resets only when processing is true. The response passes through unchanged.
    ProcessingSessionReset sessionReset = new ProcessingSessionReset(repository, processing);
    gn.s_2 session = new gn.s_2<>(save, sessionReset);
    vm.o_2 target = new gn.j_2<>(session, CursorMappers.FOUR_CASE)
      .d(new SwitchingCallback(repository, 9))
      .q();
    // The callbacks capture the response itself, not the value flowing through the chain.
    UiCallbacks callbacks = new UiCallbacks(response, 8);
    vm.j_2 episode = new hn.n_2<>(target, callbacks).x();
    // The commit and errorHandler stages use the same database as the first stage.
    CallbackAdapter commit = new CallbackAdapter(database, 6);
    Objects.requireNonNull(episode);
    gn.e_2 committed = new gn.e_2<>(episode, consumer, consumer, commit);
    // ErrorReporter.INSTANCE takes the slot where the committed stage passes consumer.
    gn.e_2 tags = new gn.e_2<>(committed, consumer, ErrorReporter.INSTANCE, action);
    EventHandler errorHandler = new EventHandler(database, 8);
    return new gn.d_2<>(tags, errorHandler);
  }
}
