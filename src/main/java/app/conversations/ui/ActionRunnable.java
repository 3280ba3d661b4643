/*
 * Runs one of three actions on its target, chosen by kind. Kind 0 treats the target as a
 * ConversationActivity: it enables the subject field, focuses it and shows the keyboard. Kind 1
 * treats the target as a CartRepository and deletes every cart product item. Any other kind treats
 * the target as a RegisterWaterIntakeLogWorker and shows a short water-intake-saved toast. A
 * target of the wrong type for its kind fails with a ClassCastException when run.
 */
package app.conversations.ui;

import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.work.ListenableWorker;

import cart.CartRepository;

import co.torravel.ikarian.R;
import co.torravel.nutrium.conversation.view.ConversationActivity;
import co.torravel.nutrium.waterintakelog.worker.RegisterWaterIntakeLogWorker;

public final class ActionRunnable
implements Runnable {
    /**
     * Selects the branch in run; the constructor takes the target first and the kind second.
     */
    public final int kind;
    public final Object target;

    public ActionRunnable(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    public final void run() {
        switch (this.kind) {
            default: {
                ListenableWorker worker = (RegisterWaterIntakeLogWorker)this.target;
                Toast.makeText(worker.getApplicationContext(), R.string.activity_record_water_intake_saved, Toast.LENGTH_SHORT).show();
                return;
            }
            case 1: {
                ((CartRepository)this.target).store.productCartItemDao.deleteAll();
                return;
            }
            // Kind 0 leaves the switch and runs the conversation code below it.
            case 0: 
        }
        ConversationActivity conversationActivity = (ConversationActivity)this.target;
        conversationActivity.subjectField.setEnabled(true);
        // Focus has to be taken before the keyboard call below, because showSoftInput works on the
        // focused view; the 1 passed there is InputMethodManager.SHOW_IMPLICIT.
        conversationActivity.subjectField.requestFocusFromTouch();
        ((InputMethodManager)conversationActivity.getSystemService("input_method")).showSoftInput(conversationActivity.subjectField, 1);
    }
}
