package app.paging

import vo.g_2

/**
 * Exposes a paged stream together with the total item count.
 */
interface PagedData<T> {
    fun pagingData(): g_2<T>
    fun getCount(): Int
}
