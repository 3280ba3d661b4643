package handles;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import java.util.List;

/**
 * One refresh of a screen: observers registered on the bus under key() stay until the handle is
 * closed and the work that was started while it was open has finished; then the handle's
 * lifecycle ends and LiveData drops them. Used from the main thread.
 */
public final class Handle implements LifecycleOwner, AutoCloseable {

    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final WorkBus bus;
    private final Observer<List<WorkInfo>> closer = this::onWork;
    private boolean closing;
    private boolean attaching;

    Handle(WorkBus bus) {
        this.bus = bus;
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
    }

    /** The owner to observe the bus with while this handle is open. */
    public final LifecycleOwner key() {
        return this;
    }

    @NonNull
    @Override
    public final Lifecycle getLifecycle() {
        return lifecycle;
    }

    /**
     * No more work is started under this handle; it ends when the bus next reports all work
     * finished (the state it holds right now is the one from before, so it does not count).
     */
    @Override
    public final void close() {
        if (closing) {
            return;
        }
        closing = true;
        attaching = true;
        bus.observeForever(closer);
        attaching = false;
    }

    private void onWork(List<WorkInfo> infos) {
        if (!attaching && WorkBus.isDone(infos)) {
            bus.removeObserver(closer);
            lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        }
    }
}
