/*
 * Computes alert codes for the patient of the given activity, run on the io scheduler by
 * PatientLoadingActivity: 1 when the privacy policy must still be accepted, 2 once for each
 * consent type still missing, and 3 when the reminder check is active on the dashboard. It reads
 * the activity's permissionChecker, consentManager and reminderChecker, so they must be set before
 * call() runs. With no patient the list is empty.
 */
package app.patient.dashboard;

import co.torravel.nutrium.dashboard.view.PatientDashboardActivity;
import co.torravel.nutrium.enums.ExternalEntity;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.selsaro.SelsaRoDao;

import java.util.concurrent.Callable;

import app.selsaro.SelsaRoRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import professional.Professional;

public final class PatientAlertsCallable implements Callable<ArrayList<Integer>> {
    public final PatientLoadingActivity activity;

    public PatientAlertsCallable(PatientLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final ArrayList<Integer> call() {
        PatientLoadingActivity activity = this.activity;
        Patient patient = Patient.fromContext(activity);
        Professional professional = Professional.getProfessional(activity);
        ArrayList<Integer> alerts = new ArrayList<>();
        if(patient != null) {
            ExternalEntity externalEntity = patient.getExternalEntity();
            boolean showConsents = true;
            if(professional != null) {
                boolean entityRequiresPolicy = activity.permissionChecker.isPronokalEntity(externalEntity);
                Objects.requireNonNull(activity.permissionChecker);
                // Code 1 needs a professional, the patient's and the professional's entities both
                // passing isPronokalEntity, and a policy not yet accepted.
                if(entityRequiresPolicy && !patient.isPrivacyPolicyAccepted && activity.permissionChecker.isPronokalEntity(professional.getExternalEntity())) {
                    Objects.requireNonNull(activity.permissionChecker);
                    if(!patient.isPrivacyPolicyAccepted) {
                        alerts.add(1);
                    }
                }
            }
            // No consent types for the entity means no consent alerts; otherwise they show only
            // when the patient has no stored consent for any of the types and no consent has been
            // sent.
            if(!((ArrayList)activity.consentManager.consentTypesFor(externalEntity)).isEmpty()) {
                SelsaRoRepository consentRepository = activity.consentManager;
                List consentTypes = consentRepository.consentTypesFor(externalEntity);
                SelsaRoDao consentDao = consentRepository.daoSession.selsaRoDao;
                long patientId = patient.id;
                Objects.requireNonNull(consentDao);
                QueryBuilder queryBuilder = consentDao.queryBuilder();
                WhereCondition patientCondition = SelsaRoDao.Properties.PatientId.eq(patientId);
                WhereCondition[] typeConditions = {SelsaRoDao.Properties.ConsentTypeId.in(consentTypes)};
                queryBuilder.where(patientCondition, typeConditions);
                showConsents = queryBuilder.count() <= 0 && consentRepository.loadSentConsents().isEmpty();
            }
            else {
                showConsents = false;
            }
            if(showConsents) {
                for(Object consentType: activity.consentManager.consentTypesFor(externalEntity)) {
                    int consentTypeId = (int)(((Integer)consentType));
                    // Sent consents are kept as strings, so the id is compared as text; for
                    // example types [4, 7] with nothing stored or sent add code 2 twice.
                    if(!activity.consentManager.loadSentConsents().contains(String.valueOf(consentTypeId)) && !activity.consentManager.daoSession.selsaRoDao.hasConsent(patient.id, consentTypeId)) {
                        alerts.add(2);
                    }
                }
            }
            if(activity instanceof PatientDashboardActivity && activity.reminderChecker.isActive(patient)) {
                alerts.add(3);
            }
        }
        return alerts;
    }
}
