// Stand-in for Google datatransport internals (transport-runtime; the served jar has these only under real names and private members) under the obfuscated name the app code uses: Uploader, sends a context's stored events (c: the event store).
package tf;

public class j_2 {
    public final uf.p_2 c;

    public j_2(uf.p_2 eventStore) {
        this.c = eventStore;
    }
}
