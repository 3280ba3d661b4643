// Stand-in for Google datatransport internals (transport-runtime; the served jar has these only under real names and private members) under the obfuscated name the app code uses: TransportContext, a backend and priority events are sent to.
package mf;

import java.util.Objects;

public final class q_2 {
    /** backend name */
    public final String a;
    /** extras */
    public final byte[] b;
    /** priority */
    public final int c;

    public q_2(String backendName, byte[] extras, int priority) {
        this.a = backendName;
        this.b = extras;
        this.c = priority;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof q_2)) {
            return false;
        }
        q_2 other = (q_2) o;
        return a.equals(other.a) && java.util.Arrays.equals(b, other.b) && c == other.c;
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, c) * 31 + java.util.Arrays.hashCode(b);
    }

    @Override
    public String toString() {
        return "TransportContext(" + a + ", " + c + ")";
    }
}
