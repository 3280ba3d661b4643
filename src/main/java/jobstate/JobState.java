package jobstate;

/**
 * Readable names for the event store's upload job state (datatransport; the stand-in is qf.c_2):
 * FailureReason holds the reasons an event is dropped (qf.c_2.a_2, LogEventDropped.Reason).
 */
public final class JobState {
    private JobState() {
    }

    /** Why events were dropped; the values are those of qf.c_2.a_2. */
    public static final class FailureReason {
        private FailureReason() {
        }

        public static final qf.c_2.a_2 REASON_UNKNOWN = qf.c_2.a_2.REASON_UNKNOWN;
        public static final qf.c_2.a_2 MESSAGE_TOO_OLD = qf.c_2.a_2.MESSAGE_TOO_OLD;
        public static final qf.c_2.a_2 CACHE_FULL = qf.c_2.a_2.CACHE_FULL;
        public static final qf.c_2.a_2 PAYLOAD_TOO_BIG = qf.c_2.a_2.PAYLOAD_TOO_BIG;
        public static final qf.c_2.a_2 MAX_RETRIES_REACHED = qf.c_2.a_2.MAX_RETRIES_REACHED;
        public static final qf.c_2.a_2 SERVER_ERROR = qf.c_2.a_2.SERVER_ERROR;
    }
}
