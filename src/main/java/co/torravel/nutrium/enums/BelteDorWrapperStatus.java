/*
 * Three statuses with codes 0 to 2, resolved from a code through bySparseCode.
 */
package co.torravel.nutrium.enums;

import android.util.SparseArray;

public enum BelteDorWrapperStatus {

    FOLLOWED_PLAN(0),
    DELETED(1),
    CHANGED(2);

    /**
     * Filled once when the enum class initializes; get with a code outside 0 to 2 returns null.
     */
    public static SparseArray<BelteDorWrapperStatus> bySparseCode = new SparseArray<>();

    static {
        for (BelteDorWrapperStatus belteDorWrapperStatus : BelteDorWrapperStatus.values()) {
            bySparseCode.put(belteDorWrapperStatus.code, belteDorWrapperStatus);
        }
    }

    public int code;

    private BelteDorWrapperStatus (int code) {
        this.code = code;
    }
}
