package physicalactivity;

import java.util.List;

import vm.f_2;
import vm.o_2;

import co.torravel.nutrium.physicalactivity.PhysicalActivity;

/**
 * Loads physical activities, keeps the local copy in step with the remote version, and looks up
 * single entries.
 */
public interface PhysicalActivityRepository {
	o_2<List<PhysicalActivity>> loadPhysicalActivities(String query);

	vm.a_2 syncDatabase();

	f_2<PhysicalActivity> findById(long id);

	f_2<PhysicalActivity> searchByQuery(String query);
}
