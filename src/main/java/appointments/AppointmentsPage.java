package appointments;

import app.appointment.Appointment;

import java.util.List;

/**
 * Holds one slice of appointments together with the offset and limit used to fetch it.
 */
public final class AppointmentsPage {
    public final List<Appointment> items;
    public final int limit;
    public final int offset;
    /** The page fetched: the third value (the response meta's page, see MealPlanFunction). */
    public final int currentPage;
    /** The number of pages the server reports: the second value (the response meta's count). */
    public final int totalPages;

    public AppointmentsPage(List<Appointment> list, int offset, int limit) {
        this.items = list;
        this.offset = offset;
        this.limit = limit;
        this.currentPage = limit;
        this.totalPages = offset;
    }
}
