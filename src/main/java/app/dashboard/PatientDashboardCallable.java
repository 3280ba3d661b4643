/*
 * Wraps one of two lookups by numeric id as a Callable, so the lookup can be run later by whoever
 * invokes call(). The constructor stores a target, an id and a selector. call() casts the target
 * according to the selector and returns whatever that lookup yields for the id.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;
import co.torravel.nutrium.physicalactivity.PhysicalActivity;

import java.util.concurrent.Callable;

import physicalactivity.PhysicalActivityRepositoryImpl;

public final class PatientDashboardCallable implements Callable {

    // Selects which of the two lookups call() performs.
    public final int type;
    /**
     * Must be a PatientDashboardWidgetsViewModel when type is 0 and a
     * PhysicalActivityRepositoryImpl for any other type, or call() throws ClassCastException.
     */
    public final Object target;
    public final long id;

    public PatientDashboardCallable(Object target, long id, int type) {
        this.type = type;
        this.target = target;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int type = this.type;
        long id = this.id;
        Object target = this.target;
        // Only 0 takes the view model path; 1, 2 or any other value all take the physical activity
        // path.
        switch (type) {
            case 0:
                PatientDashboardWidgetsViewModel patientDashboardWidgetsViewModel = (PatientDashboardWidgetsViewModel) target;
                // Fails with a NullPointerException when the view model is null, before its
                // repository is touched.
                Intrinsics.checkNotNull(patientDashboardWidgetsViewModel, "this$0");
                return patientDashboardWidgetsViewModel.repository.findById(id);
            default:
                PhysicalActivityRepositoryImpl physicalActivityRepositoryImpl = (PhysicalActivityRepositoryImpl) target;
                // Loads by primary key through the DAO held by the repository's session and casts
                // the result to PhysicalActivity.
                return (PhysicalActivity) physicalActivityRepositoryImpl.daoSession.physicalActivityDao.load(id);
        }
    }
}
