// Stand-in for Firebase's com.google.firebase.heartbeatinfo.DefaultHeartBeatController (firebase-common
// internals): the controller whose stored heartbeats auth.ResultCallable's default kind turns into the header.
package heartbeat;

import javax.inject.Provider;

public final class HeartBeatController {
    public final Provider<HeartBeatStorage> storageProvider;

    public HeartBeatController(Provider<HeartBeatStorage> storageProvider) {
        this.storageProvider = storageProvider;
    }
}
