/*
 * Turns a brand order with its lines into a summary for display: id, note as title, total,
 * creation time as LocalDateTime, and a list of item view objects. Each order line is flattened
 * out by the selector, mapped by TorleVelMapper and sorted by BrandOrderItem's natural order.
 */
package app.orders.ui;

import co.torravel.nutrium.enums.BrandOrderStatus;

import cart.FunctionSelector;

import java.time.LocalDateTime;

import java.util.stream.Collectors;

import java.math.BigDecimal;
import java.util.List;

import app.order.BrandOrderWithItems;

import utility.DateTimeUtils;

public final class BrandOrderSummary {

  public final long orderId;
  public final String title;
  public final BigDecimal totalPrice;
  public final LocalDateTime createdAt;
  public final List<BrandOrderItem> items;

  public BrandOrderSummary(BrandOrderWithItems brandOrder) {
    this.orderId = brandOrder.id;
    this.title = brandOrder.note;
    this.totalPrice = brandOrder.total;
    this.createdAt = DateTimeUtils.toLocalDateTime2(brandOrder.createdAt);
    // Items end up ordered by brand, then SKU, then id, so lines of one brand sit together.
    this.items = (List) brandOrder.getItems().stream()
        .flatMap(FunctionSelector.BRAND_ORDER_ITEMS_SELECTOR)
        .map(TorleVelMapper.INSTANCE)
        .sorted()
        .collect(Collectors.toList());
  }

  public static final class BrandOrderItem implements Comparable<BrandOrderItem> {
    public final long id;
    public final String sku;
    public final String brand;
    public final String reference;
    public final BigDecimal unitPrice;
    public final int quantity;
    public final BrandOrderStatus status;
    public final String productName;
    /** The product's image (set by the mapper; null when the product has none). */
    public String imageUrl;
    /** The product's name, description and price currency (set by the mapper like imageUrl; name starts as productName). */
    public String name;
    public String description;
    public String currency;

    public BrandOrderItem(long id, String sku, String brand, String reference, BigDecimal unitPrice,
        int quantity, BrandOrderStatus status, String productName) {
      this.id = id;
      this.sku = sku;
      this.brand = brand;
      this.reference = reference;
      this.unitPrice = unitPrice;
      this.quantity = quantity;
      this.status = status;
      this.productName = productName;
      this.name = productName;
    }

    /**
     * Line total is unit price times quantity. For example, 2.50 times 3 gives 7.50, keeping the
     * scale of unitPrice since the quantity has scale 0.
     */
    public final BigDecimal getTotal() {
      return unitPrice.multiply(BigDecimal.valueOf(quantity));
    }

    @Override public final int compareTo(BrandOrderItem o) {
      // A tie on brand falls back to SKU and then to id, so two items compare equal only when all
      // three match.
      int comparison = this.brand.compareTo(o.brand);
      if (comparison == 0) {
        comparison = this.sku.compareTo(o.sku);
        if (comparison == 0) {
          comparison = Long.compare(this.id, o.id);
        }
      }
      return comparison;
    }
  }
}
