// Stand-in for Firebase Crashlytics internals (the analytics listener that hands each event on to
// the current receiver), merged into the app's function classes by the shrinker.
package crashreporting;

import analytics.EventReceiver;

public final class EventForwarder {
    /** Where events go; replaced when Crashlytics swaps its receiver. */
    public volatile EventReceiver receiver;

    public EventForwarder(EventReceiver receiver) {
        this.receiver = receiver;
    }
}
