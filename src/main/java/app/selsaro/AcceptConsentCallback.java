/*
 * Maps the server's accept response to true after recording the acceptance locally. The consent
 * type is added to the list of consents sent to the server. A TimestampedEntity holding the
 * patient id and the consent type id is then inserted into the consent table, or replaces an
 * existing row.
 */
package app.selsaro;

import rx.functions.Func1;

import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.selsaro.network.AcceptSelsaRoResponse;

import model.TimestampedEntity;

public final class AcceptConsentCallback implements Func1<
    AcceptSelsaRoResponse, Boolean
    > {

    public final SelsaRoRepository repository;
    public final int consentTypeId;
    public final Patient patient;

    public AcceptConsentCallback(SelsaRoRepository repository,
                                 int consentTypeId,
                                 Patient patient) {
        this.repository = repository;
        this.consentTypeId = consentTypeId;
        this.patient = patient;
    }

    @Override
    public final Boolean call(AcceptSelsaRoResponse response) {
        repository.markConsentSent(consentTypeId);
        TimestampedEntity consent = new TimestampedEntity();
        // In this entity, amount holds the patient id and quantity holds the consent type id.
        consent.amount = patient.id;
        consent.quantity = consentTypeId;
        // insertOrReplace means that accepting again overwrites the existing row instead of
        // failing.
        repository.daoSession.selsaRoDao.insertOrReplace(consent);
        // Always true; a failed request never reaches map, so errors stay on the observable.
        return true;
    }
}
