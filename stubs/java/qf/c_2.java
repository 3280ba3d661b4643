// Stand-in for Google datatransport internals (transport-runtime; the served jar has these only under real names and private members) under the obfuscated name the app code uses: LogEventDropped, a count of events dropped for a reason (a_2).
package qf;

public final class c_2 {
    public enum a_2 {
        REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR
    }

    public final long a;
    public final a_2 b;

    public c_2(long eventsDroppedCount, a_2 reason) {
        this.a = eventsDroppedCount;
        this.b = reason;
    }
}
