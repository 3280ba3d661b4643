package appointments;

import app.appointment.PatientLoader;
import app.dao2.DaoSession;
import app.physicalactivity.data.PhysicalActivityTask;

import java.util.Date;

import n3.s1_2;
import n3.t1_2;

import o3.c_2;

import vm.o_2;

/**
 * Paged source of past appointments keyed by begin date; loading is done by PhysicalActivityTask
 * with variant 1.
 */
public final class PreviousAppointmentsSource extends c_2<Date, PatientLoader> {
    public final DaoSession repository;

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

    public PreviousAppointmentsSource(DaoSession daoSession) {
        this.repository = daoSession;
    }

    @Override
    public final o_2<s1_2.b_2<Date, PatientLoader>> e(s1_2.a_2<Date> request) {
        return o_2.m(
                new PhysicalActivityTask(this, request, (Date) request.a(), 1));
    }
}
