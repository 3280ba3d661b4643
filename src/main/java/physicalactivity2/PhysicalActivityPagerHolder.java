/*
 * Holds a mutable category filter and an InvalidatingPagingSourceFactory whose sources are built
 * from this holder, so setting category and then invalidating the factory yields sources for the
 * new category.
 */
package physicalactivity2;

import co.torravel.nutrium.physicalactivity.PhysicalActivity;

import androidx.paging.InvalidatingPagingSourceFactory;

import physicalactivity.PhysicalActivityRepository;

public final class PhysicalActivityPagerHolder {
    /**
     * Null until assigned, and passed as is to the repository.
     */
    public String category;
    public final InvalidatingPagingSourceFactory<Object, PhysicalActivity> pager;
    public final PhysicalActivityRepository sourceFactory;

    public PhysicalActivityPagerHolder(PhysicalActivityRepository sourceFactory) {
        this.sourceFactory = sourceFactory;
        this.pager = new InvalidatingPagingSourceFactory<>(new PagingSourceFactory(this));
    }
}
