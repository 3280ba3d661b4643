package co.torravel.nutrium.shoppinglist.view;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import app.patient.dashboard.PatientLoadingActivity;
import app.shoppinglist.ShoppingListTitleUpdater;

import co.torravel.ikarian.R;

import java.util.HashSet;

/**
 * Hosts the shopping list screens (nav_shopping_list: the lists, one list, new / edit list and
 * item); the title follows the shown destination and Up goes back through the graph.
 */
public class ShoppingListActivity extends PatientLoadingActivity {

    public AppBarConfiguration appBarConfiguration;

    /** Up through the navigation graph, else the activity's own Up. */
    public static boolean handleNavigateUp(ShoppingListActivity activity) {
        NavController navController = Navigation.findNavController(activity, R.id.shopping_list_fcv);
        return NavigationUI.navigateUp(navController, activity.appBarConfiguration)
                || activity.superNavigateUp();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_list);

        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.shopping_list_fcv);
        NavController navController = navHostFragment.getNavController();
        navController.setGraph(R.navigation.nav_shopping_list, getIntent().getExtras());
        navController.addOnDestinationChangedListener(new ShoppingListTitleUpdater(this, navController));

        HashSet<Integer> topLevelDestinations = new HashSet<>();
        // Only the lists screen is top level; every other destination shows an Up arrow.
        topLevelDestinations.add(NavGraph.findStartDestination(navController.getGraph()).getId());
        appBarConfiguration = new AppBarConfiguration.Builder(topLevelDestinations)
                .setFallbackOnNavigateUpListener(this::superNavigateUp)
                .build();
        if (getSupportActionBar() != null) {
            NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        return handleNavigateUp(this);
    }

    private boolean superNavigateUp() {
        return super.onSupportNavigateUp();
    }
}
