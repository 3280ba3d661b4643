package appointments;

import app.appointment.PatientLoader;
import app.dao2.DaoSession;

import java.util.Date;

import n3.s1_2;
import n3.t1_2;

import o3.c_2;

import vm.o_2;

/**
 * Paged source of upcoming appointments keyed by begin date; the request's key becomes the anchor
 * date.
 */
public final class NextAppointmentsSource extends c_2<Date, PatientLoader> {
    public final DaoSession repository;

    public NextAppointmentsSource(DaoSession daoSession) {
        this.repository = daoSession;
    }

    @Override
    public final o_2<s1_2.b_2<Date, PatientLoader>> e(s1_2.a_2<Date> request) {
        return o_2.m(new AppointmentsCallable(this, request, (Date) request.a()));
    }

    @Override
    public final Object b(t1_2<Date, PatientLoader> state) {
        Integer anchorPosition = state.b;
        if (anchorPosition != null) {
            PatientLoader closest = (PatientLoader) state.a(anchorPosition);
            if (closest != null) {
                return closest.appointment.beginDate;
            }
        }
        return null;
    }
}
