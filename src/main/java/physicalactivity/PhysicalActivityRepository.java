/*
 * Reactive access to physical activities: a filtered list, a version-checked sync, and single
 * lookups by id or by code.
 */
package physicalactivity;

import java.util.List;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import co.torravel.nutrium.physicalactivity.PhysicalActivity;

public interface PhysicalActivityRepository {
	Single<List<PhysicalActivity>> loadPhysicalActivities(String query);

	io.reactivex.rxjava3.core.Completable syncDatabase();

	Maybe<PhysicalActivity> findById(long id);

	Maybe<PhysicalActivity> searchByQuery(String query);
}
