package app.fitness;

import fitnessapi.FitnessResponse;

import java.util.concurrent.Callable;

/**
 * Unwraps a fitness response off the caller's thread: its data, or its error thrown
 * (FunctionDispatcher kind 1).
 */
public final class FitnessResponseCallable implements Callable<Object> {
    public final FitnessResponse response;

    public FitnessResponseCallable(FitnessResponse response) {
        this.response = response;
    }

    @Override
    public Object call() throws Exception {
        if (!response.isSuccessful()) {
            Throwable error = response.error;
            if (error instanceof Exception) {
                throw (Exception) error;
            }
            throw new RuntimeException(error);
        }
        return response.data;
    }
}
