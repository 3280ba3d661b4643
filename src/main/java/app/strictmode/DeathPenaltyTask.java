/*
 * When run, checks that the stored fragment strict-mode violation is non-null and rethrows it, so
 * the thread executing the task fails with that violation; the stored message is not part of what
 * is thrown.
 */
package app.strictmode;

import androidx.fragment.app.strictmode.Violation;

import kotlin.jvm.internal.Intrinsics;

public final class DeathPenaltyTask implements Runnable {

    public final String message;
    public final Violation violation;

    public DeathPenaltyTask(String message, Violation violation) {
        this.message = message;
        this.violation = violation;
    }

    @Override public final void run() {
        String str = message;
        Violation violation = this.violation;
        Intrinsics.checkNotNullParameter(violation, "$violation");
        Intrinsics.stringPlus("Policy violation with PENALTY_DEATH in ", str);
        throw violation;
    }
}
