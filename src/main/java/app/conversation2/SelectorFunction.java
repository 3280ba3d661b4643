/*
 * java.util.function.Function selectors picked by kind. Kind 0 reads a conversation's id, kind 1
 * builds a product cart item from a TorleVel, and kind 2 reads a diet entry's id. Every other kind
 * returns the water-intake log it is given unchanged. The andThen and compose overrides defer to
 * the interface defaults in every case, so composed functions still dispatch on kind.
 */
package app.conversation2;

import app.dao.entity.DietEntry;

import co.torravel.nutrium.torlevel.TorleVel;
import co.torravel.nutrium.productcartitem.ProductCartItem;

import entity.WaterIntakeLogEntity;

import java.util.function.Function;

import java.util.Date;
import java.util.Objects;

import app.conversation.Conversation;

import entity.BaseEntity;

import utility.DateTimeUtils;

public final class SelectorFunction implements Function {
    public static final SelectorFunction CONVERSATION_ID = new SelectorFunction(0);
    public static final SelectorFunction ORDER_TO_CART_ITEM = new SelectorFunction(1);
    public static final SelectorFunction ID_SELECTOR = new SelectorFunction(2);
    public static final SelectorFunction PASS_THROUGH = new SelectorFunction(3);
    public final int kind;

    public SelectorFunction(int ordinal) {
        this.kind = ordinal;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                Conversation conversation = (Conversation) obj;
                return conversation.conversationId;
            }
            // Turns a TorleVel into a new cart item with no pk. The brand must be
            // non-null, and the order's supplyMode is written onto that shared brand object.
            case 1: {
                TorleVel order = (TorleVel) obj;
                // The TorleVel's quantity is passed as the cart item's second constructor
                // argument.
                int orderID = order.quantity;
                BaseEntity baseEntity = order.getProduct();
                Objects.requireNonNull(baseEntity);
                // The product's id becomes the item's brand id.
                long brandId = baseEntity.id;
                // The creation date is taken from the current time at mapping, not from the
                // TorleVel.
                Date createdDate = DateTimeUtils.nowAsDate();
                DateTimeUtils.nowAsDate();
                ProductCartItem cartItem = new ProductCartItem(null, orderID, brandId, createdDate);
                // The item gets the same product object read above, not a copy.
                cartItem.setProduct(order.getProduct());
                String supplyMode = order.supplyMode;
                cartItem.getProduct().supplyMode = supplyMode;
                return cartItem;
            }
            case 2: {
                DietEntry entry = (DietEntry) obj;
                return entry.id;
            }
            // Covers PASS_THROUGH (3) and any other unlisted kind; the cast fails unless the input
            // is a WaterIntakeLogEntity.
            default: {
                WaterIntakeLogEntity log = (WaterIntakeLogEntity) obj;
                return log;
            }
        }
    }

    @Override
    public final Function andThen(Function function) {
        switch (this.kind) {
            case 0: {
                return Function.super.andThen(function);
            }
            case 1: {
                return Function.super.andThen(function);
            }
            case 2: {
                return Function.super.andThen(function);
            }
            default: {
                return Function.super.andThen(function);
            }
        }
    }

    @Override
    public final Function compose(Function function) {
        switch (this.kind) {
            case 0: {
                return Function.super.compose(function);
            }
            case 1: {
                return Function.super.compose(function);
            }
            case 2: {
                return Function.super.compose(function);
            }
            default: {
                return Function.super.compose(function);
            }
        }
    }
}
