/*
 * Hosts the professional's dashboard: a three-page swipeable pager for messages, patients and
 * appointments, shown under a navigation drawer with an account header. onCreate builds the
 * fragments, drawer and pager, registers observers on the view model's event streams and dashboard
 * data, and then starts the first load. Drawer selections arrive in onMenuItemSelected. That
 * method logs analytics and then posts an event to one of those streams, logs out or reloads, so
 * the observers from onCreate react to menu clicks. Messages appear as snackbars, and errors go
 * through the inherited error handling.
 */
package co.torravel.nutrium.dashboard.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import auth.AccountSessionManager;
import s4.ActionDispatcher;
import app.analytics.AnalyticsLogger;
import app.analytics.MenuRoutes;
import app.patient.dashboard.ErrorHandlingActivity;
import app.callbacks2.MultiCallback;
import app.conversations.ui.ProfessionalConversationsFragment;
import app.dispatch2.MultiActionDispatcher;

import co.torravel.ikarian.R;
import co.torravel.nutrium.dashboard.view.viewmodel.ProfessionalDashboardViewModel;
import co.torravel.nutrium.enums.MenuItem;
import co.torravel.nutrium.enums.ProfessionalDashboardPage;
import co.torravel.nutrium.professionalappointment.view.AppointmentsFragment;

import com.github.florent37.materialviewpager.MaterialViewPager;
import com.github.florent37.materialviewpager.f_2;
import com.github.florent37.materialviewpager.j_2;
import com.google.android.material.snackbar.Snackbar;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.holder.ImageHolder;

import app.event.Event;
import app.event.EventObserver;
import app.avatardialog.CallbackDispatcher;
import app.avatardialog.DashboardObserver;
import app.avatardialog.PatientsFragment;
import app.avatardialog.TargetedObserver;
import app.callback.MeasurementHelper;

public class ProfessionalDashboardActivity extends ErrorHandlingActivity
        implements DashboardDrawer.DashboardMenuListener {

    /**
     * Pager index used when the launching intent has no page extra; 0 is the messages page.
     */
    public static final int DEFAULT_PAGE = 0;
    public AccountSessionManager userSession;
    public AnalyticsLogger accountStore;
    public AppointmentsFragment appointmentsFragment;
    public DashboardDrawer dashboardPresenter;
    public Snackbar snackbar;
    public MaterialViewPager materialPager;
    public ProfessionalConversationsFragment messagesFragment;
    public PatientsFragment patientsFragment;
    public ProfessionalDashboardViewModel viewModel;
    public Toolbar toolbar;

    /**
     * The analytics event is logged only for items with an entry in MenuRoutes.routes, but the
     * switch below runs for every item.
     */
    @Override
    public final void onMenuItemSelected(MenuItem item) {
        ProfessionalDashboardViewModel viewModel = this.viewModel;
        String selectedMenuItem = (String) MenuRoutes.routes.get(item);
        if (selectedMenuItem != null) {
            MeasurementHelper
                    .logAnalyticsEvent("menu", selectedMenuItem, "professional_menu",
                            viewModel.analyticsLogger, "click_menu_item");
        }
        // Cases are MenuItem ordinals
        switch (item.ordinal()) {
            case 13:
                // Each posted Event reaches the observer registered for that stream in onCreate;
                // for example, isSuccess goes to the app.dispatch2.ActionDispatcher one. postValue
                // delivers on the main thread, and if it is posted several times before delivery,
                // only the last value arrives.
                viewModel.isSuccess.postValue(new Event<>(true));
                break;
            case 5:
                viewModel.isRefreshing.postValue(new Event<>(true));
                break;
            case 15:
                // Logout goes straight to the session manager instead of through an event stream.
                viewModel.accountSessionManager.logout();
                break;
            case 18:
                viewModel.isError.postValue(new Event<>(true));
                break;
            case 6:
                viewModel.isEmpty.postValue(new Event<>(true));
                break;
            case 14:
                // Reloads the dashboard with the same call that onCreate makes for the first load.
                viewModel.loadDashboard();
                break;
            default:
                break;
        }
    }

    @Override
    public final void showMessage(int pMessage) {
        View root = findViewById(R.id.cards_rl_base);
        if (root != null) {
            if (snackbar == null || !snackbar.isShown()) {
                snackbar = Snackbar.make(root, pMessage, Snackbar.LENGTH_LONG);
                snackbar.show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        setContentView(R.layout.activity_professional_dashboard);
        // The view model must exist before the observers below are registered and before any menu
        // selection reads it.
        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(ProfessionalDashboardViewModel.class);
        materialPager = findViewById(R.id.activity_professional_dashboard_mvp_pager);
        // Each page fragment is created once and kept in a field; the pager adapter hands back
        // these same instances.
        messagesFragment = new ProfessionalConversationsFragment();
        Bundle patientsArguments = new Bundle();
        PatientsFragment patients = new PatientsFragment();
        patients.setArguments(patientsArguments);
        patientsFragment = patients;
        Bundle appointmentsArguments = new Bundle();
        AppointmentsFragment appointments = new AppointmentsFragment();
        appointments.setArguments(appointmentsArguments);
        appointmentsFragment = appointments;
        toolbar = materialPager.getToolbar();
        AccountHeaderBuilder accountHeaderBuilder = new AccountHeaderBuilder();
        accountHeaderBuilder.withActivity(this);
        accountHeaderBuilder.withAccountHeader(R.layout.view_drawer_account_header);
        accountHeaderBuilder.withHeaderBackground(new ImageHolder(R.drawable.dashboard_gradient));
        accountHeaderBuilder.withTranslucentStatusBar(false);
        accountHeaderBuilder.withSelectionListEnabledForSingleProfile(false);
        accountHeaderBuilder.withHeightRes(R.dimen.material_drawer_account_header_height);
        AccountHeader accountHeader = accountHeaderBuilder.build();
        // The drawer takes the pager's toolbar and the account header built above, so it is
        // created only after both exist.
        dashboardPresenter = new DashboardDrawer(this, this, userSession, toolbar, accountHeader, accountStore);
        dashboardPresenter.setup();
        materialPager.getViewPager().setAdapter(new DashboardPagerAdapter(getSupportFragmentManager()));
        materialPager.getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public final void onPageSelected(final int pPosition) {
                j_2.a(materialPager.getContext()).c(null, 0);
            }
        });
        materialPager.getPagerTitleStrip().setViewPager(materialPager.getViewPager());
        // With three pages, a limit of 3 keeps every page alive, so no page's view is torn down
        // while swiping.
        materialPager.getViewPager().setOffscreenPageLimit(3);
        ProfessionalDashboardPage toolbarState = ProfessionalDashboardPage.CONVERSATIONS;
        int page = DEFAULT_PAGE;
        Bundle extras = getIntent().getExtras();
        // Extras override the default page; for example, a page extra of 2 opens the appointments
        // page. The removal flag only shows a toast and changes nothing else.
        if (extras != null && !extras.isEmpty()) {
            page = extras
                    .getInt("professional_dashboard_activity.extra.page", 0);
            if (extras
                    .getBoolean("professional_dashboard_activity.remove_patient",
                            false)) {
                Toast.makeText(getApplicationContext(), R.string.toast_patients_fragment_removed,
                        Toast.LENGTH_SHORT).show();
            }
        }
        // Registering with this activity as lifecycle owner ties each observer's delivery to the
        // activity's lifecycle.
        viewModel.isLoading.observe(this, new EventObserver<>(new MultiCallback(this, 1)));
        viewModel.isEmpty.observe(this, new EventObserver<>(new CallbackDispatcher(this, 0)));
        viewModel.isRefreshing.observe(this,
                new EventObserver<>(new ActionDispatcher(this, 3)));
        viewModel.isError.observe(this,
                new EventObserver<>(new MultiActionDispatcher(this, 3)));
        viewModel.isSuccess
                .observe(this, new EventObserver<>(new app.dispatch2.ActionDispatcher(this, 1)));
        // Each observer fires only when the value mapped out of dashboardLiveData changes, because
        // distinctUntilChanged drops emissions equal to the previous mapped value.
        Transformations.distinctUntilChanged(Transformations.map(viewModel.dashboardLiveData, android.support.v4.media.b_2.c))
                .observe(this, new DashboardObserver(this, 0));
        Transformations.distinctUntilChanged(Transformations.map(viewModel.dashboardLiveData, android.support.v4.media.c_2.c))
                .observe(this, new TargetedObserver(this, 0));
        // The requested page is set after the adapter is attached, so the index can be matched to
        // a page.
        materialPager.getViewPager().setCurrentItem(page);
        // The first load is requested only after every observer above is registered.
        viewModel.observeDashboard();
        viewModel.loadDashboard();
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        j_2.b(this, new f_2(materialPager));
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Shows the text for a dashboard load error (network, HTTP or default text), as onError does.
     */
    public final void showError(Throwable error) {
        onError(error);
    }

    /**
     * Supplies the three fixed page fragments and their titles by position.
     */
    public final class DashboardPagerAdapter extends FragmentPagerAdapter {
        public DashboardPagerAdapter(FragmentManager pFragmentManager) {
            super(pFragmentManager);
        }

        @Override
        public final Fragment getItem(int pPosition) {
            // Position is taken modulo 3, so 4 gives 1 and the patients fragment. A negative
            // position leaves a negative remainder and falls through to null.
            switch (pPosition % 3) {
                case 0:
                    return messagesFragment;
                case 1:
                    return patientsFragment;
                case 2:
                    return appointmentsFragment;
            }
            return null;
        }

        @Override
        public final CharSequence getPageTitle(int pPosition) {
            // Titles use the same modulo mapping as getItem, so each title matches its fragment.
            switch (pPosition % 3) {
                case 0:
                    return getString(R.string.activity_professional_page_messages);
                case 1:
                    return getString(R.string.activity_professional_page_patients);
                case 2:
                    return getString(R.string.activity_professional_page_appointments);
            }
            return null;
        }

        @Override
        public final int getCount() {
            // Three pages, matching the three cases above and the offscreen page limit set in
            // onCreate.
            return 3;
        }
    }
}
