package app.appointments.bindings;

import co.torravel.nutrium.professionalappointment.view.ProfessionalAppointmentsViewModel;

import java.util.Objects;

import listing.IndexedOperation;
import listing.OperatedStream;
import androidx.paging.PagingData;
import listing.SeparatorOperation;
import listing.UpdateReceiver;

import mapping.ResultMapFunction;

import streams.EventStream;

import transform.SeparatorGenerator;

/**
 * Wraps a page result: each entry becomes an appointment row, then headers are inserted where
 * section keys change.
 */
public final class AppointmentMapper implements ResultMapFunction {

    public final ProfessionalAppointmentsViewModel owner;

    public AppointmentMapper(ProfessionalAppointmentsViewModel owner) {
        this.owner = owner;
    }

    // Maps each appointment to a list item and adds section headers between them.
    @Override
    public final Object apply(Object obj) {
        ProfessionalAppointmentsViewModel it = this.owner;
        PagingData result = (PagingData) obj;
        Objects.requireNonNull(it);

        PagingData data = com.google.gson.internal.c_2.w(result, EntryFactory.INSTANCE);
        AppointmentDiffCallback controller = new AppointmentDiffCallback(it);
        SeparatorGenerator generator = new SeparatorGenerator(controller, null);
        Object companion = PagingData.Companion;
        EventStream stream = data.stream;
        SeparatorOperation operation = new SeparatorOperation(generator, null);
        // The separator step is wrapped with index 1 and applied over the mapped stream.
        IndexedOperation indexed = new IndexedOperation<>(1, operation);
        OperatedStream transformed = new OperatedStream(stream, indexed);
        UpdateReceiver receiver = data.receiver;

        // The original update receiver is passed on unchanged so refresh and retry still reach the
        // source.
        return new PagingData<>(transformed, receiver);
    }
}
