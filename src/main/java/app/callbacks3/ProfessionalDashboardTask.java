/*
 * A Runnable whose kind picks one of two jobs. Kind 0 combines the current-user and professional
 * notification sync chains and enqueues them together. Any other kind calls onRefresh on each
 * RefreshCallback in a PhysicalActivityRemoteMediator's callbacks collection.
 */
package app.callbacks3;

import co.torravel.nutrium.dashboard.view.viewmodel.ProfessionalDashboardViewModel;
import co.torravel.nutrium.enums.UserType;
import physicalactivity2.PhysicalActivityRemoteMediator;
import androidx.work.WorkContinuation;

import java.util.function.Consumer;

import java.util.ArrayList;
import java.util.Objects;

public final class ProfessionalDashboardTask implements Runnable {

    /** Selects which of the bodies in {@link #run()} is executed. */
    public final int kind;

    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ProfessionalDashboardViewModel professionalDashboardViewModel = (ProfessionalDashboardViewModel) obj;
                Objects.requireNonNull(professionalDashboardViewModel);
                // Only these two chains are combined for the professional dashboard, and the
                // Operation returned by enqueue is discarded.
                ArrayList<WorkContinuation> arrayList = new ArrayList<>();
                arrayList.add(professionalDashboardViewModel.workerBuilderManager.syncCurrentUser());
                arrayList.add(professionalDashboardViewModel.workerBuilderManager.syncNotifications(UserType.PROFESSIONAL));
                WorkContinuation.combine(arrayList).enqueue();
                break;
            default:
                (((PhysicalActivityRemoteMediator) obj).callbacks).forEach((Consumer<PhysicalActivityRemoteMediator.RefreshCallback>) PhysicalActivityRemoteMediator.RefreshCallback::onRefresh);
                break;
        }
    }

    public ProfessionalDashboardTask(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}
