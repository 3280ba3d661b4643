/*
 * Turns a single response of professional appointments into an appointments page, moving onto
 * RxJava's single-thread scheduler before the mapping runs. The repository, refresh flag, page
 * size and date from the constructor go into a RemoteAppointmentsMapper, which MealPlanFunction
 * wraps together with the repository and the value 3 to form the map step.
 */
package app.appointment3;

import io.reactivex.rxjava3.internal.operators.single.SingleMap;

import java.time.LocalDateTime;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;

import appointments.AppointmentsPage;
import co.torravel.nutrium.professionalappointment.network.ProfessionalAppointmentsResponse;

import app.conversation3.MealPlanFunction;

public final class DateLoadTransformer implements SingleTransformer<ProfessionalAppointmentsResponse, AppointmentsPage> {
    public final AppointmentRepository owner;
    public final boolean refresh;
    public final int pageSize;
    public final LocalDateTime date;

    @Override
    public final SingleSource<AppointmentsPage> apply(Single<ProfessionalAppointmentsResponse> source) {
        AppointmentRepository repository = this.owner;
        boolean refresh = this.refresh;
        int pageSize = this.pageSize;
        LocalDateTime date = this.date;
        // The mapper takes its arguments in the order refresh, page size, repository, date, which
        // differs from this class's constructor order.
        RemoteAppointmentsMapper mapper = new RemoteAppointmentsMapper(refresh, pageSize, repository, date);
        // Schedulers.single runs its tasks one after another on one thread, so mapping work
        // scheduled there never runs in parallel.
        Single<ProfessionalAppointmentsResponse> observed = source.observeOn(io.reactivex.rxjava3.schedulers.Schedulers.single());
        MealPlanFunction function = new MealPlanFunction(mapper, repository, 3);
        // Building SingleMap directly has the same effect as calling map with this function on the
        // observed Single.
        return new SingleMap<>(observed, function);
    }

    public DateLoadTransformer(AppointmentRepository AppointmentRepository, boolean z, int i,
                               LocalDateTime localDateTime) {
        owner = AppointmentRepository;
        refresh = z;
        pageSize = i;
        date = localDateTime;
    }
}
