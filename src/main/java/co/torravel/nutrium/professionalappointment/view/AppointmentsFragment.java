/*
 * Shows the professional's appointments as a paged list. The list is a ConcatAdapter: the
 * previous/next toggle card comes first, then the paging adapter's rows, then a load-state footer.
 * The binding gets the fragment itself as its view model and reads the public fields below.
 * onCreateView has to run before onViewCreated, because it sets binding and viewModel. Observers
 * on the view model's items, page and selected appointment are tied to the view lifecycle, so they
 * detach when the view is destroyed.
 */
package co.torravel.nutrium.professionalappointment.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ConcatAdapter;

import app.appointments.bindings.AppointmentsAdapterObserver;
import app.appointments.bindings.ViewModelCallback;
import app.avatardialog.TargetedObserver;
import app.base.BaseFragment;
import app.callback.SwitchCallback;
import app.callbacks2.ChangeObserver2;
import app.databinding.ProfessionalAppointmentsBinding;
import app.measurement.chart.MeasurementsObserver;
import app.ui.widget.BottomSpacingDecoration;
import app.ui.widget.TopOffsetDecoration;

import co.torravel.ikarian.R;

import com.github.florent37.materialviewpager.MaterialViewPagerAnimator;
import com.github.florent37.materialviewpager.MaterialViewPagerHelper;

public class AppointmentsFragment extends BaseFragment implements
        ProfessionalAppointmentsPagingAdapter.ProfessionalAppointmentsListener,
        ProfessionalAppointmentsModeAdapter.ProfessionalAppointmentsModeListener {

    /**
     * The page value that the view model's pageLiveData starts with.
     */
    public static final int INITIAL_PAGE = 0;

    public ProfessionalAppointmentsBinding binding;

    public ProfessionalAppointmentsPagingAdapter adapter;

    public ProfessionalAppointmentsViewModel viewModel;

    public MutableLiveData<String> emptyNextText;
    /** The empty list's message as the page observer sets it (app.avatardialog.TargetedObserver): emptyNextText. */
    public MutableLiveData<String> emptyMessage;

    /** The list's paging actions (refresh, load the failed page again) for the layout bindings. */
    public final AppointmentsPagingController pagingController = new AppointmentsPagingController(this);
    /** The empty and refreshing state for the layout bindings (follows the view model). */
    public final AppointmentsListState listState = new AppointmentsListState();
    /** The empty list's message for the layout bindings (follows emptyNextText). */
    public final androidx.lifecycle.MediatorLiveData<String> message = new androidx.lifecycle.MediatorLiveData<>();

    /**
     * Moves the list back to position 0, which is the toggle card. It also reports a zero offset
     * to the MaterialViewPager animator so the header resets. The animator is null when the
     * context has no pager, and then only the list scrolls.
     */
    public final void scrollToTop() {
        MaterialViewPagerAnimator pager = MaterialViewPagerHelper.getAnimator(getContext());
        binding.appointmentsList.scrollToPosition(0);
        if (pager != null) {
            pager.onMaterialScrolled(null, 0.0F);
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = ProfessionalAppointmentsBinding.inflate(
                inflater, container, false
        );
        viewModel = obtainViewModel(ProfessionalAppointmentsViewModel.class);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The layout reads pagingController, listState and message from the fragment itself.
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here rather than at the field declaration, because getString needs the fragment
        // to be attached. message copies every value of emptyNextText, and emptyMessage is the
        // same object.
        emptyNextText = new MutableLiveData<>(getString(R.string.professional_appointments_next_empty));
        message.addSource(emptyNextText, message::setValue);
        emptyMessage = emptyNextText;
        // listState follows the view model only for as long as the view lifecycle lasts.
        listState.follow(viewModel, getViewLifecycleOwner());

        int bottomOffset = getResources().getDimensionPixelSize(R.dimen.spacing_xs);
        binding.appointmentsList.addItemDecoration(new BottomSpacingDecoration(bottomOffset));
        binding.appointmentsList.addItemDecoration(new TopOffsetDecoration());

        binding.refreshLayout.setColorSchemeResources(R.color.primary);
        // The refresh spinner starts below the pager header and ends one pull offset further down.
        // For example, a 200 px header and a 64 px offset give start 200 and end 264. Each
        // dimension is cast to int on its own, so each one is truncated before the sum.
        binding.refreshLayout.setProgressViewOffset(false,
                (int) getResources().getDimension(R.dimen.pager_header_height),
                (int) getResources().getDimension(R.dimen.pager_header_height) +
                        (int) getResources().getDimension(R.dimen.pager_pull_to_refresh_offset_height)
                );

        adapter = new ProfessionalAppointmentsPagingAdapter(this);
        // withLoadStateFooter returns a ConcatAdapter of the paging rows followed by the footer,
        // which shows the load state.
        ConcatAdapter footerHolder = adapter.withLoadStateFooter(
                new ProfessionalAppointmentItemModel(new SwitchCallback(this, 12))
        );
        ProfessionalAppointmentsModeAdapter viewModeHolder = new ProfessionalAppointmentsModeAdapter(this);
        // The toggle card sits at position 0, ahead of the rows and footer, which is why
        // scrollToTop can just scroll to 0.
        ConcatAdapter concatAdapter = new ConcatAdapter(viewModeHolder, footerHolder);
        binding.appointmentsList.setAdapter(concatAdapter);

        adapter.addLoadStateListener(new ViewModelCallback(this, 0));
        adapter.registerAdapterDataObserver(new AppointmentsAdapterObserver(this));

        viewModel.items.observe(
            getViewLifecycleOwner(), new ChangeObserver2(this, 1)
        );

        viewModel.pageLiveData.observe(getViewLifecycleOwner(), new TargetedObserver(this, 3));
        viewModel.selectedAppointment.observe(getViewLifecycleOwner(), new MeasurementsObserver(this, 3));
  }

    /**
     * The previous/next toggle switched: the list starts again from its top.
     */
    @Override
    public final void onModeChanged() {
        scrollToTop();
    }
}
