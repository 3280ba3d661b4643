package liquidcontainer;

import co.torravel.nutrium.enums.LiquidContainerType;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/**
 * The liquid container (glass or bottle) the patient drinks water from, as chosen in the
 * preferences; it sets the amount one tap on the water intake screens adds.
 */
public interface LiquidContainerRepository {
    /**
     * The chosen container; GLASS when none was chosen yet.
     */
    Single<LiquidContainerType> observeLiquidContainer();

    /**
     * The chosen container as a stream of one value (for screens that combine it with other
     * streams).
     */
    Observable<LiquidContainerType> getLiquidContainerType();

    /**
     * Stores the chosen container.
     */
    Completable setLiquidContainerType(LiquidContainerType type);

    /**
     * Millilitres the chosen container holds.
     */
    float getDefaultLiquidContainerCapacity();
}
