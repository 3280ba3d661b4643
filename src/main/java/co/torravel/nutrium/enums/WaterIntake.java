/*
 * Turns a stored code from 0 to 6 into a daily water intake band through a HashMap filled when the
 * enum loads. Each band is then reduced to a single volume in millilitres, which is its upper
 * bound.
 */
package co.torravel.nutrium.enums;

import java.util.HashMap;

public enum WaterIntake {
    LESS_THAN_0_5_LITRE(0),
    BETWEEN_0_5_AND_1_LITRE(1),
    BETWEEN_1_AND_1_5_LITRES(2),
    BETWEEN_1_5_AND_2_LITRES(3),
    BETWEEN_2_AND_2_5_LITRES(4),
    BETWEEN_2_5_AND_3_LITRES(5),
    MORE_THAN_3_LITRES(6);

    public int code;

    WaterIntake(int code) {
        this.code = code;
    }

    public static HashMap<Integer, WaterIntake> byCode = new HashMap<>();

    static {
        for (WaterIntake waterIntake : WaterIntake.values()) {
            WaterIntake.byCode.put(waterIntake.code, waterIntake);
        }
    }

    /**
     * Returns the band's upper bound; for example, BETWEEN_1_AND_1_5_LITRES gives 1500.
     * LESS_THAN_0_5_LITRE has no case and falls to the 500 default. MORE_THAN_3_LITRES has no
     * upper bound and is counted as 3500.
     */
    public float getVolumeMl() {
        switch (this) {
            case BETWEEN_0_5_AND_1_LITRE:
                return 1000;
            case BETWEEN_1_AND_1_5_LITRES:
                return 1500;
            case BETWEEN_1_5_AND_2_LITRES:
                return 2000;
            case BETWEEN_2_AND_2_5_LITRES:
                return 2500;
            case BETWEEN_2_5_AND_3_LITRES:
                return 3000;
            case MORE_THAN_3_LITRES:
                return 3500;
            default:
                return 500;
        }
    }
}
