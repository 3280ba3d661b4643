/*
 * A checked exception with no message or data; callers must declare or catch it.
 */
package co.torravel.nutrium.account.exceptions;

public class DisabledAppException extends Exception {
}
