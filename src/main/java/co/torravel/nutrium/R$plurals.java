package co.torravel.nutrium;

/**
 * Type byte 0x12. Resolve these with a quantity argument, for example getQuantityString(id, 3, 3),
 * so the right plural form is chosen for the locale.
 */
public final class R$plurals {
    public static final int fragment_shopping_lists_information_number_of_weeks=0x7f120001;
    public static final int model_shopping_list_item_meals_served=0x7f120003;
    public static final int time_per_week=0x7f120005;
    public static final int unit_distance_kilometre=0x7f120006;
    public static final int unit_distance_metre=0x7f120007;
    public static final int unit_distance_mile=0x7f120008;
    public static final int unit_distance_step=0x7f120009;
    public static final int unit_energy_calorie=0x7f12000a;
    public static final int unit_energy_kilojoule=0x7f12000b;
    public static final int unit_grams=0x7f12000c;
    public static final int unit_time_day=0x7f12000d;
    public static final int unit_time_hour=0x7f12000e;
    public static final int unit_time_minute=0x7f12000f;
    public static final int unit_volume=0x7f120010;
    public static final int water_container_bottle=0x7f120011;
    public static final int water_container_cup=0x7f120012;
}
