package co.torravel.nutrium.enums;

import co.torravel.ikarian.R;

import java.util.HashMap;

/**
 * UNKNOWN has volume -1 and nameRes 0, so read neither until the type is known.
 */
public enum LiquidContainerType {
    UNKNOWN(-1, -1f, 0),
    /**
     * Volumes are in millilitres; MEDIUM_BOTTLE and LARGE_BOTTLE share the bottle plural label.
     */
    GLASS(0, 200f, R.plurals.water_container_cup),
    MEDIUM_BOTTLE(1, 330f, R.plurals.water_container_bottle),
    LARGE_BOTTLE(2, 500f, R.plurals.water_container_bottle);

    public static final HashMap byCode = new HashMap();

    static {
        for (LiquidContainerType type : values()) {
            byCode.put(type.code, type);
        }
    }

    public final int code;

    public final float volumeMl;

    /** The volume in millilitres, under the names the callers read. */
    public final float capacity;
    public final float valueInMilliliters;

    public final int nameRes;

    /** The plural label resource, under the name the dashboard's water card reads. */
    public final int pluralsRes;

    LiquidContainerType(int code, float volumeMl, int nameRes) {
        this.code = code;
        this.volumeMl = volumeMl;
        this.capacity = volumeMl;
        this.valueInMilliliters = volumeMl;
        this.nameRes = nameRes;
        this.pluralsRes = nameRes;
    }

}
