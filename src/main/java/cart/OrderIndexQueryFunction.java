/*
 * Turns each emitted Long into a call to singleOrderService.index with the stored int and query
 * string, and converts the resulting Single to an Observable.
 */
package cart;

public final class OrderIndexQueryFunction implements io.reactivex.rxjava3.functions.Function {
  public final OrderRepository repository;
  public final int value;
  public final String query;

  public OrderIndexQueryFunction(OrderRepository repository, int i, String str) {
    this.repository = repository;
    this.value = i;
    this.query = str;
  }

  @Override
  public final Object apply(Object obj) {
    OrderRepository repository = this.repository;
    return repository.singleOrderService.index((Long) obj, this.value, this.query)
      .toObservable();
  }
}
