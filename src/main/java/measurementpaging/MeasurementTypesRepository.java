package measurementpaging;

import androidx.paging.LoadType;
import androidx.paging.PagingState;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import measurement.MeasurementCategory;
import measurement2.MeasurementRepository;

/**
 * Remote side of the measurement categories list: a refresh syncs the patient's measurements from
 * the server into the database, then tells its listeners, which reload the local pages. The list
 * is one page, so appending and prepending end at once.
 */
public final class MeasurementTypesRepository extends o3.d_2<Integer, MeasurementCategory> {

    /**
     * Told when a sync has finished (successfully or not), so the pages can be read again.
     */
    public interface Listener {
        void onFinished();
    }

    public final MeasurementRepository measurementRepository;
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public MeasurementTypesRepository(MeasurementRepository measurementRepository) {
        this.measurementRepository = measurementRepository;
    }

    @Override
    public final Single<MediatorResult> d(LoadType loadType, PagingState<Integer, MeasurementCategory> state) {
        if (loadType != LoadType.REFRESH) {
            return Single.just(new MediatorResult.Success(true));
        }
        return measurementRepository.getAllMeasurements()
                .subscribeOn(Schedulers.io())
                .<MediatorResult>map(measurements -> new MediatorResult.Success(true))
                .onErrorReturn(MediatorResult.Error::new)
                .doFinally(this::notifyFinished);
    }

    private void notifyFinished() {
        for (Listener listener : listeners) {
            listener.onFinished();
        }
    }
}
