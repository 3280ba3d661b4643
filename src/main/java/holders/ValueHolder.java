package holders;

/**
 * Holds one value that is read through getValue() (auth.DashboardFunctions.valueGetter maps a
 * holder to its value).
 */
public interface ValueHolder {
    Object getValue();
}
