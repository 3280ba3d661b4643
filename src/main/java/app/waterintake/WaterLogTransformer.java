/*
 * Applied through compose at the end of syncAll's chain: it maps the upstream result through
 * FitnessOperationFunction, moves to the single-thread scheduler, and then applies
 * WaterLogSyncMapper and WaterLogNotifyMapper, each of which is given this repository.
 */
package app.waterintake;

import app.fitness.FitnessOperationFunction;
import app.di.WaterLogSyncMapper;
import app.notifications.WaterLogNotifyMapper;

import java.util.Objects;

public final class WaterLogTransformer implements io.reactivex.rxjava3.core.SingleTransformer {
    public final WaterIntakeLogRepositoryImpl repository;

    public WaterLogTransformer(WaterIntakeLogRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public io.reactivex.rxjava3.core.SingleSource apply(io.reactivex.rxjava3.core.Single upstream) {
        WaterIntakeLogRepositoryImpl repo = repository;
        Objects.requireNonNull(repo);

        io.reactivex.rxjava3.core.Single stage = new io.reactivex.rxjava3.internal.operators.single.SingleMap<>(
                upstream, FitnessOperationFunction.INSTANCE)
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.single());

        io.reactivex.rxjava3.core.Single syncStage = new io.reactivex.rxjava3.internal.operators.single.SingleMap<>(
                stage, new WaterLogSyncMapper(repo, 11));

        return new io.reactivex.rxjava3.internal.operators.single.SingleMap<>(
                syncStage, new WaterLogNotifyMapper(repo, 18));
    }
}
