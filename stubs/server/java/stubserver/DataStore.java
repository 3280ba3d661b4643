// Stand-in for the app's REST API (see StubServer): the data it serves, kept in memory.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Tables of JSON records (accounts, patients, professionals, workplaces, tags, ...), each record
 * with a numeric "id", seeded from seed.json; and the signed-in sessions. Every answer of the
 * server is computed from these and the request. All methods are thread-safe; records handed out
 * are copies.
 */
public final class DataStore {

    /** One signed-in device of an account (devise-token-auth style client). */
    public static final class Session {
        public final long accountId;
        public final String uid;
        public final String client;
        public String accessToken;
        public String refreshToken;
        public long expiry; // epoch seconds

        Session(long accountId, String uid, String client) {
            this.accountId = accountId;
            this.uid = uid;
            this.client = client;
        }
    }

    /** How long a session's token is valid. */
    public static final long SESSION_SECONDS = 14L * 24 * 3600;

    /** The API's timestamp format, e.g. 2026-01-31T10:15:00.000Z (sorts as text). */
    public static final java.time.format.DateTimeFormatter TIMESTAMP =
            java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC);

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, Long> nextIds = new LinkedHashMap<>();
    private final List<Session> sessions = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    /** Adds the records of a seed document: {"table": [{"id": 1, ...}, ...], ...}. */
    public synchronized void seed(Reader reader) {
        JsonObject document = JsonParser.parseReader(reader).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : document.entrySet()) {
            if (!entry.getValue().isJsonArray()) {
                continue;
            }
            for (JsonElement element : entry.getValue().getAsJsonArray()) {
                JsonObject record = element.getAsJsonObject().deepCopy();
                if (!record.has("id")) {
                    record.addProperty("id", nextId(entry.getKey()));
                }
                long id = record.get("id").getAsLong();
                nextIds.put(entry.getKey(), Math.max(nextIds.getOrDefault(entry.getKey(), 1L), id + 1));
                stamp(record, true);
                table(entry.getKey()).add(record);
            }
        }
    }

    public synchronized List<JsonObject> all(String table) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject record : table(table)) {
            result.add(record.deepCopy());
        }
        return result;
    }

    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject record : table(table)) {
            if (test.test(record)) {
                result.add(record.deepCopy());
            }
        }
        return result;
    }

    /** The records whose field equals the value (numbers compare by value). */
    public List<JsonObject> whereEquals(String table, String field, Object value) {
        return where(table, r -> same(r.get(field), value));
    }

    public synchronized JsonObject find(String table, long id) {
        JsonObject record = raw(table, id);
        return record == null ? null : record.deepCopy();
    }

    /** Like find, but answers 404 when the record is missing. */
    public JsonObject require(String table, long id) {
        JsonObject record = find(table, id);
        if (record == null) {
            throw ApiError.notFound(table + " " + id);
        }
        return record;
    }

    /** Stores a new record, giving it the next id and created_at/updated_at; returns a copy. */
    public synchronized JsonObject insert(String table, JsonObject fields) {
        JsonObject record = fields.deepCopy();
        record.addProperty("id", nextId(table));
        stamp(record, true);
        table(table).add(record);
        return record.deepCopy();
    }

    /** Sets the given fields of a record and its updated_at; returns a copy, or null if missing. */
    public synchronized JsonObject update(String table, long id, JsonObject fields) {
        JsonObject record = raw(table, id);
        if (record == null) {
            return null;
        }
        for (Map.Entry<String, JsonElement> entry : fields.entrySet()) {
            if (!entry.getKey().equals("id")) {
                record.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
        stamp(record, false);
        return record.deepCopy();
    }

    public synchronized JsonObject delete(String table, long id) {
        JsonObject record = raw(table, id);
        if (record != null) {
            table(table).remove(record);
        }
        return record;
    }

    // ---- sessions -------------------------------------------------------------------------

    /** Opens a new session (new client) for the account. */
    public synchronized Session openSession(JsonObject account) {
        Session session = new Session(account.get("id").getAsLong(), account.get("email").getAsString(), token(12));
        renew(session);
        sessions.add(session);
        return session;
    }

    /** The session matching the three headers and still valid, or null. */
    public synchronized Session authenticate(String uid, String client, String accessToken) {
        if (uid == null || client == null || accessToken == null) {
            return null;
        }
        long now = Instant.now().getEpochSecond();
        for (Session session : sessions) {
            if (session.uid.equals(uid) && session.client.equals(client)
                    && session.accessToken.equals(accessToken) && session.expiry > now) {
                return session;
            }
        }
        return null;
    }

    /**
     * Gives the session of this uid and refresh token a new access token, or answers null. The refresh token stays
     * valid: the app keeps the one it got at sign-in.
     */
    public synchronized Session refresh(String uid, String refreshToken) {
        for (Session session : sessions) {
            if (session.uid.equals(uid) && Objects.equals(session.refreshToken, refreshToken)) {
                renew(session);
                return session;
            }
        }
        return null;
    }

    /** Ends every session of the account (all sessions when uid is null): later calls get 401. */
    public synchronized int expireSessions(String uid) {
        int count = 0;
        for (Session session : sessions) {
            if (uid == null || session.uid.equals(uid)) {
                session.expiry = 0;
                count++;
            }
        }
        return count;
    }

    /** Drops every session of the account, as a sign-out on the server does: its tokens and refresh tokens get 401. */
    public synchronized int revokeSessions(String uid) {
        int before = sessions.size();
        sessions.removeIf(session -> session.uid.equals(uid));
        return before - sessions.size();
    }

    public synchronized JsonObject accountOf(Session session) {
        return find("accounts", session.accountId);
    }

    // ---- helpers --------------------------------------------------------------------------

    /** Whether a JSON value equals a Java value (numbers by value, strings by text). */
    public static boolean same(JsonElement element, Object value) {
        if (element == null || element.isJsonNull()) {
            return value == null;
        }
        if (value instanceof Number && element.isJsonPrimitive() && element.getAsJsonPrimitive().isNumber()) {
            return element.getAsDouble() == ((Number) value).doubleValue();
        }
        if (value != null && element.isJsonPrimitive()) {
            return element.getAsString().equals(String.valueOf(value));
        }
        return false;
    }

    /** Whether a JSON array field holds the value. */
    public static boolean contains(JsonObject record, String field, Object value) {
        JsonElement element = record.get(field);
        if (element == null || !element.isJsonArray()) {
            return false;
        }
        for (JsonElement item : element.getAsJsonArray()) {
            if (same(item, value)) {
                return true;
            }
        }
        return false;
    }

    public static JsonArray array(List<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        for (JsonElement item : items) {
            array.add(item);
        }
        return array;
    }

    private void renew(Session session) {
        session.accessToken = token(16);
        if (session.refreshToken == null) {
            session.refreshToken = token(16);
        }
        session.expiry = Instant.now().plus(SESSION_SECONDS, ChronoUnit.SECONDS).getEpochSecond();
    }

    private String token(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(data);
    }

    private List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private JsonObject raw(String table, long id) {
        for (JsonObject record : table(table)) {
            if (record.get("id").getAsLong() == id) {
                return record;
            }
        }
        return null;
    }

    private long nextId(String table) {
        long id = nextIds.getOrDefault(table, 1L);
        nextIds.put(table, id + 1);
        return id;
    }

    private static void stamp(JsonObject record, boolean creating) {
        String now = TIMESTAMP.format(Instant.now());
        if (creating && !record.has("created_at")) {
            record.addProperty("created_at", now);
        }
        if (creating && record.has("updated_at")) {
            return;
        }
        record.addProperty("updated_at", now);
    }
}
