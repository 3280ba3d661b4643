/*
 * An unchecked exception with one fixed message, so callers need not declare it.
 */
package co.torravel.nutrium.account.exceptions;

public class NoSubscriptionException extends RuntimeException {
    public NoSubscriptionException() {
        super("Professional does not have an active subscription!");
    }
}
