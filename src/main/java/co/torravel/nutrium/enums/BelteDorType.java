package co.torravel.nutrium.enums;

import java.util.HashMap;

/**
 * Kind of a BelteDor within a lunch or dinner. The code is the value the API sends and the
 * database stores; codes without an entry here are read as UNKNOWN (see BelteDor.setBelteDorType).
 * The sort order decides the order of the groups in a meal, and UNKNOWN goes last.
 */
public enum BelteDorType {
    UNKNOWN(0, Integer.MAX_VALUE, "");

    public static final HashMap<Integer, BelteDorType> byCode = new HashMap<>();

    static {
        for (BelteDorType type : values()) {
            byCode.put(type.code, type);
        }
    }

    public final int code;

    private final int sortOrder;

    private final String displayName;

    BelteDorType(int code, int sortOrder, String displayName) {
        this.code = code;
        this.sortOrder = sortOrder;
        this.displayName = displayName;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    /**
     * The group header text; UNKNOWN has none.
     */
    public String displayName() {
        return displayName;
    }
}
