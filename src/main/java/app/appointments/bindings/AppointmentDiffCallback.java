package app.appointments.bindings;

import co.torravel.nutrium.professionalappointment.view.ProfessionalAppointmentsAdapter;
import co.torravel.nutrium.professionalappointment.view.ProfessionalAppointmentsViewModel;

import collections.ItemCollections;

import java.util.Objects;

import functions.Function2;

import emptycollections.EmptyObject;

public final class AppointmentDiffCallback implements Function2 {

    public final ProfessionalAppointmentsViewModel viewModel;

    public AppointmentDiffCallback(ProfessionalAppointmentsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    // Inserts a section header between neighbouring items whose section keys differ.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProfessionalAppointmentsAdapter previous = (ProfessionalAppointmentsAdapter) obj;
        ProfessionalAppointmentsAdapter current = (ProfessionalAppointmentsAdapter) obj2;
        Objects.requireNonNull(this.viewModel);
        Object result = EmptyObject.INSTANCE;
        // No header is added at either end of the list, where one neighbour is null.
        if (!(previous == null || current == null)) {
            if (!previous.getSectionKey()
                    .equals(current.getSectionKey())) {
                // The header carries the key of the later item, so it opens that item's section.
                result = ItemCollections
                        .of(new ProfessionalAppointmentsAdapter.SectionHeader(current.getSectionKey()));
            }
        }
        return result;
    }
}
