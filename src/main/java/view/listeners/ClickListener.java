/*
 * Click listener bound to a fixed item position; each click is forwarded to the callback as
 * onItemClick(position).
 */
package view.listeners;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    public interface Callback {
        void onItemClick(int position);
    }

    public final int position;
    public final Callback callback;

    public ClickListener(Callback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position);
    }
}
