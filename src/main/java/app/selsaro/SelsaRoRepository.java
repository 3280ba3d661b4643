/*
 * Handles patient consents. It decides which consent types and terms apply to a partner brand, and
 * it sends accept or remove requests to the consent service. Through AcceptConsentCallback and
 * RemoveConsentCallback it mirrors each server result in the local consent table and in a
 * preference list of consent types sent to the server. forPatient reads the stored consent rows
 * for one patient. The constructor creates the DAO session, preference store and service from the
 * application context.
 */
package app.selsaro;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.torravel.ikarian.R;
import co.torravel.nutrium.Application;
import co.torravel.nutrium.enums.ExternalEntity;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.selsaro.network.SelsaRoRequest;
import co.torravel.nutrium.selsaro.network.SelsaRoService;
import co.torravel.nutrium.util.restclient.ServiceGenerator;

import app.dao2.DaoSession;

import preferences.PreferencesStore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.consent.query.ConsentQueryCall;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import model.TimestampedEntity;

import rx.Observable;

public final class SelsaRoRepository {

    public final DaoSession daoSession;
    public final PreferencesStore preferences;
    public final SelsaRoService service;

    @Deprecated
    public SelsaRoRepository(Context context) {
        // The application context must be the app's Application class; any other type throws
        // ClassCastException here.
        this.daoSession = ((Application) context.getApplicationContext()).getDaoSession();
        // Opens its own PreferencesStore over the private shared preferences file
        // "nutrium.shared_preferences".
        this.preferences = new PreferencesStore(
            context.getSharedPreferences("nutrium.shared_preferences", Context.MODE_PRIVATE));
        this.service = ServiceGenerator.createService(SelsaRoService.class, context);
    }

    /**
     * Brand ordinal 1 yields consent type 0 and ordinal 2 yields type 1; null or any other brand
     * yields an empty list, so reordering ExternalEntity changes the result.
     */
    public final List<Integer> consentTypesFor(@Nullable ExternalEntity partnerBrand) {
        ArrayList<Integer> types = new ArrayList<>();
        if (partnerBrand == null) return types;
        switch (partnerBrand.ordinal()) {
            case 1:
                types.add(Integer.valueOf(0));
                break;
            case 2:
                types.add(Integer.valueOf(1));
        }
        return types;
    }

    // -1 when the brand has no terms for this consent
    public final int termsResourceFor(int consentId, ExternalEntity partnerBrand) {
        // Each consent id has terms for one brand only: id 0 for ARKOPHARMA and id 1 for PRONOKAL.
        switch (consentId) {
            case 0:
                return partnerBrand == ExternalEntity.ARKOPHARMA
                    ? R.raw.arkopharma_patient_consent_health_terms : -1;
            case 1:
                return partnerBrand == ExternalEntity.PRONOKAL
                    ? R.raw.pronokal_patient_consent_marketing_terms : -1;
        }
        return -1;
    }

    /**
     * The local write happens in the map step, so it runs only after the service emits a response
     * and never when the request fails.
     */
    public final Observable<Boolean> setConsent(@NonNull Patient patient, int consentTypeId,
                                         boolean accepted) {
        Observable<Boolean> observable;
        SelsaRoRequest request = new SelsaRoRequest();
        request.setConsentTypeId(consentTypeId);
        // accepted picks the accept endpoint and its callback; false picks the remove endpoint.
        if (accepted) {
            observable = service.acceptSelsaRo(request)
                .map(new AcceptConsentCallback(this, consentTypeId, patient));
        } else {
            observable = service.removeSelsaRo(request)
                .map(new RemoveConsentCallback(this, consentTypeId, patient));
        }
        return observable;
    }

    /**
     * Ids are stored as strings, and the contains check keeps each one once; marking 1 twice
     * leaves ["1"].
     */
    public final void markConsentSent(int consentTypeId) {
        ArrayList<String> storedConsents = loadSentConsents();
        if (!storedConsents.contains(String.valueOf(consentTypeId))) {
            PreferencesStore.Editor editor = preferences.edit();
            storedConsents.add(String.valueOf(consentTypeId));
            editor.putStringList("patient_consents_sent_to_server", storedConsents);
            editor.commit();
        }
    }

    /**
     * Reads the same key that markConsentSent writes.
     */
    public final ArrayList<String> loadSentConsents() {
        return preferences.getStringList("patient_consents_sent_to_server");
    }

    /**
     * The consents stored for a patient (PATIENT_CONSENT rows), read on the io scheduler.
     */
    @SuppressWarnings("unchecked")
    public final Single<List<TimestampedEntity>> forPatient(long patientId) {
        // fromCallable defers the query until subscription; the value 0 is passed to
        // ConsentQueryCall along with the patient id.
        return Single.fromCallable((Callable<List<TimestampedEntity>>) new ConsentQueryCall(this, patientId, 0))
            .subscribeOn(Schedulers.io());
    }
}
