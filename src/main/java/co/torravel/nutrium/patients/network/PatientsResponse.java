/*
 * Gson-mapped body of a patients page: pagination metadata from the "meta" key and that page's
 * patient records from the "patients" key, each left null if absent.
 */
package co.torravel.nutrium.patients.network;

import co.torravel.nutrium.meta.network.MetaResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.patient.PatientResponse;

public class PatientsResponse {

    @SerializedName("meta")
    private MetaResponse mMeta;

    @SerializedName("patients")
    private List<PatientResponse> mPatients;

    public MetaResponse getMeta() {
        return mMeta;
    }

    public List<PatientResponse> getPatients() {
        return mPatients;
    }
}
