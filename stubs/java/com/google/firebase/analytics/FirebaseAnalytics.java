// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (play-services-measurement-api): the
// real one needs the measurement service and an initialised FirebaseApp, neither of which exists on
// Robolectric. This one records the events, user properties and user id it is given, so a run or a test can
// read them; it sends nothing. Only the members the app calls (getInstance, logEvent, setUserProperty, setUserId).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {

    /** One logged event: its name and a copy of its parameters. */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    private static FirebaseAnalytics instance;

    private final List<LoggedEvent> events = new ArrayList<>();
    private final Map<String, String> userProperties = new LinkedHashMap<>();
    private String userId;

    private FirebaseAnalytics() {
    }

    /** One instance per process, as the real getInstance gives. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public final void logEvent(String name, Bundle params) {
        synchronized (events) {
            events.add(new LoggedEvent(name, params == null ? null : new Bundle(params)));
        }
        Log.i("FirebaseAnalytics", "event " + name + " " + params);
    }

    /** A null value removes the property, as in the real API. */
    public final void setUserProperty(String name, String value) {
        synchronized (userProperties) {
            if (value == null) {
                userProperties.remove(name);
            } else {
                userProperties.put(name, value);
            }
        }
    }

    /** A null id clears it, as in the real API. */
    public final void setUserId(String id) {
        synchronized (userProperties) {
            userId = id;
        }
    }

    /** The user id set last (null when none). */
    public final String getUserId() {
        synchronized (userProperties) {
            return userId;
        }
    }

    /** The events logged so far, oldest first. */
    public final List<LoggedEvent> getLoggedEvents() {
        synchronized (events) {
            return Collections.unmodifiableList(new ArrayList<>(events));
        }
    }

    /** The user properties set so far. */
    public final Map<String, String> getUserProperties() {
        synchronized (userProperties) {
            return Collections.unmodifiableMap(new LinkedHashMap<>(userProperties));
        }
    }
}
