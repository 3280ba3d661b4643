/*
 * Pairs the LoadingMaterialButton attribute array with the index of nutrium_state_is_processing
 * inside it, which is position 0.
 */
package co.torravel.nutrium.common.ui;

public final class R$styleable {
    public static final int LoadingMaterialButton_nutrium_state_is_processing = 0x00000000;
    public static final int[] LoadingMaterialButton = {2130969820};
}
