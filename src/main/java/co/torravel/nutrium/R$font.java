package co.torravel.nutrium;

/**
 * Type byte 0x09 marks fonts; the single entry takes index 0.
 */
public final class R$font {
    public static final int roboto_medium=0x7f090000;
}
