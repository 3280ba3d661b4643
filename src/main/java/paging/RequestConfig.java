package paging;

import androidx.paging.PagingConfig;

/**
 * Paging settings of a ResourceRequest: the page size, other settings at their paging defaults.
 */
public final class RequestConfig {
    public final PagingConfig config;

    public RequestConfig(int pageSize) {
        this.config = new PagingConfig(pageSize);
    }
}
