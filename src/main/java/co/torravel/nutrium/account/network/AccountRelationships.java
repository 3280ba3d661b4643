/*
 * Gson-mapped relationship links of an account: a list of patient references and one professional
 * reference, each wrapped in RestResponse.
 */
package co.torravel.nutrium.account.network;

import co.torravel.nutrium.util.restclient.response.RestRelationship;
import co.torravel.nutrium.util.restclient.response.RestRelationships;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountRelationships extends RestRelationships {

    @SerializedName("patients")
    private RestResponse<List<RestRelationship>> mPatients;

    @SerializedName("professional")
    private RestResponse<RestRelationship> mProfessional;

    /**
     * Either getter returns null when the JSON leaves out that key.
     */
    public RestResponse<List<RestRelationship>> getPatients() {
        return mPatients;
    }

    public RestResponse<RestRelationship> getProfessional() {
        return mProfessional;
    }
}
