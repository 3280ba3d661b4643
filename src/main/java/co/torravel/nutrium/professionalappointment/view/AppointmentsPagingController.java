package co.torravel.nutrium.professionalappointment.view;

/**
 * The paging actions of the appointments list as its bindings call them: pull-to-refresh reloads
 * the list from its first page, the footer asks again for the page that failed to load.
 */
public final class AppointmentsPagingController {

    public final AppointmentsFragment fragment;

    public AppointmentsPagingController(AppointmentsFragment fragment) {
        this.fragment = fragment;
    }

    public final void refresh() {
        if (fragment.adapter != null) {
            fragment.adapter.refresh();
        }
    }

    public final void loadMore() {
        if (fragment.adapter != null) {
            fragment.adapter.retry();
        }
    }
}
