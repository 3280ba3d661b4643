package co.torravel.nutrium;

import com.google.gson.JsonObject;
import com.google.gson.JsonNull;

import stubserver.StubServer;

/**
 * Test helper: the seed patient's professional as one of the partner brand PRONOKAL (external entity 2),
 * whose patients see the privacy policy and consent preferences; close() gives the professional back.
 */
public final class PronokalPatient implements AutoCloseable {
    public PronokalPatient() {
        AppStart.startServer();
        JsonObject external = new JsonObject();
        external.addProperty("external_entity_id", 2);
        external.addProperty("professional_id", 1);
        JsonObject change = new JsonObject();
        change.add("external_professional", external);
        StubServer.instance().store().update("professionals", 1, change);
    }

    @Override
    public void close() {
        JsonObject change = new JsonObject();
        change.add("external_professional", JsonNull.INSTANCE);
        StubServer.instance().store().update("professionals", 1, change);
    }
}
