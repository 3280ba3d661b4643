/*
 * Pages of one type's summaries are cut from a single list: each load fetches the whole chart data
 * for the type and slices it by item offset. The slice bounds become the previous and next keys. A
 * source keeps the type it was made with, so later changes to measurementType need a new source.
 */
package measurementpaging;

import androidx.paging.InvalidatingPagingSourceFactory;
import androidx.paging.PagingSource;
import androidx.paging.PagingState;

import co.torravel.nutrium.enums.MeasurementType;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import measurement.MeasurementSummary;
import measurement2.MeasurementRepository;

/**
 * Pages of one measurement type's recorded values, newest first, each with the unit the settings
 * pick for the type. Keys are item offsets from 0. The source factory makes sources of the type
 * last set in measurementType.
 */
public final class MeasurementsPager {
    public final MeasurementRepository measurementRepository;
    /**
     * Read only when the factory builds a source, so set it before invalidating the factory.
     */
    public MeasurementType measurementType;
    public final InvalidatingPagingSourceFactory<Integer, MeasurementSummary> sourceFactory;

    public MeasurementsPager(MeasurementRepository measurementRepository) {
        this.measurementRepository = measurementRepository;
        this.sourceFactory = new InvalidatingPagingSourceFactory<>(() -> new ValuesSource(this.measurementRepository, this.measurementType));
    }

    public static final class ValuesSource extends o3.c_2<Integer, MeasurementSummary> {
        public final MeasurementRepository measurementRepository;
        public final MeasurementType type;

        public ValuesSource(MeasurementRepository measurementRepository, MeasurementType type) {
            this.measurementRepository = measurementRepository;
            this.type = type;
        }

        @Override
        public final Single<PagingSource.LoadResult<Integer, MeasurementSummary>> e(PagingSource.LoadParams<Integer> params) {
            // The first load has no key and starts at offset 0.
            int key = params.getKey() == null ? 0 : params.getKey();
            boolean prepend = params instanceof PagingSource.LoadParams.Prepend;
            // A prepend ends at its key and is cut off at 0: key 20 with load size 30 gives page 0
            // and size 20.
            int page = prepend ? Math.max(0, key - params.getLoadSize()) : key;
            int size = prepend ? key - page : params.getLoadSize();
            return measurementRepository.getChartData(type)
                    .subscribeOn(Schedulers.io())
                    .map(all -> (PagingSource.LoadResult<Integer, MeasurementSummary>) page(all, page, size))
                    .onErrorReturn(PagingSource.LoadResult.Error::new);
        }

        static PagingSource.LoadResult.Page<Integer, MeasurementSummary> page(List<MeasurementSummary> all, int page, int size) {
            // Both bounds are clamped to the list: with 5 items, page 8 and size 10 give from 5
            // and to 5, an empty page with no next key.
            int from = Math.min(all.size(), page);
            int to = Math.min(all.size(), from + size);
            return new PagingSource.LoadResult.Page<>(all.subList(from, to),
                    from == 0 ? null : from, to >= all.size() ? null : to);
        }

        @Override
        public final Integer b(PagingState<Integer, MeasurementSummary> state) {
            Integer anchor = state.getAnchorPosition();
            // A refresh starts half an initial load before the anchor, never below 0: anchor 25
            // with initialLoadSize 30 gives 10.
            return anchor == null ? null : Math.max(0, anchor - state.getConfig().initialLoadSize / 2);
        }
    }
}
