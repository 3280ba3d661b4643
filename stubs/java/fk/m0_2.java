// Stand-in for an obfuscated Firebase internal (fk.m0_2): the state constant auth.TaggedCallback.onComplete
// reads (b, the completed state).
package fk;

public final class m0_2 {
    public static final int b = 1;

    private m0_2() {
    }
}
