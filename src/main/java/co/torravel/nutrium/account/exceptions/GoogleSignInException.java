/*
 * An unchecked exception that carries an integer code along with a fixed default message.
 */
package co.torravel.nutrium.account.exceptions;

public class GoogleSignInException extends RuntimeException {

    public final int code;
    /**
     * Public and mutable, so reassigning it changes what getMessage returns, while the message
     * held by the superclass stays fixed.
     */
    public String message;

    public GoogleSignInException(int code) {
        super("Invalid Google Sign In!");

        this.code = code;

        message = "Invalid Google Sign In!";
    }

    @Override
    public final String getMessage() {
        return message;
    }
}
