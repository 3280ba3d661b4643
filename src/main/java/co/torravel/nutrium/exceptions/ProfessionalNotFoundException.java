/*
 * Empty checked exception: only the implicit no-argument constructor, so it carries no message or
 * cause.
 */
package co.torravel.nutrium.exceptions;

public class ProfessionalNotFoundException extends Exception {
}
