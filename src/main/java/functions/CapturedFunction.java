package functions;

import caldedex.CurrentPatientRepository;

import co.torravel.nutrium.patient.Patient;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

/**
 * Function that carries two captured values; kind selects what it does with its input.
 * Kind 2 (app/avatardialog/CallbackDispatcher kind 3): the input is the consents stored for the
 * captured patient before the sync; the current patient is downloaded again and compared with
 * that snapshot, giving true when the patient or its consent types changed.
 */
public final class CapturedFunction implements Function<Object, SingleSource<?>> {
    public final Object target;
    public final Object value;
    public final int kind;

    public CapturedFunction(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public SingleSource<?> apply(Object input) {
        switch (kind) {
            case 2: {
                CurrentPatientRepository repository = (CurrentPatientRepository) target;
                return repository.compareWithServer((Patient) value, (List) input);
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
