/*
 * Turns a stream into one mapped by a ReactiveHandler built from the ProductRepository. Errors are
 * replaced through ResultMapper.THROWABLE_MAPPER, and the subscription is made on the io
 * scheduler.
 */
package cart;

import app.dispatch2.ReactiveHandler;
import app.workers.ResultMapper;

import java.util.Objects;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class CartItemsMapper implements ObservableTransformer {
    public final ProductRepository repository;

    public CartItemsMapper(ProductRepository repository) {
        this.repository = repository;
    }

    @Override
    public final ObservableSource apply(Observable single) {
        ProductRepository repository = this.repository;
        Objects.requireNonNull(repository);
        ReactiveHandler handler = new ReactiveHandler(repository, 10);
        Objects.requireNonNull(single);
        Observable flatMapped = single.map(handler);
        // subscribeOn sits last but still moves the subscription, and so the upstream work, onto
        // io.
        return flatMapped.onErrorResumeNext(ResultMapper.THROWABLE_MAPPER)
                .subscribeOn(Schedulers.io());
    }
}
