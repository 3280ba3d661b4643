/*
 * Hosts the product prescription navigation graph in a fragment container and sends the toolbar's
 * up action through that graph. onCreate loads the layout, sets the graph on the container's
 * controller, installs a title listener and builds an AppBarConfiguration. In that configuration
 * the graph's start destination is the only top-level one. onSupportNavigateUp asks NavigationUI
 * first and hands the action to the superclass when that returns false.
 */
package co.torravel.nutrium.lanbero.view;

import app.patient.dashboard.PatientLoadingActivity;

import android.os.Bundle;

import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import co.torravel.ikarian.R;

import app.orders.ui.ActivityTitleNavListener;

import java.util.HashSet;

public class LanbeRoActivity extends PatientLoadingActivity {

    public AppBarConfiguration appBarConfiguration;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_product_prescription);

        var navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(
          R.id.product_prescription_fcv);
        var navController = navHostFragment.getNavController();
        // An empty Bundle is passed as the start destination's arguments.
        navController.setGraph(R.navigation.nav_product_prescription, new Bundle());
        // The listener is given the activity and the controller so that it can follow each
        // destination change.
        navController.addOnDestinationChangedListener(new ActivityTitleNavListener(this, navController));

        var topLevelDestinations = new HashSet<Integer>();
        // Only the start destination counts as top level, so it shows no up arrow and every other
        // destination does.
        topLevelDestinations.add(NavGraph.findStartDestination(navController.getGraph()).getId());
        appBarConfiguration = new AppBarConfiguration.Builder(topLevelDestinations)
          .setFallbackOnNavigateUpListener(() -> super.onSupportNavigateUp())
          .build();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        var navController = Navigation.findNavController(this, R.id.product_prescription_fcv);
        // Up is handled by the navigation controller first; a false result from NavigationUI hands
        // it on to the superclass.
        return NavigationUI.navigateUp(navController, appBarConfiguration)
          || super.onSupportNavigateUp();
    }

    /** The superclass's navigate up on that activity (the fallback the navigation dispatcher calls). */
    public static boolean callSuperOnSupportNavigateUp(LanbeRoActivity activity) {
        return activity.superOnSupportNavigateUp();
    }

    /**
     * Private bridge that lets the static callSuperOnSupportNavigateUp reach the superclass
     * method, which only the instance itself can call through super.
     */
    private boolean superOnSupportNavigateUp() {
        return super.onSupportNavigateUp();
    }
}
