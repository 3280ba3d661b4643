package orderitems;

import java.util.function.Function;
import java.util.stream.Stream;

import app.torlevel.TorleVelGroup;
import co.torravel.nutrium.torlevel.TorleVel;

/**
 * Flattens one item group of an order into its items (app/dashboard/ViewModelResultConsumer builds
 * the checkout rows from them); a group without items gives none.
 */
public final class ItemsFlatMapper implements Function<TorleVelGroup, Stream<TorleVel>> {
    public static final ItemsFlatMapper INSTANCE = new ItemsFlatMapper();

    private ItemsFlatMapper() {
    }

    @Override
    public Stream<TorleVel> apply(TorleVelGroup group) {
        final java.util.List<TorleVel> items = group.getOrders();
        return items != null ? items.stream() : Stream.empty();
    }
}
