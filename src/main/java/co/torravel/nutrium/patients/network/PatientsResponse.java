package co.torravel.nutrium.patients.network;

import co.torravel.nutrium.meta.network.MetaResponse;

import ik.b_2;

import java.util.List;

import app.patient.PatientResponse;

/**
 * One page of the patient list as returned by the patients endpoint, together with its paging
 * metadata.
 */
public class PatientsResponse {

    @b_2("meta")
    private MetaResponse mMeta;

    @b_2("patients")
    private List<PatientResponse> mPatients;

    public MetaResponse getMeta() {
        return mMeta;
    }

    public List<PatientResponse> getPatients() {
        return mPatients;
    }
}
