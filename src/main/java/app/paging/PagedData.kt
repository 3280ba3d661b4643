/*
 * Contract for a source that gives a flow of paged data and a count.
 */
package app.paging

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

interface PagedData<T : Any> {
    fun pagingData(): Flow<PagingData<T>>
    fun getCount(): Int
}
