// Stand-in for firebase-messaging's TopicsSubscriber (obfuscated fk.j0_2, package-private in the SDK): the
// queue of pending topic (un)subscriptions (h, the TopicsStore: a() = the next operation or null), whether
// a sync is scheduled or running (g) and syncWithDelaySecondsInternal (f). app.dispatch2.ReactiveHandler's
// onSuccess (FirebaseMessaging's auto-init listener) starts the sync when operations are pending.
package fk;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayDeque;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class j0_2 {
    /** Operations are "S!topic" (subscribe) or "U!topic" (unsubscribe), oldest first. */
    public static final class a_2 {
        private final ArrayDeque<String> operations = new ArrayDeque<>();

        public synchronized String a() {
            return operations.peek();
        }

        public synchronized void add(String operation) {
            operations.add(operation);
        }

        synchronized String poll() {
            return operations.poll();
        }
    }

    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor();

    public final a_2 h = new a_2();
    /** True while a sync is scheduled or running. */
    public boolean g;

    /** Runs the pending operations after delaySeconds; the flag is cleared when the queue is empty. */
    public synchronized void f(long delaySeconds) {
        g = true;
        EXECUTOR.schedule(this::sync, delaySeconds, TimeUnit.SECONDS);
    }

    private void sync() {
        String operation;
        while ((operation = h.poll()) != null) {
            String[] parts = operation.split("!", 2);
            if (parts.length != 2) {
                continue;
            }
            if ("S".equals(parts[0])) {
                FirebaseMessaging.getInstance().subscribeToTopic(parts[1]);
            } else if ("U".equals(parts[0])) {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(parts[1]);
            }
        }
        synchronized (this) {
            g = false;
        }
    }
}
