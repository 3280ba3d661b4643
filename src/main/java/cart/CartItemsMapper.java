package cart;

import app.dispatch2.ReactiveHandler;
import app.workers.ResultMapper;

import java.util.Objects;

import vm.k_2;

/**
 * Used by ProductRepository.getProducts. Chains the incoming single with ReactiveHandler kind 10,
 * then ResultMapper.THROWABLE_MAPPER, in that order.
 */
public final class CartItemsMapper implements vm.l_2 {
    public final ProductRepository repository;

    public CartItemsMapper(ProductRepository repository) {
        this.repository = repository;
    }

    @Override
    public final k_2 a(vm.j_2 single) {
        ProductRepository repository = this.repository;
        Objects.requireNonNull(repository);
        ReactiveHandler handler = new ReactiveHandler(repository, 10);
        Objects.requireNonNull(single);
        gn.s_2 flatMapped = new gn.s_2<>(single, handler);
        return new gn.u_2<>(flatMapped, ResultMapper.THROWABLE_MAPPER)
                .p(sn.a_2.c);
    }
}
