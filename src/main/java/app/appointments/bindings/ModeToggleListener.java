/*
 * Turns the appointment mode toggle into mode values for the view model. When the previous or next
 * button becomes checked, the owning fragment is told through onModeChanged, and then 1 or 0 is
 * posted to pageLiveData. The fragment is reached through the view holder's outer listener, which
 * must be an AppointmentsFragment or the cast fails.
 */
package app.appointments.bindings;

import co.torravel.ikarian.R;

import com.google.android.material.button.MaterialButtonToggleGroup;

import co.torravel.nutrium.professionalappointment.view.AppointmentsFragment;
import co.torravel.nutrium.professionalappointment.view.ProfessionalAppointmentsModeAdapter;

import java.util.Objects;

public final class ModeToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {

        public final ProfessionalAppointmentsModeAdapter.ModeViewHolder owner;

        public ModeToggleListener(ProfessionalAppointmentsModeAdapter.ModeViewHolder delegate) {
            this.owner = delegate;
        }

        // Mode 1 lists the previous appointments, mode 0 the next ones.
        @Override
        public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
            Objects.requireNonNull(this.owner);
            // Callbacks for a button losing its checked state are ignored, so one switch posts
            // only one mode; unknown button ids do nothing.
            if (isChecked) {
                if (checkedId == R.id.item_professional_appointments_mode_b_previous) {
                    AppointmentsFragment fragment = ((AppointmentsFragment) this.owner.outer.listener);
                    fragment.onModeChanged();
                    // postValue delivers later on the main thread, so onModeChanged runs before
                    // the new mode reaches observers.
                    fragment.viewModel.pageLiveData.postValue(1);
                } else if (checkedId == R.id.item_professional_appointments_mode_b_next) {
                    AppointmentsFragment fragment = ((AppointmentsFragment) this.owner.outer.listener);
                    fragment.onModeChanged();
                    fragment.viewModel.pageLiveData.postValue(0);
                }
            }
        }



    }
