package fitness;

import androidx.work.ListenableWorker;

import io.reactivex.rxjava3.functions.Function;

import result.mappers.ResultMapper;

/**
 * Error step of the Google Fit import worker: a failed import is reported and ends the run as a
 * failure (as the other workers' failure mapper does).
 */
public final class FitnessMapper implements Function<Throwable, ListenableWorker.Result> {
    public static final FitnessMapper INSTANCE = new FitnessMapper();

    @Override
    public ListenableWorker.Result apply(Throwable error) throws Throwable {
        return (ListenableWorker.Result) ResultMapper.workerFailureMapper.apply(error);
    }
}
