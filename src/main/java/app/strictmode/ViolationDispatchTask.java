/*
 * Runs one of two deferred actions chosen by kind: handing a fragment violation to its policy's
 * handler, or copying a worker's loaded results into its eligibility state. target and payload are
 * cast according to kind, so a mismatched pair fails with a ClassCastException at run time.
 */
package app.strictmode;

import androidx.fragment.app.strictmode.Violation;

import cart.Cart;

import co.torravel.nutrium.lanbero.worker.CheckLanbeRoEligibilityWorker;

import kotlin.jvm.internal.Intrinsics;

import pool.Pair;

import java.util.List;
import java.util.Objects;

public final class ViolationDispatchTask implements Runnable {

    // 0: hand a violation to its policy's handler; any other value: report loaded results to the worker
    public final int kind;
    public final Object target;
    public final Object payload;

    public ViolationDispatchTask(final Object target, final Object payload, final int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override public final void run() {
        switch (kind) {
            case 0:
                SessionFormBinding.Policy policy = (SessionFormBinding.Policy) target;
                Violation violation = (Violation) payload;
                Intrinsics.checkNotNullParameter(policy, "$policy");
                Intrinsics.checkNotNullParameter(violation, "$violation");
                // Both objects are checked for null first; the handler is called with no
                // arguments, so the violation itself is not passed on.
                policy.handler.onViolation();
                break;

            default:
                CheckLanbeRoEligibilityWorker worker = ((CheckLanbeRoEligibilityWorker) target);
                Pair pair = (Pair) payload;

                Objects.requireNonNull(worker);
                // The pair's first element is a list whose size becomes the item count. Its second
                // is a cart, and hasItems is true only when the cart's item list is non-empty.
                final int loadedArtifactsCount = ((List) pair.first).size();
                final boolean hasItems = !((Cart) pair.second).items.isEmpty();

                worker.eligibility.setItemCount(loadedArtifactsCount);
                worker.eligibility.setHasItems(hasItems);
                break;
        }
    }
}
