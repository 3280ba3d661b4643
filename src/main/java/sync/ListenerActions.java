package sync;

import java.util.function.Consumer;

/**
 * What a remote mediator tells each of its listeners (app/callbacks3/TaskCallback): NOTIFY_SYNCED
 * after a sync with the server, NOTIFY_LOADED once the first pages are in.
 */
public final class ListenerActions implements Consumer<ListenerActions.Listener> {
    /** A screen or source that follows a remote mediator. */
    public interface Listener {
        void onSynced();

        void onLoaded();
    }

    public static final ListenerActions NOTIFY_SYNCED = new ListenerActions(0);
    public static final ListenerActions NOTIFY_LOADED = new ListenerActions(1);

    public final int kind;

    private ListenerActions(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Listener listener) {
        if (kind == 0) {
            listener.onSynced();
        } else {
            listener.onLoaded();
        }
    }
}
