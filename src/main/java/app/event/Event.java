package app.event;

/**
 * Wraps a one-shot value. handled marks it consumed so later observations skip it.
 */
public final class Event<T> {
   public final T content;
   public boolean handled;

   public Event(T content) {
      this.content = content;
      this.handled = false;
   }
}
