package summary;

import entity.WaterIntakeLogEntity;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

/**
 * Sums the amounts (ml) of a list of water intake logs.
 */
public final class SumAmountMapper implements Function<List<WaterIntakeLogEntity>, Float> {
    public static final SumAmountMapper INSTANCE = new SumAmountMapper();

    @Override
    public Float apply(List<WaterIntakeLogEntity> logs) {
        float total = 0f;
        for (WaterIntakeLogEntity log : logs) {
            total += log.quantityInMilliliters;
        }
        return total;
    }
}
