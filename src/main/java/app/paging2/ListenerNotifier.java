/*
 * Marks its WaterIntakeRetryHost as invalidated and then calls onInvalidated on each registered
 * callback.
 */
package app.paging2;

import java.util.function.Consumer;

public final class ListenerNotifier implements Runnable{
    public final WaterIntakeRetryHost owner;

    public ListenerNotifier(WaterIntakeRetryHost owner){
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The flag is set before callbacks run, so the host's c() reports SKIP_INITIAL_REFRESH
        // from then on.
        owner.invalidated = true;
        owner.listeners.forEach(
                (Consumer<WaterIntakeRetryHost.RetryCallback>) WaterIntakeRetryHost.RetryCallback::onInvalidated);
    }
}
