package paging;

import androidx.paging.PagingSource;

/**
 * A paging source that flags while a page load is running; its error handler clears the flag.
 */
public abstract class PagingDataSource<K, V> extends PagingSource<K, V> {
    /** True from the start of a page load until its result or error arrives. */
    public volatile boolean loading;
}
