// Stand-in for Google datatransport internals (transport-runtime; the served jar has these only under real names and private members) under the obfuscated name the app code uses: WorkInitializer, schedules upload work for every context with stored events (b: the event store, c: the scheduler).
package tf;

public class l_2 {
    /** WorkScheduler: schedules an upload attempt for a context. */
    public interface a_2 {
        void a(mf.q_2 context, int attemptNumber);
    }

    public final uf.p_2 b;
    public final a_2 c;

    public l_2(uf.p_2 eventStore, a_2 scheduler) {
        this.b = eventStore;
        this.c = scheduler;
    }
}
