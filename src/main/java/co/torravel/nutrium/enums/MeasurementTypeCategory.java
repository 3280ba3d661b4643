/*
 * Lists three measurement categories as plain constants, with no numeric codes and no lookup map.
 */
package co.torravel.nutrium.enums;

public enum MeasurementTypeCategory {
    ANTHROPOMETRIC_DATA,
    ANALYTICAL_DATA,
    BODY_COMPOSITION
}
