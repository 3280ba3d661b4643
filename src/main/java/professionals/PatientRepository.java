package professionals;

import android.content.Context;

import co.torravel.nutrium.patients.network.PatientsUpdateService;

import io.reactivex.rxjava3.core.Completable;

/**
 * The patients of the signed-in professional: fetch() queues the sync of their first page (which
 * also refreshes workplaces and tags); the later pages follow from the sync service itself.
 */
public final class PatientRepository {
    public final Context context;

    public PatientRepository(Context context) {
        this.context = context;
    }

    public Completable fetch() {
        return Completable.fromAction(() -> PatientsUpdateService.startService(context, 1));
    }
}
