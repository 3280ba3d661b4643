/*
 * Holds the signed-in account's profile and session data as a BaseEntity filled from REST
 * responses. applyAttributes copies the email, the name and the patient-example flag, plus the
 * example's authentication token when one is present. applyRelationships records the id of the
 * first linked patient. The has/is methods derive the account's role only from whether patientId
 * or professionalId is set.
 */
package account.model;

import co.torravel.nutrium.account.network.AccountAttributes;
import co.torravel.nutrium.account.network.AccountRelationships;
import co.torravel.nutrium.util.restclient.response.RestAttributes;
import co.torravel.nutrium.util.restclient.response.RestRelationships;

import entity.BaseEntity;

public final class AccountModel extends BaseEntity {

    public String email;

    public String name;

    public String authenticationToken;

    public String password;

    public Long professionalId;

    /**
     * The authentication token of the sign-in link this session was opened with (null after an
     * email, Google or example sign-in).
     */
    public String userSession;

    public String sessionToken;

    public Long patientId;

    public Long linkedPatientId;

    public String language;

    public String timezone;

    public boolean canSignInWithPatientExample;

    /**
     * Starts at -1, the key that SignInMethodNames labels "Unknown", until a sign-in method is
     * recorded.
     */
    public int signInMethod = -1;

    public final boolean hasPatient() {
        return this.patientId != null;
    }

    public final boolean hasNoPatient() {
        return this.patientId == null;
    }

    public final boolean isPatient() {
        return this.patientId != null;
    }

    public final boolean isProfessional() {
        return this.professionalId != null;
    }

    @Override
    public final void applyAttributes(RestAttributes restAttributes) {
        super.applyAttributes(restAttributes);
        AccountAttributes accountAttributes = (AccountAttributes) restAttributes;
        this.email = accountAttributes.getEmail();
        this.name = accountAttributes.getName();
        this.canSignInWithPatientExample = accountAttributes.canSignInWithPatientExample();
        // Without a patient example the previous token is kept, not cleared.
        if (accountAttributes.getPatientExample() != null) {
            this.authenticationToken = accountAttributes.getPatientExample().getAuthenticationToken();
        }
    }

    @Override
    public final void applyRelationships(RestRelationships restRelationships) {
        AccountRelationships patientRelationships = (AccountRelationships) restRelationships;
        // An empty patients list leaves patientId as it was; when there are several patients, only
        // the first one's id is used.
        if (!patientRelationships.getPatients().getData().isEmpty()) {
            this.patientId = patientRelationships.getPatients().getData().get(0).getId();
        }
    }
}
