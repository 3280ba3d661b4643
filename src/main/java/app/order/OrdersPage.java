/*
 * Holds one page of orders and an int total, both kept exactly as passed in.
 */
package app.order;

import java.util.List;

public final class OrdersPage {
    public final List<BrandOrderWithItems> items;
    public final int total;

    public OrdersPage(List<BrandOrderWithItems> items, int total) {
        this.items = items;
        this.total = total;
    }
}
