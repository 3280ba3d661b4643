/*
 * Base for converters that combine with other linear converters into a CompoundLinear chain, which
 * applies the first converter and then the second to a value. Concatenating with the identity
 * returns this unchanged, and a non-linear converter falls back to the superclass's general
 * composition.
 */
package javax.measure.converter;

import java.math.BigDecimal;
import java.math.MathContext;

public abstract class LinearConverter extends UnitConverter {
  private static final long serialVersionUID = 1L;

  public static class CompoundLinear extends LinearConverter {
    private static final long serialVersionUID = 1L;
    private final LinearConverter _first, _second;

    private CompoundLinear(LinearConverter first, LinearConverter second) {
      _first=first;
      _second=second;
    }

    @Override public double convert(double value) {
      return _second.convert(_first.convert(value));
    }

    @Override public boolean equals(Object obj) {
      if (this==obj) {
        return true;
      }
      if (!(obj instanceof CompoundLinear)) {
        return false;
      }
      CompoundLinear that=(CompoundLinear) obj;
      return _first.equals(that._first)&&_second.equals(that._second);
    }

    @Override public BigDecimal convert(BigDecimal value, MathContext ctx) {
      return _second.convert(_first.convert(value, ctx), ctx);
    }

    @Override public LinearConverter inverse() {
      // The inverse reverses the order, undoing the second step before the first. For example, if
      // the first adds 2 and the second multiplies by 3, the inverse divides by 3 and then
      // subtracts 2.
      return new CompoundLinear(_second.inverse(), _first.inverse());
    }

    @Override public int hashCode() {
      // Summing both parts' hashes keeps equal chains equal-hashed, since equals compares both
      // parts in order.
      return _first.hashCode()+_second.hashCode();
    }
  }

  @Override public UnitConverter concatenate(UnitConverter converter) {
    if (converter==IDENTITY) {
      return this;
    } else if (!(converter instanceof LinearConverter)) {
      return super.concatenate(converter);
    } else {
      return new CompoundLinear(this, (LinearConverter) converter);
    }
  }

  /**
   * Subclasses must return a linear inverse, so the inverse of a compound stays linear and can
   * itself be chained.
   */
  @Override public abstract LinearConverter inverse();
}
