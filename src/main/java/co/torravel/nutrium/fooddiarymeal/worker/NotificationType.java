package co.torravel.nutrium.fooddiarymeal.worker;

/**
 * Kinds of the notifications posted by the food diary meal workers; the ordinal is the
 * notification id.
 */
public enum NotificationType {
    MEAL_LIKE
}
