package app.conversations.ui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import co.torravel.nutrium.conversation.view.ConversationActivity;

/**
 * Runnable posted to a view of ConversationActivity; kind 1 moves on from the subject to the
 * message field: the subject is locked for editing, the message field takes the focus and the
 * soft keyboard is shown for it.
 */
public final class PostedTask implements Runnable {
    public final int kind;
    public final Object target;

    public PostedTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        ConversationActivity activity = (ConversationActivity) this.target;
        activity.subjectField.clearFocus();
        activity.messageField.requestFocusFromTouch();
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(activity.messageField, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
