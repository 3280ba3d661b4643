/*
 * Grouping kinds with codes 0 and 1; bySparseCode resolves a code and returns null for any other
 * value.
 */
package co.torravel.nutrium.enums;

import android.util.SparseArray;

public enum GroupableType {

    TAG(0),
    WORKPLACE(1);

    public static SparseArray<GroupableType> bySparseCode = new SparseArray<>();

    static {
        for (GroupableType groupableType : GroupableType.values()) {
            bySparseCode.put(groupableType.code, groupableType);
        }
    }

    public int code;

    private GroupableType (int code) {
        this.code = code;
    }
}
