package app.orders.ui;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import components.ComponentContainer;
import components.ComponentFactory;

import java.math.BigDecimal;

import mapping.ResultMapFunction;

import pool.Pair;

import theme.ThemeAttributes;

// One class serves both as a price mapping function and as a Firebase component factory.
public final class PriceMapper implements ResultMapFunction, ComponentFactory {
  /**
   * Two separate instances exist; both behave identically because the class has no state.
   */
  public static final PriceMapper INSTANCE = new PriceMapper();

  public static final PriceMapper ALT_INSTANCE = new PriceMapper();

  @Override
  public Object apply(Object o) {
    Pair pair = (Pair) o;
    Object currency = pair.second;
    return currency != null ? ThemeAttributes.formatPrice((BigDecimal) pair.first, (String) currency) : null;
  }

  @Override
  public Object create(ComponentContainer invoker) {
    return FirebaseMessagingRegistrar.a(invoker);
  }

}
