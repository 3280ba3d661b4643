package measurementpaging;

import androidx.paging.InvalidatingPagingSourceFactory;
import androidx.paging.PagingSource;
import androidx.paging.PagingState;

import co.torravel.nutrium.enums.MeasurementTypeCategory;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import measurement.MeasurementCategory;
import measurement.MeasurementEntry;
import measurement2.MeasurementRepository;

/**
 * Local side of the measurement categories list: the source factory makes a paging source that
 * reads every measurement type's last value from the database and groups the entries by category,
 * in the categories' order. Invalidating the factory reloads the list.
 */
public final class MeasurementTypesPager {

    public final MeasurementRepository measurementRepository;
    public final InvalidatingPagingSourceFactory<Integer, MeasurementCategory> sourceFactory;

    public MeasurementTypesPager(MeasurementRepository measurementRepository) {
        this.measurementRepository = measurementRepository;
        this.sourceFactory = new InvalidatingPagingSourceFactory<>(() -> new CategorySource(measurementRepository));
    }

    /**
     * Entries grouped by their type's category; categories without entries are left out.
     */
    public static List<MeasurementCategory> groupByCategory(List<MeasurementEntry> entries) {
        List<MeasurementCategory> categories = new ArrayList<>();
        for (MeasurementTypeCategory category : MeasurementTypeCategory.values()) {
            List<MeasurementEntry> inCategory = new ArrayList<>();
            for (MeasurementEntry entry : entries) {
                if (entry.measurementType.category == category) {
                    inCategory.add(entry);
                }
            }
            if (!inCategory.isEmpty()) {
                categories.add(new MeasurementCategory(category, inCategory));
            }
        }
        return categories;
    }

    /**
     * One page with every category.
     */
    public static final class CategorySource extends o3.c_2<Integer, MeasurementCategory> {
        public final MeasurementRepository measurementRepository;

        public CategorySource(MeasurementRepository measurementRepository) {
            this.measurementRepository = measurementRepository;
        }

        @Override
        public final Single<PagingSource.LoadResult<Integer, MeasurementCategory>> e(PagingSource.LoadParams<Integer> params) {
            return measurementRepository.getTypeSummaries()
                    .subscribeOn(Schedulers.io())
                    .map(entries -> (PagingSource.LoadResult<Integer, MeasurementCategory>)
                            new PagingSource.LoadResult.Page<Integer, MeasurementCategory>(groupByCategory(entries), null, null))
                    .onErrorReturn(PagingSource.LoadResult.Error::new);
        }

        @Override
        public final Integer b(PagingState<Integer, MeasurementCategory> state) {
            return null;
        }
    }
}
