package app.navigation

import android.os.Bundle
import androidx.core.view.forEach
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.util.NavigationMatcher
import com.google.android.material.navigation.NavigationBarView
import java.lang.ref.WeakReference

/**
 * Checks the menu items of the [NavigationBarView] that match the new destination and
 * unregisters itself once the view is no longer referenced.
 */
class NavigationBarDestinationListener(
    private val viewReference: WeakReference<NavigationBarView>,
    private val controller: NavController
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // The view is held weakly, so it can be collected while the controller still holds this
        // listener.
        val view = this.viewReference.get()
        if (view == null) {
            // Once the view is gone the listener removes itself, so it stops firing and is not
            // kept for nothing.
            this.controller.removeOnDestinationChangedListener(this)
            return
        }
        // Only matching items are checked; other items are never unchecked here.
        view.menu.forEach { item ->
            if (NavigationMatcher.matchDestination(destination, item.itemId)) {
                item.isChecked = true
            }
        }
    }
}
