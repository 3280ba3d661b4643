/*
 * Supplies key functions for stream mapping: DATE_OF yields an order's createdAt, used as the
 * paging key, and TIMESTAMP_OF yields a shopping list item's parentId.
 */
package paging;

import java.util.function.Function;

import app.order.BrandOrderWithItems;

import app.dao.entity.ShoppingListItem;

public enum DateKeyExtractor implements Function<Object, Object> {
    DATE_OF {
        @Override
        public Object apply(final Object entry) {
            return ((BrandOrderWithItems) entry).createdAt;
        }
    },
    TIMESTAMP_OF {
        @Override
        public Object apply(final Object entry) {
            return ((ShoppingListItem) entry).parentId;
        }
    },
}
