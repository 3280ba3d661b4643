package app.shoppinglist;

/**
 * Payload of the lists screen's one-shot "add" event: the screen opens the new list screen when it
 * receives one. It carries nothing.
 */
public final class OpenNewListAction {
    @Override
    public boolean equals(Object other) {
        return other instanceof OpenNewListAction;
    }

    @Override
    public int hashCode() {
        return OpenNewListAction.class.hashCode();
    }

    @Override
    public String toString() {
        return "OpenNewListAction";
    }
}
