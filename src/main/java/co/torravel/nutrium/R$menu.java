package co.torravel.nutrium;

/**
 * Type byte 0x0f; these IDs are for inflating menus and are not view IDs for menu items.
 */
public final class R$menu {
    public static final int chat_items=0x7f0f0001;
    public static final int measurements=0x7f0f0004;
    public static final int menu_main=0x7f0f0005;
    public static final int menu_professional_review=0x7f0f0006;
    public static final int menu_record_options=0x7f0f0007;
    public static final int menu_save=0x7f0f0008;
    public static final int menu_shopping_list_item_options=0x7f0f0009;
    public static final int menu_shopping_list_options=0x7f0f000a;
    public static final int patient_dashboard_bottom_menu_nav=0x7f0f000b;
}
