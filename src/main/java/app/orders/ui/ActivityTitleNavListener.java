/*
 * Keeps the activity title in step with navigation: on each destination change it sets the title
 * to the label of the controller's current destination.
 */
package app.orders.ui;

import android.os.Bundle;

import co.torravel.nutrium.lanbero.view.LanbeRoActivity;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class ActivityTitleNavListener implements NavController.OnDestinationChangedListener {

  public final LanbeRoActivity activity;
  public final NavController navController;

  public ActivityTitleNavListener(LanbeRoActivity activity, NavController navController) {
    this.activity = activity;
    this.navController = navController;
  }

  @Override public void onDestinationChanged(NavController controller, NavDestination destination,
      Bundle arguments) {
    // Reads the label from the stored controller rather than from the destination parameter.
    activity.setTitle(navController.getCurrentDestination().getLabel());
  }
}
