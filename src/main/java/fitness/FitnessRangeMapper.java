package fitness;

import co.torravel.nutrium.patient.Patient;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import java.time.LocalDateTime;
import java.util.Collections;

import summary.DateRangeSummary;

/**
 * Connection state -> the patient's fitness summary between start and end: the account's sessions
 * in the range when it is connected, else a summary with no sessions and no total.
 */
public final class FitnessRangeMapper implements Function<Boolean, SingleSource<DateRangeSummary>> {
    public final IncludedFitnessBinding binding;
    public final LocalDateTime start;
    public final LocalDateTime end;
    public final Patient patient;

    public FitnessRangeMapper(IncludedFitnessBinding binding, LocalDateTime start, LocalDateTime end, Patient patient) {
        this.binding = binding;
        this.start = start;
        this.end = end;
        this.patient = patient;
    }

    @Override
    public SingleSource<DateRangeSummary> apply(Boolean connected) {
        if (Boolean.TRUE.equals(connected)) {
            return binding.dataSource.getSessions(start, end);
        }
        return Single.just(new DateRangeSummary(null, start, end, Collections.emptyList(), null));
    }
}
