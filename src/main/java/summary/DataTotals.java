/*
 * Accumulates positive values for one fitness DataType, keeping a grand total and a running Amount
 * for each key.
 */
package summary;

import com.google.android.gms.fitness.data.DataType;

import fitness.Amount;

import java.util.HashMap;

public final class DataTotals {
    public final HashMap totalsByKey;
    public final DataType dataType;
    public double total;

    public DataTotals(DataType dataType) {
        this.dataType = dataType;
        this.totalsByKey = new HashMap();
        this.total = 0.0D;
    }

    public final void add(String key, double value) {
        // Zero and negative values are ignored. For example, add("a", 2) then add("a", 3) leaves
        // key a at 5 and total at 5, and a following add("a", -1) changes neither.
        if (value > 0.0D) {
            this.total += value;
            double newTotal;
            if (totalsByKey.containsKey(key)) {
                newTotal = value + ((Amount) this.totalsByKey.get(key)).value;
            } else {
                newTotal = value;
            }
            this.totalsByKey.put(key, new Amount(newTotal));
        }

    }
}
