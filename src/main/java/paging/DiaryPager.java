/*
 * Holds a factory that builds a new DiaryPagingSource over the same session each time;
 * invalidating the factory invalidates every source it made.
 */
package paging;

import java.util.Date;

import app.dao2.DaoSession;

import app.order.BrandOrderWithItems;

import androidx.paging.InvalidatingPagingSourceFactory;

public final class DiaryPager {
	public final InvalidatingPagingSourceFactory<Date, BrandOrderWithItems> pager;

	public DiaryPager(final DaoSession repository) {
		pager = new InvalidatingPagingSourceFactory<>(() -> new DiaryPagingSource(repository));
	}
}
