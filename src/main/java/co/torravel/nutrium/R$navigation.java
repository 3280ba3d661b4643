package co.torravel.nutrium;

/**
 * Type byte 0x11; each ID names a navigation graph resource.
 */
public final class R$navigation {
    public static final int nav_measurements=0x7f110000;
    public static final int nav_patient_dashboard=0x7f110001;
    public static final int nav_product_prescription=0x7f110002;
    public static final int nav_shopping_list=0x7f110003;
}
