/*
 * Conversation kinds with codes 0 to 2, resolved from a code by bySparseCode, which returns null
 * for any other code.
 */
package co.torravel.nutrium.enums;

import android.util.SparseArray;

public enum ConversationType {

    INDIVIDUAL(0),
    GROUP(1),
    INDIVIDUAL_OF_GROUP(2);

    public static SparseArray<ConversationType> bySparseCode = new SparseArray<>();

    static {
        for (ConversationType conversationType : ConversationType.values()) {
            bySparseCode.put(conversationType.code, conversationType);
        }
    }

    public int code;

    private ConversationType (int code) {
        this.code = code;
    }
}
