package app.waterintake.data;

import app.waterintake.WaterGoalRepository;
import co.torravel.nutrium.util.restclient.RetrofitException;

/**
 * The water intake log sync as measurement2's mappers see it: the logs go through
 * waterGoalRepository, and a failure that is only the network keeps the local log
 * (measurement2/EventLogLoader kind 4, MeasurementMapper2).
 */
public final class WaterModule {
    public final WaterGoalRepository waterGoalRepository;

    public WaterModule(WaterGoalRepository waterGoalRepository) {
        this.waterGoalRepository = waterGoalRepository;
    }

    /** True when the request never reached the server. */
    public final boolean isNetworkError(Throwable throwable) {
        return throwable instanceof RetrofitException && ((RetrofitException) throwable).isNetworkError();
    }
}
