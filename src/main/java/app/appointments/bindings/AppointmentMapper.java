/*
 * Turns the paged appointments into the adapter's row stream in two steps. Each PatientLoader
 * first becomes one AppointmentListItem through EntryFactory, and AppointmentDiffCallback then
 * inserts dated separators between rows. The separator step must run after the mapping, because it
 * compares the dates of the mapped rows.
 */
package app.appointments.bindings;

import co.torravel.nutrium.professionalappointment.view.ProfessionalAppointmentsViewModel;

import java.util.Objects;

import androidx.paging.PagingData;
import androidx.paging.PagingDataTransforms;

import app.appointment.PatientLoader;

import co.torravel.nutrium.professionalappointment.view.ProfessionalAppointmentsAdapter;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

public final class AppointmentMapper implements Function1<PagingData<PatientLoader>, PagingData<ProfessionalAppointmentsAdapter>> {

    public final ProfessionalAppointmentsViewModel owner;

    public AppointmentMapper(ProfessionalAppointmentsViewModel owner) {
        this.owner = owner;
    }

    // Maps each appointment to a list item and adds section headers between them.
    @Override
    public final PagingData<ProfessionalAppointmentsAdapter> invoke(PagingData<PatientLoader> obj) {
        ProfessionalAppointmentsViewModel it = this.owner;
        PagingData<PatientLoader> result = obj;
        // Fails fast with a NullPointerException if no view model was given.
        Objects.requireNonNull(it);

        // A direct executor, so both transforms run on whichever thread Paging applies them from,
        // with no hand-off.
        Executor executor = Runnable::run;
        PagingData<ProfessionalAppointmentsAdapter> data = PagingDataTransforms.flatMap(result, executor, EntryFactory.INSTANCE);
        AppointmentDiffCallback controller = new AppointmentDiffCallback(it);
        // The separator step is applied over the mapped stream.
        return PagingDataTransforms.insertSeparators(data, executor, controller);
    }
}
