/*
 * Gson-mapped attributes of an account record: email, name, a nested example patient that holds an
 * authentication token, and a sign-in flag. Gson fills the fields through their serialized names,
 * and the getters expose them read-only.
 */
package co.torravel.nutrium.account.network;

import co.torravel.nutrium.util.restclient.response.RestAttributes;

import com.google.gson.annotations.SerializedName;

public class AccountAttributes extends RestAttributes {

    @SerializedName("email")
    private String mEmail;

    @SerializedName("name")
    private String mName;

    @SerializedName("patient_example")
    private PatientExample mPatientExample;

    @SerializedName("can_sign_in_with_patient_example")
    private Boolean mCanSignInWithPatientExample;

    public AccountAttributes() {
    }

    /**
     * Sets only the email; every other field stays null and the flag reads as false.
     */
    public AccountAttributes(String email) {
        mEmail = email;
    }

    /**
     * The wire field is a boxed Boolean, so a missing or null flag yields false instead of failing
     * on unboxing.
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
     * Null when the JSON has no patient_example key, so check it before reading the token.
     */
    public PatientExample getPatientExample() {
        return mPatientExample;
    }

    public static class PatientExample {

        @SerializedName("authentication_token")
        private String mAuthenticationToken;

        public String getAuthenticationToken() {
            return mAuthenticationToken;
        }
    }
}
