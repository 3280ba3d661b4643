/*
 * Maps item origin codes 0 and 1, plus -1 for UNKNOWN, to constants through a HashMap filled at
 * class load. Unmapped codes return null from byCode, not UNKNOWN.
 */
package co.torravel.nutrium.enums;

import java.util.HashMap;

public enum ShoppingListItemType {
    UNKNOWN(-1),
    MANUAL(0),
    AUTOMATIC(1);

    public static final HashMap<Integer, ShoppingListItemType> byCode = new HashMap<>();

    static {
        for (ShoppingListItemType type : ShoppingListItemType.values()) {
            ShoppingListItemType.byCode.put(type.code, type);
        }
    }

    public final int code;

    ShoppingListItemType(final int code) {
        this.code = code;
    }
}
