package professionals;

import auth.TaggedCallback;
import io.reactivex.rxjava3.core.Single;
import professional.Professional;

/**
 * Keeps the stored professional up to date with the one the server sends (auth.TaggedCallback
 * kind 8 stores it).
 */
public final class ProfessionalUpdater {
    public final ProfessionalStore professionalStore;

    public ProfessionalUpdater(ProfessionalStore professionalStore) {
        this.professionalStore = professionalStore;
    }

    /** Stores the professional fetched by the source. */
    @SuppressWarnings("unchecked")
    public Single<Professional> update(Single<Professional> fetched) {
        return fetched.flatMap(professional -> (Single<Professional>) new TaggedCallback(this, 8).apply(professional));
    }
}
