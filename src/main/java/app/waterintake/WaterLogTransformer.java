package app.waterintake;

import app.fitness.FitnessOperationFunction;
import app.di.WaterLogSyncMapper;
import app.notifications.WaterLogNotifyMapper;

import java.util.Objects;

public final class WaterLogTransformer implements vm.r_2 {
    public final WaterIntakeLogRepositoryImpl repository;

    public WaterLogTransformer(WaterIntakeLogRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public vm.q_2 a(vm.o_2 upstream) {
        WaterIntakeLogRepositoryImpl repo = repository;
        Objects.requireNonNull(repo);

        // The upstream is first mapped through the fitness function and moved to another
        // scheduler.
        vm.o_2 stage = new hn.n_2<>(
                upstream, FitnessOperationFunction.INSTANCE)
                .q(sn.a_2.a);

        // The notify step runs after the sync mapping, so it sees the synced result.
        vm.o_2 syncStage = new hn.n_2<>(
                stage, new WaterLogSyncMapper(repo, 11));

        return new hn.n_2<>(
                syncStage, new WaterLogNotifyMapper(repo, 18));
    }
}
