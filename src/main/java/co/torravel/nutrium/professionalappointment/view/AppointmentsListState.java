package co.torravel.nutrium.professionalappointment.view;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;

/**
 * The list state the appointments layout binds: whether the empty message shows, and whether the
 * pull-to-refresh spinner turns. Both follow the view model once follow() is called.
 */
public final class AppointmentsListState {

    public final MediatorLiveData<Boolean> empty = new MediatorLiveData<>();
    public final ObservableBoolean refreshing = new ObservableBoolean();

    /** Follows the view model's empty state and refresh state while the owner is started. */
    public final void follow(ProfessionalAppointmentsViewModel viewModel, LifecycleOwner owner) {
        // A new view follows again: the source is re-added with this call's observer.
        empty.removeSource(viewModel.emptyStateVisible);
        empty.addSource(viewModel.emptyStateVisible, empty::setValue);
        viewModel.refreshState.observe(owner, value -> refreshing.set(Boolean.TRUE.equals(value)));
    }
}
