package co.torravel.nutrium;

/**
 * Type byte 0x10; mipmaps are kept at every density and are used for launcher icons.
 */
public final class R$mipmap {
    public static final int ic_launcher=0x7f100000;
    public static final int ic_launcher_background=0x7f100001;
    public static final int ic_launcher_round=0x7f100002;
    public static final int ic_logotype=0x7f100003;
}
