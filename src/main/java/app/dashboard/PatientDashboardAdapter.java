package app.dashboard;

/**
 * The item constants of the patient dashboard's widget list: each widget row has a stable id
 * (its typeId, see DashboardWidgetUiState), and the next-appointment row is type 4.
 */
public final class PatientDashboardAdapter {
    private PatientDashboardAdapter() {
    }

    public static final class Item {
        /** 1: rows keep stable ids, so a refreshed widget keeps its place. */
        public static final int stable = 1;

        private Item() {
        }
    }

    public static final class NextAppointmentViewHolder {
        /** The row type of the next-appointment widget (NextAppointmentUiState's typeId). */
        public static final int DEFAULT_ITEM_TYPE = 4;

        private NextAppointmentViewHolder() {
        }
    }
}
