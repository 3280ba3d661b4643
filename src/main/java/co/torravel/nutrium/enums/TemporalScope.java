/*
 * Three time spans as plain constants, with no codes and no lookup.
 */
package co.torravel.nutrium.enums;

public enum TemporalScope {
  WEEKLY,
  MONTHLY,
  ANNUALLY,
}
