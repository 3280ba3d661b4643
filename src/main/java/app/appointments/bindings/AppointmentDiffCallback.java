/*
 * Decides, for each pair of neighbouring rows, whether a separator goes between them; Paging's
 * separator step calls invoke with the row before and the row after each gap. A SeparatorItem
 * carrying the later row's date is returned only when both sides exist and their dates differ, and
 * null means no separator.
 */
package app.appointments.bindings;

import co.torravel.nutrium.professionalappointment.view.ProfessionalAppointmentsAdapter;
import co.torravel.nutrium.professionalappointment.view.ProfessionalAppointmentsViewModel;


import java.util.Objects;

import kotlin.jvm.functions.Function2;


public final class AppointmentDiffCallback implements Function2<ProfessionalAppointmentsAdapter, ProfessionalAppointmentsAdapter, ProfessionalAppointmentsAdapter> {

    public final ProfessionalAppointmentsViewModel viewModel;

    public AppointmentDiffCallback(ProfessionalAppointmentsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    // Inserts a section header between neighbouring items whose section keys differ.
    @Override
    public final ProfessionalAppointmentsAdapter invoke(ProfessionalAppointmentsAdapter obj, ProfessionalAppointmentsAdapter obj2) {
        ProfessionalAppointmentsAdapter previous = (ProfessionalAppointmentsAdapter) obj;
        ProfessionalAppointmentsAdapter current = (ProfessionalAppointmentsAdapter) obj2;
        Objects.requireNonNull(this.viewModel);
        ProfessionalAppointmentsAdapter result = null;
        // Paging passes null on the outer side of the first and last row, so no separator is
        // placed above the first row or below the last.
        if (!(previous == null || current == null)) {
            // Dates A, A, B give exactly one separator, dated B, between the second and third
            // rows.
            if (!previous.getDate()
                    .equals(current.getDate())) {
                result =
                        (new ProfessionalAppointmentsAdapter.SeparatorItem(current.getDate()));
            }
        }
        return result;
    }
}
