/*
 * A checked subtype of UnauthorizedException that adds no fields and no message.
 */
package co.torravel.nutrium.account.exceptions;

public class UnauthorizedTokenException extends UnauthorizedException {
}
