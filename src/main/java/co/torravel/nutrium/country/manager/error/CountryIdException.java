/*
 * Unchecked exception for an invalid country id, with a fixed message set by its sole constructor.
 */
package co.torravel.nutrium.country.manager.error;

public class CountryIdException extends RuntimeException {
    public String message;
    public CountryIdException() {
        super("Invalid Country Id");
        message = "Invalid Country Id";
    }

    @Override
    public final String getMessage() {
        return message;
    }
}
