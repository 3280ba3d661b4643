/*
 * Order statuses with numeric codes, where UNKNOWN uses -1; there is no code lookup table.
 */
package co.torravel.nutrium.enums;

public enum BrandOrderStatus {
    UNKNOWN(-1),
    PENDING(0),
    PROCESSING(1),
    COMPLETED(2),
    CANCELED(3),
    REFUNDED(4),
    FAILED(5);

    public final int code;

    BrandOrderStatus(final int code) {
        this.code = code;
    }
}
