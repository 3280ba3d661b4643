/*
 * Builds a MaterialDrawer navigation drawer from a fixed array of MenuItems. toDrawerItems turns
 * each MenuItem into a drawer item whose identifier is that MenuItem's key. onItemClick maps a
 * clicked identifier back through MenuItem.itemsByKey and passes real entries to the listener. The
 * drawer field stays null until createDrawer or setup builds it, and setMenuItems does nothing
 * before then. update puts the signed-in patient into the shared account header.
 */
package co.torravel.nutrium.dashboard.view;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AnalyticsLogger;
import app.avatardialog.PatientDashboardUiState;
import auth.AccountSessionManager;
import co.torravel.nutrium.enums.MenuItem;

import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.mikepenz.materialdrawer.model.SectionDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

/**
 * The navigation drawer of both dashboards: the account header on top and one entry per
 * MenuItem, whose identifier is the MenuItem key. A click is handed to the listener (the
 * dashboard activity), which routes it.
 */
public class DashboardDrawer implements Drawer.OnDrawerItemClickListener {

    /** Entries of the patient drawer, in drawer order. */
    static final MenuItem[] PATIENT_ITEMS = {
            MenuItem.HOME_PAGE,
            MenuItem.MEAL_PLAN,
            MenuItem.RECOMMENDATIONS,
            MenuItem.MEASUREMENTS,
            MenuItem.PHYSICAL_ACTIVITY,
            MenuItem.CONVERSATIONS,
            MenuItem.APPOINTMENTS,
            MenuItem.SHOPPING_LISTS,
            MenuItem.WATER_INTAKE,
            MenuItem.INFO_SEPARATOR,
            MenuItem.PATIENT_PROFILE,
            MenuItem.PROFESSIONAL_PROFILE,
            MenuItem.SETTINGS_SEPARATOR,
            MenuItem.APPLICATION_PREFERENCES,
            MenuItem.SYNC,
            MenuItem.LOGOUT,
    };

    /** Entries of the professional drawer, in drawer order. */
    static final MenuItem[] PROFESSIONAL_ITEMS = {
            MenuItem.CONVERSATIONS,
            MenuItem.PATIENTS,
            MenuItem.APPOINTMENTS,
            MenuItem.SETTINGS_SEPARATOR,
            MenuItem.APPLICATION_PREFERENCES,
            MenuItem.SYNC,
            MenuItem.LOGOUT,
    };

    public final Activity activity;
    public final DashboardMenuListener listener;
    public final AccountSessionManager accountManager;
    public final Toolbar toolbar;
    public final AccountHeader accountHeader;
    public final AnalyticsLogger analyticsService;
    /**
     * Null until createDrawer or setup runs; each of those replaces it with a newly built drawer.
     */
    public Drawer drawer;

    public DashboardDrawer(Activity activity, DashboardMenuListener listener, AccountSessionManager accountManager,
                           Toolbar toolbar, AccountHeader accountHeader, AnalyticsLogger analyticsService) {
        this.activity = activity;
        this.listener = listener;
        this.accountManager = accountManager;
        this.toolbar = toolbar;
        this.accountHeader = accountHeader;
        this.analyticsService = analyticsService;
    }

    /** Builds the drawer with the entries a patient or a professional sees. */
    public Drawer createDrawer() {
        // A null account manager counts as a patient, so the patient entries are used.
        MenuItem[] entries = accountManager != null && accountManager.isProfessional() ? PROFESSIONAL_ITEMS : PATIENT_ITEMS;
        // Stable ids let the drawer's list reuse item views by their identifiers, which are the
        // MenuItem keys; this object receives every item click.
        drawer = new DrawerBuilder()
                .withActivity(activity)
                .withToolbar(toolbar)
                .withAccountHeader(accountHeader)
                .withHasStableIds(true)
                .withDrawerItems(toDrawerItems(entries))
                .withOnDrawerItemClickListener(this)
                .withSelectedItem(-1L)
                .build();
        return drawer;
    }

    /** Builds the professional dashboard's drawer. */
    public void setup() {
        // Same builder as createDrawer, but it always uses PROFESSIONAL_ITEMS, whatever the
        // account is, and returns nothing.
        drawer = new DrawerBuilder()
                .withActivity(activity)
                .withToolbar(toolbar)
                .withAccountHeader(accountHeader)
                .withHasStableIds(true)
                .withDrawerItems(toDrawerItems(PROFESSIONAL_ITEMS))
                .withOnDrawerItemClickListener(this)
                .withSelectedItem(-1L)
                .build();
    }

    /** Replaces the entries, e.g. with the ones the patient's plan enables. */
    public void setMenuItems(List<IDrawerItem> items) {
        // Calls made before the drawer is built are ignored; the items are not kept for later.
        if (drawer != null) {
            drawer.setItems(items);
        }
    }

    /** Shows the signed-in patient in the account header. */
    public void update(PatientDashboardUiState state) {
        PatientDashboardUiState.HeaderUiState header = state.getHeaderUiState();
        // A state without header data leaves the account header as it is.
        if (header == null) {
            return;
        }
        ProfileDrawerItem profile = new ProfileDrawerItem()
                .withIdentifier(header.getId())
                .withName(header.getFirstAndLastName())
                .withEmail(header.getEmail())
                .withIcon(header.getAvatarUrl())
                .withNameShown(true);
        // The first call adds the profile; later calls update it instead of adding a second
        // profile to the header.
        if (accountHeader.getActiveProfile() == null) {
            accountHeader.addProfiles(profile);
        } else {
            accountHeader.updateProfile(profile);
        }
    }

    @Override
    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
        // Identifiers that match no MenuItem key, such as those of items supplied through
        // setMenuItems, give null here.
        MenuItem item = MenuItem.itemsByKey.get(drawerItem.getIdentifier());
        if (item == null || item.isSeparator()) {
            // Returning true consumes the click, so separators and unknown entries keep the drawer
            // open and never reach the listener.
            return true;
        }
        listener.onDrawerItemSelected(item);
        // false lets the drawer close itself after the click.
        return false;
    }

    /**
     * For example, PROFESSIONAL_ITEMS gives seven items: three primary entries, one section header
     * with a divider for SETTINGS_SEPARATOR, then three more primary entries.
     */
    static List<IDrawerItem> toDrawerItems(MenuItem[] entries) {
        List<IDrawerItem> items = new ArrayList<>();
        for (MenuItem entry : entries) {
            if (entry.isSeparator()) {
                items.add(new SectionDrawerItem()
                        .withIdentifier(entry.key)
                        .withName(entry.getTitleResId())
                        .withDivider(true));
            } else {
                // Primary entries are not selectable, so a click leaves no entry highlighted.
                items.add(new PrimaryDrawerItem()
                        .withIdentifier(entry.key)
                        .withName(entry.getTitleResId())
                        .withSelectable(false));
            }
        }
        return items;
    }

    /**
     * Receives the chosen drawer entry. The patient dashboard overrides onDrawerItemSelected, the
     * professional one onMenuItemSelected; each default hands over to the other.
     */
    public interface DashboardMenuListener {
        /**
         * The two defaults call each other, so an implementer must override at least one of them,
         * or a call recurses until the stack overflows.
         */
        default void onDrawerItemSelected(MenuItem item) {
            onMenuItemSelected(item);
        }

        default void onMenuItemSelected(MenuItem item) {
            onDrawerItemSelected(item);
        }
    }
}
