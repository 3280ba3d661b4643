package fitness;

/**
 * A total of a fitness value (steps, calories, distance) kept per key by summary.DataTotals.
 */
public final class Amount {
    public final double value;

    public Amount(double value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
