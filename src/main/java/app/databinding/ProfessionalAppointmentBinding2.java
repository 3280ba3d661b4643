package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.torravel.nutrium.professionalappointment.view.AppointmentsFragment;

/**
 * Base binding for the appointments list; only the bound fragment changes after construction.
 */
public abstract class ProfessionalAppointmentBinding2 extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public final RecyclerView appointmentsList;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * Holds the fragment itself under the name viewModel.
     */
    public AppointmentsFragment viewModel;

    public ProfessionalAppointmentBinding2(
        Object bindingComponent,
        View root,
        RecyclerView appointmentsList,
        SwipeRefreshLayout refreshLayout
    ) {
        // Three local fields are reserved for observed values in the implementation.
        super(bindingComponent, root, 3);
        this.appointmentsList = appointmentsList;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(AppointmentsFragment viewModel);
}
