package co.torravel.nutrium.patientdashboardwidget.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.callback.ActionRouter
import app.callbacks3.TaggedCallback
import app.conversation3.DelegatingCallback
import app.dashboard.ClickHandler
import app.dashboard.ObserveReviewDialogRequestsCollector
import app.dashboard.ObserveViewModelCoroutine
import app.dashboard.PatientDashboardWidgetsAdapter
import app.dashboard.RefreshClickListener
import app.dashboard.WaterIntakeNavCollector
import app.dashboard.PhysicalActivitiesNavCollector
import app.dashboard.NotificationStatusToastCollector
import app.dashboard.UpdatePrivaVexMealNavCollector
import app.dashboard.SwipeRefreshEnabledCollector
import app.dashboard.toWidgetUiStateOrNull
import app.dashboard.FitnessDataObserveLambda
import app.dashboard.setCardMapper
import app.databinding.ListScreenViews
import app.review.ApplicationReviewDialog
import app.teldetec.listener.TeldeTecDialog
import co.torravel.ikarian.R
import co.torravel.nutrium.dashboard.view.viewmodel.PatientDashboardViewModel
import co.torravel.nutrium.fitness.view.viewmodel.FitnessDataViewModel
import co.torravel.nutrium.util.restclient.RetrofitException
import com.github.clans.fab.FloatingActionMenu
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.progressindicator.CircularProgressIndicator
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.launch

/**
 * The patient's home: one list of widget cards (PatientDashboardWidgetsAdapter) fed by
 * PatientDashboardWidgetsViewModel, pull to refresh, the quick-action menu and the Google Fit
 * connection of the fitness card. The collectors in app.dashboard read and set the public
 * members below.
 */
class PatientDashboardWidgetsFragment : BaseFragment() {

    lateinit var viewModel: PatientDashboardWidgetsViewModel

    lateinit var fitnessDataViewModel: FitnessDataViewModel

    lateinit var patientDashboardViewModel: PatientDashboardViewModel

    lateinit var adapter: PatientDashboardWidgetsAdapter

    /** Asks for ACTIVITY_RECOGNITION before reading Google Fit data (API 29 and up). */
    lateinit var activityRecognitionPermissionResult: ActivityResultLauncher<String>

    /** Runs the Google sign-in screen of the fitness connection. */
    lateinit var googleFitSignInResult: ActivityResultLauncher<android.content.Intent>

    /** The views of fragment_patient_dashboard_widgets; null while the fragment has no view. */
    @JvmField
    var binding: ListScreenViews? = null

    @JvmField
    var applicationReviewDialog: ApplicationReviewDialog? = null

    @JvmField
    var reviewDialog: TeldeTecDialog? = null

    /** The water reminder choices (WaterIntakeStatusCollector builds it): shown as soon as it is set. */
    var waterIntakeDialog: AlertDialog? = null
        set(value) {
            field = value
            value?.show()
        }

    /** Set by the widget state: pull to refresh is offered only while it is true. */
    @JvmField
    var isSwipeRefreshEnabled: Boolean = true

    /** Set when the physical activity screen was opened from the quick actions. */
    @JvmField
    var isPhysicalActivityPending: Boolean = false

    /** Whether the patient's professional has conversations enabled; shows the message action. */
    @JvmField
    var hasConversations: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = injectedViewModelFactory()
        viewModel = ViewModelProvider(this, factory)[PatientDashboardWidgetsViewModel::class.java]
        fitnessDataViewModel = ViewModelProvider(this, factory)[FitnessDataViewModel::class.java]
        patientDashboardViewModel = ViewModelProvider(requireActivity(), factory)[PatientDashboardViewModel::class.java]
        activityRecognitionPermissionResult =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                ActionRouter(this, 6).onActivityResult(granted)
            }
        googleFitSignInResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                app.callbacks5.ClickHandler(this, 1).onActivityResult(result)
            }
        // The professional review dialog reports a submitted review so its widget is dropped.
        parentFragmentManager.setFragmentResultListener("key_review_submitted", this, DelegatingCallback(this, 0))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_patient_dashboard_widgets, container, false) as ConstraintLayout
        binding = ListScreenViews(
            root,
            root.findViewById<FloatingActionMenu>(R.id.fragment_patient_dashboard_widgets_fab_menu),
            root.findViewById<SwipeRefreshLayout>(R.id.fragment_patient_dashboard_widgets_swipe_refresh),
            root.findViewById<RecyclerView>(R.id.fragment_patient_dashboard_widgets_recycler_view),
            root.findViewById<CircularProgressIndicator>(R.id.fragment_patient_dashboard_widgets_progress_indicator),
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val views = binding!!
        adapter = PatientDashboardWidgetsAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        views.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        views.recyclerView.adapter = adapter
        views.fabMenu.setOnMenuButtonClickListener(ClickHandler(this, 1))
        views.swipeRefresh.setOnRefreshListener { refresh() }
        view.findViewById<View>(R.id.fragment_patient_dashboard_widgets_error_retry)
            ?.setOnClickListener(RefreshClickListener(this))
        updateSwipeRefreshEnabled()
        updateViews()

        // The cards: every card the view model built becomes one card of the list.
        adapter.differ.setCardMapper { widgets -> widgets.mapNotNull { widget -> widget.toWidgetUiStateOrNull() } }
        // The Google sign-in of the fitness card, once its options are loaded.
        viewLifecycleOwner.lifecycleScope.launch { FitnessDataObserveLambda(this@PatientDashboardWidgetsFragment)() }

        // Every collector stops with the view; one-shot events sent while the view is stopped
        // are not replayed.
        ObserveViewModelCoroutine(this).observe(viewLifecycleOwner.lifecycleScope)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { UpdatePrivaVexMealNavCollector(this@PatientDashboardWidgetsFragment).collect() }
                launch { WaterIntakeNavCollector(this@PatientDashboardWidgetsFragment).collect() }
                launch { PhysicalActivitiesNavCollector(this@PatientDashboardWidgetsFragment).collect() }
                launch { NotificationStatusToastCollector(this@PatientDashboardWidgetsFragment).collect() }
                launch { SwipeRefreshEnabledCollector(this@PatientDashboardWidgetsFragment).collect() }
                launch { ObserveReviewDialogRequestsCollector(this@PatientDashboardWidgetsFragment)() }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Coming back from a screen opened by a widget (water, diary, appointment...) reloads the
        // cards, since that screen may have changed what they show.
        viewModel.refreshWidgets()
        if (isPhysicalActivityPending) {
            isPhysicalActivityPending = false
            fitnessDataViewModel.refresh()
        }
    }

    override fun onDestroyView() {
        waterIntakeDialog?.dismiss()
        waterIntakeDialog = null
        binding = null
        super.onDestroyView()
    }

    /** Syncs the patient and reloads every widget, as a pull to refresh does. */
    fun refresh() {
        viewModel.uiState.value.onRefresh()
    }

    fun updateSwipeRefreshEnabled() {
        binding?.swipeRefresh?.isEnabled = isSwipeRefreshEnabled
    }

    /** Shows the new-message quick action only when the patient can talk to the professional. */
    fun updateViews() {
        binding?.fabMenu
            ?.findViewById<View>(R.id.fragment_patient_dashboard_widgets_fab_conversation)
            ?.isVisible = hasConversations
    }

    /**
     * Starts the Google Fit connection: TaggedCallback checks the activity recognition
     * permission first and then calls signInWithGoogleFit.
     */
    fun startFitnessSignIn(options: GoogleSignInOptions) {
        TaggedCallback(this, 5).onResult(options)
    }

    /** A widget failed to load: a bar offers to load the widgets again. */
    fun showRetryMessage() {
        showNetworkErrorSnackbar(RefreshClickListener(this))
    }

    /** A network failure offers a retry; any other error goes to the activity's handler. */
    public override fun showError(throwable: Throwable) {
        if (throwable is RetrofitException && throwable.isNetworkError) {
            showNetworkErrorSnackbar(RefreshClickListener(this))
        } else {
            super.showError(throwable)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val DEFAULT_INT = 0
        const val CLASS_ID = 0
        const val STABILITY = 0
        const val stableFlag = 0

        @JvmStatic
        fun signInWithGoogleFit(fragment: PatientDashboardWidgetsFragment, options: GoogleSignInOptions) {
            val client = GoogleSignIn.getClient(fragment.requireActivity(), options)
            fragment.googleFitSignInResult.launch(client.signInIntent)
        }

        /** Closes the quick-action menu with its animation. */
        @JvmStatic
        fun closeFloatingMenu(fragment: PatientDashboardWidgetsFragment) {
            fragment.binding?.fabMenu?.close(true)
        }

        /** Closes the quick-action menu at once, before another screen opens. */
        @JvmStatic
        fun collapseMenu(fragment: PatientDashboardWidgetsFragment) {
            fragment.binding?.fabMenu?.close(false)
        }
    }
}
