/*
 * Unchecked exception whose getMessage returns a fixed client-secret prefix followed by the given
 * detail, while the superclass keeps only the prefix.
 */
package co.torravel.nutrium.lanbero.exceptions;

public class ClientSecretException extends RuntimeException {

    public final String message;

    public ClientSecretException(String message) {
        super("There's a problem with the client secret");

        this.message = "There's a problem with the client secret: " + message;
    }

    @Override
    public final String getMessage() {
        return message;
    }
}
