/*
 * Tests whether a component is the one currently held in a shared reference by comparing ids. The
 * sync task passes it to removeIf, so an already-synced component leaves its pending-deletion
 * list.
 */
package privavex.data;

import co.torravel.nutrium.fooddiarymealcomponent.PrivaVexBelteDor;

import java.util.function.Predicate;

import java.util.Objects;

import kotlin.jvm.internal.Ref;

public final class BelteDorPredicate implements Predicate {
    public final Ref.ObjectRef persistedComponent;

    @Override
    public final boolean test(Object obj) {
        // The reference is read on each test call, so the match uses whatever component the holder
        // contains when removeIf runs.
        Ref.ObjectRef ref = this.persistedComponent;
        PrivaVexBelteDor privaVexBelteDor = (PrivaVexBelteDor) obj;
        return Objects.equals(privaVexBelteDor.id, ((PrivaVexBelteDor) ref.element).id);
    }

    public BelteDorPredicate(Ref.ObjectRef ref) {
        this.persistedComponent = ref;
    }
}
