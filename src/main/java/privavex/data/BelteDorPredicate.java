package privavex.data;

import co.torravel.nutrium.fooddiarymealcomponent.PrivaVexBelteDor;

import java.util.function.Predicate;

import java.util.Objects;

import no.u_2;

/**
 * Matches a component by local id against the one in the holder, so the held component must have
 * been saved first.
 */
public final class BelteDorPredicate implements Predicate {
    public final u_2 persistedComponent;

    @Override
    public final boolean test(Object obj) {
        u_2 ref = this.persistedComponent;
        PrivaVexBelteDor privaVexBelteDor = (PrivaVexBelteDor) obj;
        return Objects.equals(privaVexBelteDor.id, ((PrivaVexBelteDor) ref.c).id);
    }

    public BelteDorPredicate(u_2 ref) {
        this.persistedComponent = ref;
    }
}
