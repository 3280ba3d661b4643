package co.torravel.nutrium.session.view;

/**
 * How the Google sign-in screen's answer was handled: SUCCESS signs in with the account, FAILURE
 * gives no usable account (SessionActivity shows the default error), ERROR was reported through
 * the view model's error, CANCELED means the user left the screen.
 */
public enum GoogleSignInViewModelStatus {
    SUCCESS,
    FAILURE,
    ERROR,
    CANCELED
}
