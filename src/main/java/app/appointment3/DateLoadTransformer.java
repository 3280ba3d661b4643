package app.appointment3;

import hn.n_2;

import java.time.LocalDateTime;

import vm.o_2;
import vm.q_2;
import vm.r_2;

import app.conversation3.MealPlanFunction;

/**
 * Stream transformer for one date: it builds a RemoteAppointmentsMapper from the captured refresh
 * flag, page size and date, then applies it through MealPlanFunction.
 */
public final class DateLoadTransformer implements r_2 {
    public final AppointmentRepository owner;
    public final boolean refresh;
    public final int pageSize;
    public final LocalDateTime date;

    @Override
    public final q_2 a(o_2 source) {
        AppointmentRepository repository = this.owner;
        boolean refresh = this.refresh;
        int pageSize = this.pageSize;
        LocalDateTime date = this.date;
        // A new mapper is made on every application, so separate streams share no mapper state.
        RemoteAppointmentsMapper mapper = new RemoteAppointmentsMapper(refresh, pageSize, repository, date);
        o_2 observed = source.q(sn.a_2.a);
        MealPlanFunction function = new MealPlanFunction(mapper, repository, 3);
        return new n_2<>(observed, function);
    }

    public DateLoadTransformer(AppointmentRepository AppointmentRepository, boolean z, int i,
                               LocalDateTime localDateTime) {
        owner = AppointmentRepository;
        refresh = z;
        pageSize = i;
        date = localDateTime;
    }
}
