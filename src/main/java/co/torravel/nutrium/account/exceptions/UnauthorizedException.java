/*
 * An abstract checked base, so callers can catch every unauthorized variant in one clause.
 */
package co.torravel.nutrium.account.exceptions;

public abstract class UnauthorizedException extends Exception {
}
