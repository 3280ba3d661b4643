// Stand-in for an obfuscated Firebase internal (fk.n0_2): its listener a_2, told when a task of the
// SDK completes (auth.TaggedCallback.onComplete calls a()).
package fk;

public final class n0_2 {
    private n0_2() {
    }

    public interface a_2 {
        void a();
    }
}
