package measurement2;

import app.service.PatientRepository;

import io.reactivex.rxjava3.functions.Function;

import java.io.ByteArrayOutputStream;

import professional.Professional;

/**
 * Stores what a download produced. Kind 1: the professional's avatar, compressed into the stream it
 * gets, becomes the professional's stored avatar (the patient repository's database); the updated
 * professional is passed on.
 */
public final class MeasurementSaver implements Function<Object, Object> {
    public final Object owner;
    public final Object subject;
    public final int kind;

    public MeasurementSaver(Object owner, Object subject, int kind) {
        this.owner = owner;
        this.subject = subject;
        this.kind = kind;
    }

    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 1: {
                PatientRepository repository = (PatientRepository) owner;
                Professional professional = (Professional) subject;
                professional.avatarBytes = ((ByteArrayOutputStream) o).toByteArray();
                repository.database.professionalDao.updateInTx(new Professional[]{professional});
                return professional;
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
