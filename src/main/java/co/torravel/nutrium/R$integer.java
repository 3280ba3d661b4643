package co.torravel.nutrium;

/**
 * Type byte 0x0c; indexes jump from 0x0006 to 0x0044 since the table holds more entries than
 * appear here.
 */
public final class R$integer {
    public static final int button_ripple_alpha=0x7f0c0006;
    public static final int profile_photo_bottom_highlighter_alpha=0x7f0c0044;
    public static final int profile_photo_watermark=0x7f0c0045;
}
