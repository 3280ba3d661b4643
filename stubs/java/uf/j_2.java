// Stand-in for Google datatransport internals (transport-runtime; the served jar has these only under real names and private members) under the obfuscated name the app code uses: PersistedEvent, a stored event: its id (b), context (c) and event (a).
package uf;

public abstract class j_2 {
    public abstract mf.m_2 a();

    public abstract long b();

    public abstract mf.q_2 c();
}
