/*
 * Converts v to base raised to the power v, computed as exp(v times ln base), with the logarithm
 * taken once in the constructor; for base 10, v = 2 gives about 100.
 */
package javax.measure.converter;

import java.math.BigDecimal;
import java.math.MathContext;

public final class ExpConverter extends UnitConverter {
  private static final long serialVersionUID = 1L;
  private final double _base;
  private final double _logBase;

  public ExpConverter(double base) {
    _base=base;
    _logBase=Math.log(base);
  }

  @Override public double convert(double v) {
    return Math.exp(_logBase*v);
  }

  @Override public boolean equals(Object obj) {
    if (!(obj instanceof ExpConverter)) {
      return false;
    }

    ExpConverter that=(ExpConverter) obj;
    // Equality and hashCode both depend only on the base, so equal converters hash alike.
    return _base==that._base;
  }

  @Override public BigDecimal convert(BigDecimal value, MathContext ctx) {
    // The BigDecimal path goes through double, so the context is ignored and the result has only
    // double precision.
    return BigDecimal.valueOf(convert(value.doubleValue()));
  }

  public double getBase() {
    return _base;
  }

  @Override public int hashCode() {
    long bits=Double.doubleToLongBits(_base);
    return (int) (bits^(bits>>>32));
  }

  @Override public UnitConverter inverse() {
    // The inverse is the logarithm converter for the same base.
    return new LogConverter(_base);
  }

  @Override public final String toString() {
    StringBuilder sb=new StringBuilder();
    sb.append("ExpConverter(");

    sb.append(_base);
    sb.append(")");

    return sb.toString();
  }
}
