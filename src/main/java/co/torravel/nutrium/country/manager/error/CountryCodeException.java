/*
 * Unchecked exception for an invalid country code, with a fixed message set by its sole
 * constructor.
 */
package co.torravel.nutrium.country.manager.error;

public class CountryCodeException extends RuntimeException {
	public String message;

	public CountryCodeException() {
		super("Invalid Country Code");
		message = "Invalid Country Code";
	}

	@Override
	public final String getMessage() {
		return message;
	}
}
