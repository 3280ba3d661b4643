/*
 * Used by syncCreate as its flatMap step: it casts the incoming value to WaterIntakeLogAttributes
 * and returns the service's create request for the stored user id, which RxJava then subscribes
 * to.
 */
package app.waterintake;

import co.torravel.nutrium.waterintakelog.network.WaterIntakeLogAttributes;

public final class CreateRequestMapper implements io.reactivex.rxjava3.functions.Function {
    public final WaterIntakeLogRepositoryImpl repository;
    public final long userId;

    public CreateRequestMapper(WaterIntakeLogRepositoryImpl repository, long userId) {
        this.repository = repository;
        this.userId = userId;
    }

    @Override
    public Object apply(Object value) {
        WaterIntakeLogAttributes attributes = (WaterIntakeLogAttributes) value;
        return repository.service.create(userId, attributes);
    }
}
