package app.event;

import androidx.lifecycle.Observer;

public final class EventObserver<T> implements Observer {
   public final EventObserver.ResultListener<T> listener;

   public EventObserver(EventObserver.ResultListener<T> listener) {
      this.listener = listener;
   }

   // Hands each event's content to the listener only the first time it is observed.
   @Override
   public final void onChanged(Object value) {
      Event event = (Event)value;
      if(event != null) {
         Object content;
         if(!event.handled) {
            event.handled = true;
            content = event.content;
         } else {
            content = null;
         }

         // Null content never reaches the listener, yet the event is still marked handled.
         if(content != null) {
            this.listener.onEvent((T)content);
         }
      }
   }

   public interface ResultListener<T> {
      void onEvent(T content);

      /** The same hand-over under the name the merged dispatcher classes implement. */
      default void onResult(T content) {
         onEvent(content);
      }
   }

   /** The listener under the other names the dispatching classes implement. */
   public interface Listener<T> extends ResultListener<T> {
   }

   public interface Handler<T> extends ResultListener<T> {
   }
}
