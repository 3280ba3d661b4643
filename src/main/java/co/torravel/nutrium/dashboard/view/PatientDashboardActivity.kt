/*
 * The patient's main screen. It hosts a navigation fragment tied to a bottom menu, a toolbar
 * titled after the current destination, and a side drawer. Drawer picks and intent extras become
 * navigation calls on PatientDashboardViewModel, and the drawer redraws from the view model's
 * uiStateFlow. While the activity is resumed, two broadcast receivers ask the view model to
 * refresh its subscriptions. onResume also does so directly.
 */
package co.torravel.nutrium.dashboard.view

import auth.AccountSessionManager
import app.analytics.AnalyticsLogger
import app.analytics.MenuRoutes
import app.callback.MeasurementHelper
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.avatardialog.ObserveViewModelCoroutine
import app.patient.dashboard.PatientLoadingActivity
import utility.AppEventBroadcaster
import utility.AppEventBroadcaster.RESULT_CODE_ERROR
import co.torravel.ikarian.R
import co.torravel.nutrium.dashboard.view.viewmodel.PatientDashboardViewModel
import co.torravel.nutrium.enums.MenuItem
import co.torravel.nutrium.enums.PatientDashboardPage
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mikepenz.materialdrawer.AccountHeaderBuilder
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.holder.ImageHolder
import kotlinx.coroutines.launch

class PatientDashboardActivity : PatientLoadingActivity(), DashboardDrawer.DashboardMenuListener {

    /**
     * Both receivers are registered in onResume and unregistered in onPause, so their broadcasts
     * arrive only while the screen is in the foreground.
     */
    private val serviceResultReceiver = ServiceResultReceiver()
    private val permissionsReceiver = PermissionsReceiver()

    private lateinit var toolbar: MaterialToolbar
    lateinit var navController: NavController
    lateinit var viewModel: PatientDashboardViewModel
    lateinit var drawer: Drawer
    lateinit var drawerController: DashboardDrawer
    /**
     * Read when the drawer is built in onCreate. If it has not been assigned by then, the read
     * throws UninitializedPropertyAccessException.
     */
    lateinit var accountManager: AccountSessionManager
    lateinit var analyticsService: AnalyticsLogger

    /** Shows the app's text for a failure of the dashboard's state (BaseActivity.onError). */
    fun showError(error: Throwable) = onError(error)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_patient_dashboard)

        toolbar = findViewById<MaterialToolbar>(R.id.activity_patient_dashboard_toolbar)!!
        // viewModelFactory comes from the base activity, and scoping the view model to this
        // activity keeps it across configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory)[PatientDashboardViewModel::class.java]

        val accountHeader = AccountHeaderBuilder().apply {
            withActivity(this@PatientDashboardActivity)
            withAccountHeader(R.layout.view_drawer_account_header)
            withHeaderBackground(ImageHolder(R.drawable.dashboard_gradient))
            withTranslucentStatusBar(false)
            withSelectionListEnabledForSingleProfile(true)
            withOnAccountHeaderListener { _, _, _ -> false }
            withHeightRes(R.dimen.material_drawer_account_header_height)
        }.build()

        drawerController = DashboardDrawer(this, this, accountManager, toolbar, accountHeader, analyticsService)
        drawer = drawerController.createDrawer()

        val containerFragment = supportFragmentManager.findFragmentById(R.id.activity_patient_dashboard_container)
        // Without the container fragment, navController stays unassigned, and neither the bottom
        // menu nor the toolbar title is wired up.
        if (containerFragment != null) {
            navController = (containerFragment as Fragment).findNavController()

            val bottomNavigationView = findViewById<BottomNavigationView>(R.id.activity_patient_dashboard_bottom_menu)!!
            bottomNavigationView.setupWithNavController(navController)

            // The title follows each destination's label, which is null when the destination has
            // none.
            navController.addOnDestinationChangedListener { _, destination, _ ->
                toolbar.title = destination.label
            }
        }
        // This collection has no repeatOnLifecycle wrapper, so it keeps updating the drawer until
        // the activity is destroyed, including while it is stopped.
        lifecycleScope.launch {
            viewModel.uiStateFlow.collect { state -> drawerController.update(state) }
        }
        // Opens the screens that the drawer, the bottom menu and the home widgets ask for.
        lifecycleScope.launch { ObserveViewModelCoroutine() }
        // Handles a page requested by the launching intent once the view model and collectors are
        // set up.
        showRequestedPage()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            // Replacing the stored intent makes showRequestedPage read the new extras rather than
            // the launch ones.
            setIntent(intent)
            showRequestedPage()
        }
    }

    override fun onPause() {
        super.onPause()
        AppEventBroadcaster.unregister(this, serviceResultReceiver)
        AppEventBroadcaster.unregister(this, permissionsReceiver)
    }

    override fun onResume() {
        super.onResume()
        // The action strings must match what the senders broadcast through AppEventBroadcaster.
        AppEventBroadcaster.register(this, serviceResultReceiver, "service.patient.update")
        AppEventBroadcaster.register(this, permissionsReceiver, "broadcast.permissions_id")

        // Runs on every resume as well as from the receivers, so updates missed while paused are
        // picked up.
        viewModel.subscribeToUpdates()
    }

    /**
     * The analytics event is logged only for items that have a label in MenuRoutes.routes. Cases
     * 9, 12 and 18, and any other number, fall to else and do nothing; for example, drawerCase 3
     * opens conversations.
     */
    override fun onDrawerItemSelected(item: MenuItem) {
        val label = MenuRoutes.routes[item]
        if (label != null) {
            MeasurementHelper.logAnalyticsEvent("menu", label, "patient_menu", viewModel.analyticsService, "click_menu_item")
        }

        // Menu entries are dispatched by their drawer case (DrawerCases.kt)
        when (item.drawerCase) {
            1 -> viewModel.navigateToHome()
            2 -> viewModel.navigateToPridaVel()
            3 -> viewModel.navigateToConversations()
            4 -> viewModel.openMeasurements()
            5 -> viewModel.openPrivaVex()
            6 -> viewModel.openAppointments()
            7 -> viewModel.resetShoppingList()
            8 -> viewModel.openShoppingLists()
            10 -> viewModel.openPatientProfile()
            11 -> viewModel.openProfessionalProfile()
            13 -> viewModel.navigateToRecommendations()
            14 -> viewModel.syncPatientEntities()
            // Logging out goes through the view model's accountManager, not the activity's own
            // field.
            15 -> viewModel.accountManager.logout()
            16 -> viewModel.openProductPrescriptions()
            17 -> viewModel.openPhysicalActivity()
            19 -> viewModel.openWaterIntake()
            20 -> viewModel.openApplicationPreferences()
            else -> Unit
        }
    }

    /**
     * Does nothing when there are no extras or they are empty. A missing page key reads as code 1.
     * A code that byCode does not know, such as 99, falls back to HOME, which is then dispatched
     * by its own ordinal. Ordinals above 3 match no branch.
     */
    private fun showRequestedPage() {
        val extras = intent.extras
        if (extras != null && !extras.isEmpty) {
            var startPage = PatientDashboardPage.HOME
            val page = PatientDashboardPage.byCode[extras.getInt("patient_dashboard_activity.extra.page", 1)]
            if (page != null) {
                startPage = page
            }
            // Pages are dispatched by their position in PatientDashboardPage
            when (startPage.ordinal) {
                0 -> viewModel.navigateToConversations()
                1 -> viewModel.navigateToHome()
                2 -> viewModel.navigateToPridaVel()
                3 -> viewModel.navigateToRecommendations()
            }
        }
    }

    inner class ServiceResultReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing result code defaults to the error code, so only an explicit success
            // triggers a refresh.
            val resultCode = intent.getIntExtra("service.result_code", RESULT_CODE_ERROR.toInt())
            if (resultCode == AppEventBroadcaster.RESULT_CODE_SUCCESS) {
                viewModel.subscribeToUpdates()
            }
        }
    }

    inner class PermissionsReceiver : BroadcastReceiver() {
        /**
         * The intent's extras are not checked; any broadcast on the permissions action triggers a
         * refresh.
         */
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.subscribeToUpdates()
        }
    }

    companion object {
        const val DEFAULT_PAGE_INDEX = 0
    }
}
