package app.util;

import java.util.UUID;

/**
 * Local ids of messages and conversations that the server does not know yet. Every such id starts
 * with "T", which is how the app tells a temporary row from a synced one (server ids are numbers).
 */
public final class IdGenerator {
    private IdGenerator() {
    }

    /**
     * A new temporary id: "T", the creation time in milliseconds, and a random suffix so two ids
     * made in the same millisecond differ.
     */
    public static String newId() {
        String random = UUID.randomUUID().toString().replace("-", "").substring(0, 8);
        return "T" + System.currentTimeMillis() + random;
    }
}
