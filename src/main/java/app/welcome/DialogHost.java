/*
 * Lets a step ask its dialog to show loading or change its height.
 */
package app.welcome;

public interface DialogHost {

    void setLoading(boolean isVisible);

    void setHeight(int height);
}
