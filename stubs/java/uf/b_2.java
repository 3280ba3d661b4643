// Stand-in for Google datatransport internals (transport-runtime; the served jar has these only under real names and private members) under the obfuscated name the app code uses: the PersistedEvent value class (id, transport context, event).
package uf;

public final class b_2 extends j_2 {
    private final long id;
    private final mf.q_2 transportContext;
    private final mf.m_2 event;

    public b_2(long id, mf.q_2 transportContext, mf.m_2 event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public mf.m_2 a() {
        return event;
    }

    @Override
    public long b() {
        return id;
    }

    @Override
    public mf.q_2 c() {
        return transportContext;
    }
}
