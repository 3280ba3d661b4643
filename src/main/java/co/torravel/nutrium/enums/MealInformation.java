/*
 * Energy, protein, carbohydrate and fat selectors with codes 0 to 3, indexed by code in byCode,
 * which returns null for other codes.
 */
package co.torravel.nutrium.enums;

import java.util.HashMap;

public enum MealInformation {
    ENERGY(0),
    PROTEIN(1),
    CARBOHYDRATE(2),
    FAT(3);

    public static HashMap byCode = new HashMap();

    static {
        for (MealInformation information : values()) {
            byCode.put(information.code, information);
        }
    }

    MealInformation(int code) {
        this.code = code;
    }

    public int code;


}
