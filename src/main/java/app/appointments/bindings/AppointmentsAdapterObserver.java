/*
 * Watches the fragment's adapter for structural changes that touch position 0 and asks it to
 * rebind the rows at the top; changes that start anywhere else are ignored.
 */
package app.appointments.bindings;

import androidx.recyclerview.widget.RecyclerView;

import co.torravel.nutrium.professionalappointment.view.AppointmentsFragment;

public final class AppointmentsAdapterObserver extends RecyclerView.AdapterDataObserver {

        public final AppointmentsFragment fragment;

        public AppointmentsAdapterObserver(AppointmentsFragment fragment) {
            this.fragment = fragment;
        }

        // Changes at the top of the list also refresh the leading rows.
        @Override
        public final void onItemRangeInserted(int positionStart, int itemCount) {
            if (positionStart == 0) {
                // The range reaches two rows past the inserted block: inserting 1 row at 0 rebinds
                // rows 0 to 2.
                fragment.adapter.notifyItemRangeChanged(positionStart, itemCount + 2);
            }
        }

        @Override
        public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // A move from or to the top rebinds a fixed three rows from 0, whatever itemCount is.
            if (fromPosition == 0) {
                fragment.adapter.notifyItemRangeChanged(fromPosition, 3);
            } else if (toPosition == 0) {
                fragment.adapter.notifyItemRangeChanged(toPosition, 3);
            }
        }

        @Override
        public final void onItemRangeRemoved(int positionStart, int itemCount) {
            if (positionStart == 0) {
                fragment.adapter.notifyItemRangeChanged(positionStart, itemCount + 2);
            }
        }

    }
