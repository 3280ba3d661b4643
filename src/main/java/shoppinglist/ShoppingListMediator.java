package shoppinglist;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import sync.ListenerActions;

/**
 * The shopping lists' remote mediator state: whether the first page has been loaded, and the
 * listeners told when it is (app/callbacks3/TaskCallback kind 11 sets both from a loaded page).
 */
public class ShoppingListMediator {
    /** False until the first page of shopping lists has been stored. */
    public boolean initialized;
    public final List<ListenerActions.Listener> listeners = new CopyOnWriteArrayList<>();

    public final void addListener(ListenerActions.Listener listener) {
        listeners.add(listener);
    }

    public final void removeListener(ListenerActions.Listener listener) {
        listeners.remove(listener);
    }
}
