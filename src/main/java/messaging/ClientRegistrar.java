package messaging;

import android.os.Bundle;

/**
 * Asks the push service for this install's registration id; the answer comes back as a Bundle
 * that app/callbacks2/MultiCallback.readRegistrationId reads ("registration_id", "unregistered"
 * or "error").
 */
public final class ClientRegistrar {
    public final String senderId;

    public ClientRegistrar(String senderId) {
        this.senderId = senderId;
    }

    /** The request extras for a registration with this sender. */
    public final Bundle buildRequest() {
        Bundle bundle = new Bundle();
        bundle.putString("sender", senderId);
        bundle.putString("scope", "*");
        return bundle;
    }
}
