/*
 * Applies one partial-bind payload to a cart row without a full rebind; LanbeRoAdapter calls it
 * for each payload in turn. A cart-item payload puts the new item on the holder and refreshes the
 * quantity, price text and control states. A PayloadChange only switches controls on or off,
 * combined with the item's own limits. Any other payload type is ignored.
 */
package app.orders.ui;

import android.view.View;

import co.torravel.nutrium.productcartitem.ProductCartItem;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoCartViewModel;

import java.util.function.Consumer;

import java.util.Objects;

public final class LanbeRoPayloadConsumer implements Consumer {
  public final LanbeRoAdapter.ProductViewHolder holder;

  @Override
  public final void accept(Object item) {
    LanbeRoAdapter.ProductViewHolder holder = this.holder;
    if (item instanceof LanbeRoCartViewModel.CartItemSource.CartItemSourceImpl) {
      LanbeRoCartViewModel.CartItemSource.CartItemSourceImpl holderWithItem = (LanbeRoCartViewModel.CartItemSource.CartItemSourceImpl) item;
      Objects.requireNonNull(holder);
      // The holder's item must be replaced first, because the helper calls below read holder.item.
      ProductCartItem cartItem = holder.item = holderWithItem.item;
      holder.binding.quantityText.setText(String.valueOf(cartItem.quantity));
      // INVISIBLE keeps the layout space: the price is hidden at quantities 0 and 1 and shown from
      // 2 up.
      holder.binding.priceText.setVisibility(holder.item.quantity <= 1 ? View.INVISIBLE : View.VISIBLE);
      holder.binding.productName.setText(holder.formatPrice());
      holder.binding.decrementButton.setEnabled(holder.isAvailable());
      // Increment depends only on the 99 cap; decrement and the two texts follow isAvailable.
      holder.binding.incrementButton.setEnabled(holder.isQuantityBelowLimit());
      holder.binding.productName.setEnabled(holder.isAvailable());
      holder.binding.quantityText.setEnabled(holder.isAvailable());
    } else if (item instanceof LanbeRoAdapter.PayloadChange) {
      LanbeRoAdapter.PayloadChange payloadChange = (LanbeRoAdapter.PayloadChange) item;
      // A disabled payload turns all four controls off. An enabled one restores each to what the
      // item allows, so increment stays off at quantity 99.
      holder.binding.decrementButton.setEnabled(payloadChange.enabled && holder.isAvailable());
      holder.binding.incrementButton.setEnabled(payloadChange.enabled && holder.isQuantityBelowLimit());
      holder.binding.productName.setEnabled(payloadChange.enabled && holder.isAvailable());
      holder.binding.quantityText.setEnabled(payloadChange.enabled && holder.isAvailable());
    }
  }

  public LanbeRoPayloadConsumer(LanbeRoAdapter.ProductViewHolder holder) {
    this.holder = holder;
  }
}
