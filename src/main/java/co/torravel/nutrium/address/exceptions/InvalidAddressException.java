/*
 * Unchecked exception for a rejected address, with a flag telling callers whether recovery is
 * possible.
 */
package co.torravel.nutrium.address.exceptions;

public class InvalidAddressException extends RuntimeException {

  public final boolean recoverable;

  public InvalidAddressException(boolean isRecoverable) {
    super("Invalid address exception");
    recoverable = isRecoverable;
  }
}
