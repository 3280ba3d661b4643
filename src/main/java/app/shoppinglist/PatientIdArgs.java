/*
 * Holds a single patient id, fixed at construction by the final field.
 */
package app.shoppinglist;

public final class PatientIdArgs {
    public final long patientId;

    public PatientIdArgs(long patientId) {
        this.patientId = patientId;
    }
}
