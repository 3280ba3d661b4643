/*
 * Checked exception whose single constructor always sets the fixed message "No network exception".
 */
package co.torravel.nutrium.exceptions;

public class NoNetworkException extends Exception {
  public NoNetworkException() {
    super("No network exception");
  }
}
