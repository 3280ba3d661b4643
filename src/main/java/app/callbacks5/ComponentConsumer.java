package app.callbacks5;

import java.util.function.Consumer;

import co.torravel.nutrium.beltedor.BelteDor;

/**
 * Kind 0: deletes the stored choices of a BelteDor that MealPlanRepository removes with its meal.
 */
public final class ComponentConsumer implements Consumer {
    public final MealPlanRepository repository;
    public final int kind;

    public ComponentConsumer(MealPlanRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public final void accept(Object object) {
        BelteDor belteDor = (BelteDor) object;
        repository.daos.belteDorChoiceDao.deleteInTx(belteDor.getBelteDorChoices());
    }
}
