/*
 * Kinds of physical quantity a unit can measure, with UNKNOWN first at ordinal 0.
 */
package co.torravel.nutrium.enums;

public enum UnitOfMeasurementType {
    UNKNOWN,
    WEIGHT,
    HEIGHT,
    DISTANCE,
    ENERGY,
    VOLUME
}
