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

   /**
    * The content the first time it is asked for; null once the event was handled.
    */
   public T getContentIfNotHandled() {
      if (handled) {
         return null;
      }
      handled = true;
      return content;
   }
}
