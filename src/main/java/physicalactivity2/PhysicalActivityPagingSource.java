/*
 * Loads all physical activities for one category as a single page. The load ignores its params,
 * fetches the list from the repository and wraps it in a Page whose previous and next keys are
 * null, so no further pages are requested.
 */
package physicalactivity2;


import co.torravel.nutrium.physicalactivity.PhysicalActivity;


import androidx.paging.PagingSource;
import androidx.paging.PagingState;
import java.util.List;

import physicalactivity.PhysicalActivityRepository;

import io.reactivex.rxjava3.core.Single;

public final class PhysicalActivityPagingSource extends o3.c_2<Object, PhysicalActivity> {
    public final String category;
    public final PhysicalActivityRepository repository;

    @Override // o3.c_2
    public final Object b(PagingState<Object, PhysicalActivity> state) {
        return null;
    }

    public PhysicalActivityPagingSource(PhysicalActivityRepository repository, String category) {
        this.repository = repository;
        this.category = category;
    }

    @Override // o3.c_2
    public final Single<PagingSource.LoadResult<Object, PhysicalActivity>> e(PagingSource.LoadParams<Object> params) {
        Single<List<PhysicalActivity>> activities = this.repository.loadPhysicalActivities(this.category);
        // Repository errors pass through as an error of the returned Single, not as an error
        // result.
        return activities.map(list -> new PagingSource.LoadResult.Page<Object, PhysicalActivity>(list, null, null));
    }
}
