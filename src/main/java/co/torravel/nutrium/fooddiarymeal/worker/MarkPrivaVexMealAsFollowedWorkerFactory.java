package co.torravel.nutrium.fooddiarymeal.worker;

import usecase.MarkFoodDiaryMealAsFollowedUseCase;

import jm.c_2;

/**
 * Supplies MarkPrivaVexMealAsFollowedWorker.Factory with the use case from its provider.
 */
public final class MarkPrivaVexMealAsFollowedWorkerFactory implements c_2 {
    public final bo.a_2<MarkFoodDiaryMealAsFollowedUseCase> useCaseProvider;

    public MarkPrivaVexMealAsFollowedWorkerFactory(bo.a_2<MarkFoodDiaryMealAsFollowedUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public final Object get() {
        // Each get builds a new Factory.
        return new MarkPrivaVexMealAsFollowedWorker.Factory(useCaseProvider.get());
    }
}
