/*
 * Maps five drawable names to int identifiers: a round close icon, plus star and rating bar images
 * that each have a left variant.
 */
package co.torravel.nutrium.common.ui;

public final class R$drawable {
    public static final int ic_round_close = 2131231003;
    public static final int ic_star_rate_40 = 2131231007;
    public static final int ic_star_rate_40_left = 2131231008;
    public static final int ratingbar_40 = 2131231090;
    public static final int ratingbar_40_left = 2131231091;
}
