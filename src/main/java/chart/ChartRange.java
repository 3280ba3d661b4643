package chart;

/**
 * The value range of a chart's axis: lower bound, upper bound and an optional extra (such as the
 * unit label the axis shows).
 */
public final class ChartRange {
    public final double first;
    public final double second;
    public final Object third;

    public ChartRange(double first, double second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * A copy of range in which the values whose bit is set in given (1 first, 2 second, 4 third)
     * are replaced by the arguments; the others are kept from range.
     */
    public static ChartRange copy(ChartRange range, double first, double second, Object third, int given) {
        return new ChartRange(
                (given & 1) != 0 ? first : range.first,
                (given & 2) != 0 ? second : range.second,
                (given & 4) != 0 ? third : range.third);
    }

    @Override
    public String toString() {
        return "ChartRange(first=" + first + ", second=" + second + ", third=" + third + ")";
    }
}
