package caldedex;

import android.content.Context;

import app.dispatch2.PatientAnalyticsTracker;
import app.selsaro.SelsaRoRepository;
import app.service.PatientStore;

import co.torravel.nutrium.patient.Patient;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import model.TimestampedEntity;

/**
 * Keeps the current patient in step with the server. invoke() takes a snapshot of the stored
 * patient and its consents, downloads the patient again through the patient store (which saves it
 * with its consents), and when the patient or its consent types differ from the snapshot
 * broadcasts "service.patient.update" so open screens reload.
 */
public final class CurrentPatientRepository {
    public final PatientStore repository;
    public final SelsaRoRepository consentQuery;
    public final Context context;
    public final PatientAnalyticsTracker analyticsTracker;

    public CurrentPatientRepository(PatientStore repository, SelsaRoRepository consentQuery, Context context, PatientAnalyticsTracker analyticsTracker) {
        this.repository = repository;
        this.consentQuery = consentQuery;
        this.context = context;
        this.analyticsTracker = analyticsTracker;
    }

    /**
     * The stored details (consents) of a patient, as app/avatardialog/CallbackDispatcher kind 3 reads
     * them before the sync.
     */
    public final PatientDetailsSource patientDetailsSource = new PatientDetailsSource();

    /**
     * Reads the consents stored for a patient through the consent query.
     */
    public final class PatientDetailsSource {
        public Single<List<TimestampedEntity>> observeByPatientId(long patientId) {
            return consentQuery.forPatient(patientId);
        }
    }

    /**
     * Downloads the patient, then tells whether it or its consent types differ from the given
     * snapshot (the step CapturedFunction kind 2 runs for CallbackDispatcher kind 3).
     */
    public Single<Boolean> compareWithServer(Patient oldPatient, List<TimestampedEntity> oldConsents) {
        return syncAndCompare(oldPatient, oldConsents);
    }

    /**
     * Downloads and stores the current patient; completes after the change broadcast (if any).
     */
    public Completable invoke() {
        Single<Optional<Patient>> oldPatient = repository.loadPatient()
                .map(Optional::of)
                .defaultIfEmpty(Optional.empty());
        return oldPatient
                .flatMap(old -> consentsOf(old.orElse(null))
                        .flatMap(oldConsents -> syncAndCompare(old.orElse(null), oldConsents)))
                .flatMapCompletable(changed -> changed
                        ? Completable.fromCallable(new WidgetTask(this, 0))
                        : Completable.complete());
    }

    /**
     * The same sync, under the name the sign-in flow calls.
     */
    public Completable refresh() {
        return invoke();
    }

    /**
     * The consents stored for the patient; none when there is no stored patient.
     */
    private Single<List<TimestampedEntity>> consentsOf(Patient patient) {
        if (patient == null || patient.id == null) {
            return Single.just(Collections.<TimestampedEntity>emptyList());
        }
        return consentQuery.forPatient(patient.id.longValue());
    }

    /**
     * Downloads the patient, then compares the stored result with the snapshot.
     */
    @SuppressWarnings("unchecked")
    private Single<Boolean> syncAndCompare(Patient oldPatient, List<TimestampedEntity> oldConsents) {
        SelsaRoMapper compare = new SelsaRoMapper(this, oldPatient, oldConsents);
        return repository.getSyncState()
                .andThen(repository.getPhotoPatients())
                .flatMap(newPatient -> (Single<Boolean>) compare.apply(newPatient));
    }
}
