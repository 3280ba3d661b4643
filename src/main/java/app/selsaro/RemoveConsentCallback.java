/*
 * Maps the server's remove response to true after updating local state. The consent type is
 * recorded in the sent-to-server list, the same as for an acceptance. Then any stored consent row
 * for this patient and consent type is deleted.
 */
package app.selsaro;

import rx.functions.Func1;

import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.selsaro.SelsaRoDao;
import co.torravel.nutrium.selsaro.network.RemoveSelsaRoResponse;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public final class RemoveConsentCallback implements Func1<
    RemoveSelsaRoResponse, Boolean
    > {

    public final SelsaRoRepository repository;
    public final int consentTypeId;
    public final Patient patient;

    public RemoveConsentCallback(SelsaRoRepository repository,
                                 int consentTypeId,
                                 Patient patient) {
        this.repository = repository;
        this.consentTypeId = consentTypeId;
        this.patient = patient;
    }

    @Override
    public final Boolean call(RemoveSelsaRoResponse response) {
        // Removals are recorded as sent too, so the list holds every consent type whose change
        // reached the server, whether it was accepted or removed.
        repository.markConsentSent(consentTypeId);
        // The delete is built only when a matching row exists.
        if (repository.daoSession.selsaRoDao.hasConsent(patient.id,
            consentTypeId)) {
            SelsaRoDao dao = repository.daoSession.selsaRoDao;
            // delete the stored consent of this patient and consent type
            QueryBuilder queryBuilder = dao.queryBuilder();
            queryBuilder.where(SelsaRoDao.Properties.PatientId.eq(patient.id),
                new WhereCondition[]{SelsaRoDao.Properties.ConsentTypeId.eq(consentTypeId)});
            // Deletes in the database only; entities already loaded in the greenDAO session stay
            // attached and are not updated.
            queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
        }
        // Always true; a failed remove request never reaches this map.
        return true;
    }
}
