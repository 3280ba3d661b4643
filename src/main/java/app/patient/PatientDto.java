package app.patient;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of a single patient: the patient show answers it under "data", the avatar upload under
 * "patient".
 */
public class PatientDto {

  @SerializedName("data") private PatientResponse mData;
  @SerializedName("patient") private PatientResponse mPatient;

  public PatientResponse getData() {
    return mData;
  }

  public PatientResponse getPatient() {
    return mPatient;
  }
}
