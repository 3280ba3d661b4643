package co.torravel.nutrium.account.network;

import co.torravel.nutrium.util.restclient.response.RestAttributes;

import ik.b_2;

public class AccountAttributes extends RestAttributes {

    @b_2("email")
    private String mEmail;

    @b_2("name")
    private String mName;

    @b_2("patient_example")
    private PatientExample mPatientExample;

    @b_2("can_sign_in_with_patient_example")
    private Boolean mCanSignInWithPatientExample;

    public AccountAttributes() {
    }

    public AccountAttributes(String email) {
        mEmail = email;
    }

    /**
     * A missing flag in the response counts as false rather than throwing on unboxing.
     */
    public boolean canSignInWithPatientExample() {
        return mCanSignInWithPatientExample != null && mCanSignInWithPatientExample;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getName() {
        return mName;
    }

    /**
     * May be null when the response carries no patient example.
     */
    public PatientExample getPatientExample() {
        return mPatientExample;
    }

    public static class PatientExample {

        @b_2("authentication_token")
        private String mAuthenticationToken;

        public String getAuthenticationToken() {
            return mAuthenticationToken;
        }
    }
}
