package app.orders.ui;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.math.BigDecimal;

import androidx.arch.core.util.Function;

import androidx.core.util.Pair;

import theme.ThemeAttributes;

// One class serves both as a price mapping function and as a Firebase component factory.
public final class PriceMapper implements Function, ComponentFactory, kotlin.jvm.functions.Function1 {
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
    // The registrar's own factory of FirebaseMessaging (its merged lambda), through the public API.
    return new FirebaseMessagingRegistrar().getComponents().get(0).getFactory().create(invoker);
  }

  /** The same mapping as a Kotlin function (Transformations.map takes one). */
  @Override
  public Object invoke(Object o) {
    return apply(o);
  }
}
