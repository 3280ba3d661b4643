package co.torravel.nutrium;

/**
 * Type byte 0x0a; these IDs resolve to fractions, not integers.
 */
public final class R$fraction {
    public static final int card_with_thumbernail_content_width=0x7f0a0000;
    public static final int card_with_thumbnail_thumbnail_width=0x7f0a0001;
}
