/*
 * Holds the mutable date and one InvalidatingPagingSourceFactory whose sources are built by
 * DatePagingSourceFactory from that date.
 */
package app.paging2;

import entity.WaterIntakeLogEntity;
import app.waterintake.WaterGoalRepository;

import java.time.LocalDate;

import androidx.paging.InvalidatingPagingSourceFactory;

public final class WaterIntakeLoader {

    public final InvalidatingPagingSourceFactory<Object, WaterIntakeLogEntity> lazySource;
    /**
     * Read each time the factory builds a source, so it must be set before the first source is
     * created, or that source gets null.
     */
    public LocalDate date;
    /** The same factory, under the name the reload callback invalidates. */
    public final InvalidatingPagingSourceFactory<Object, WaterIntakeLogEntity> sourceFactory;

    public WaterIntakeLoader(WaterGoalRepository api){
        // Passing this lets the factory read date lazily rather than capturing it now.
        lazySource = new InvalidatingPagingSourceFactory<Object, WaterIntakeLogEntity>(new DatePagingSourceFactory(this, api));
        sourceFactory = lazySource;

    }
}
