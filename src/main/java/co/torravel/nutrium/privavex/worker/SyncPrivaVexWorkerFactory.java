package co.torravel.nutrium.privavex.worker;

import app.diary.PrivaVexMealsDependencies;

import jm.c_2;

/**
 * Supplies the sync worker factory, taking its dependencies from the provider each time get is
 * called.
 */
public final class SyncPrivaVexWorkerFactory implements c_2 {

    public final bo.a_2<PrivaVexMealsDependencies> provider;

    public SyncPrivaVexWorkerFactory(
            bo.a_2<PrivaVexMealsDependencies> provider
    ) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        PrivaVexMealsDependencies privaVexMealsDependencies =
                provider.get();
        return new SyncPrivaVexWorker.Factory(
                privaVexMealsDependencies
        );
    }
}
