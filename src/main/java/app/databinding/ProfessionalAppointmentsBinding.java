/*
 * Declares the binding for the professional appointments fragment layout, which holds a
 * RecyclerView, a SwipeRefreshLayout and a variable typed as AppointmentsFragment, with static
 * inflate and bind factories for fragment_professional_appointments.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.torravel.nutrium.professionalappointment.view.AppointmentsFragment;

public abstract class ProfessionalAppointmentsBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public final RecyclerView appointmentsList;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * Holds an AppointmentsFragment and is assigned through the abstract setViewModel.
     */
    public AppointmentsFragment viewModel;

    public ProfessionalAppointmentsBinding(
        Object bindingComponent,
        View root,
        RecyclerView appointmentsList,
        SwipeRefreshLayout refreshLayout
    ) {
        // Reserves three observed-field slots for the implementation's observables.
        super(bindingComponent, root, 3);
        this.appointmentsList = appointmentsList;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(AppointmentsFragment viewModel);

    /**
     * Inflates fragment_professional_appointments with DataBindingUtil's default component; root
     * and attachToRoot follow LayoutInflater semantics.
     */
    public static ProfessionalAppointmentsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfessionalAppointmentsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ProfessionalAppointmentsBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.fragment_professional_appointments, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching, using the default component.
     */
    public static ProfessionalAppointmentsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfessionalAppointmentsBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ProfessionalAppointmentsBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.fragment_professional_appointments, null, false, component);
    }

    /**
     * Binds a view that was already inflated from fragment_professional_appointments.
     */
    public static ProfessionalAppointmentsBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfessionalAppointmentsBinding bind(android.view.View view, Object component) {
        return (ProfessionalAppointmentsBinding) bind(component, view, co.torravel.ikarian.R.layout.fragment_professional_appointments);
    }
}
