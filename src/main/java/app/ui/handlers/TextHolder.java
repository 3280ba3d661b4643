/*
 * Holds one row's text. The field is not final, so the text can be replaced after construction.
 */
package app.ui.handlers;

public final class TextHolder implements Row {
    public String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
