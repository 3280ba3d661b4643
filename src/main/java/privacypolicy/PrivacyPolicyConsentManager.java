/*
 * Sends a privacy-policy acceptance request to the consent service and mirrors the answer onto the
 * local patient record. For each response, requestPrivacyPolicyConsent writes the returned consent
 * flag to the patient, updates its row through the session's patient DAO and emits true. The
 * remaining methods tell, per partner brand, whether that brand has a policy and which raw
 * resource holds it.
 */
package privacypolicy;

import android.content.Context;

import co.torravel.ikarian.R;
import co.torravel.nutrium.Application;
import co.torravel.nutrium.enums.ExternalEntity;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.privacypolicy.network.AcceptPrivacyPolicyConsentRequest;
import co.torravel.nutrium.privacypolicy.network.ConsentResponse;
import co.torravel.nutrium.privacypolicy.network.ConsentService;
import co.torravel.nutrium.util.restclient.ServiceGenerator;

import app.dao2.DaoSession;

import rx.Observable;

public final class PrivacyPolicyConsentManager {
    public final ConsentService consentService;
    public final DaoSession userRepository;

    public PrivacyPolicyConsentManager(Context context) {
        this.consentService =
            ServiceGenerator.createService(ConsentService.class, context);
        // The session comes from the Application object, so the context's application context must
        // be that Application class or the cast fails.
        this.userRepository = ((Application) context.getApplicationContext()).getDaoSession();
    }

    public final Observable<Boolean> requestPrivacyPolicyConsent(Patient patient) {
        return consentService.acceptPrivacyPolicy(new AcceptPrivacyPolicyConsentRequest())
            .map(consentResponse -> {
                final boolean isPrivacyPolicyConsented =
                    ((ConsentResponse) consentResponse).getConsent().isPrivacyPolicyConsented();
                setPrivacyPolicyConsented(this, patient, isPrivacyPolicyConsented);
                // Emits true even when the server reports the policy as not consented, so callers
                // must read the patient's flag for the real answer.
                return true;
            });
    }

    /**
     * The raw HTML resource of the privacy policy the partner brand asks its patients to accept;
     * -1 for brands without one.
     */
    public final int getHtmlResourceId(ExternalEntity externalEntity) {
        return externalEntity == ExternalEntity.PRONOKAL ? R.raw.pronokal_privacy_policy : -1;
    }

    public final boolean isPronokalEntity(ExternalEntity externalEntity) {
        return externalEntity == ExternalEntity.PRONOKAL;
    }

    public static void setPrivacyPolicyConsented(PrivacyPolicyConsentManager
        privacyPolicyConsentManager, Patient p, boolean isPrivacyPolicyConsented) {
        // Changes the passed patient in memory before persisting, so the caller's object holds the
        // new flag even if the DAO update then throws.
        p.isPrivacyPolicyAccepted = isPrivacyPolicyConsented;
        privacyPolicyConsentManager.userRepository.patientDao.update(p);
    }
}
