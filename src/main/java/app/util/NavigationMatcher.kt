package app.util

import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy

/**
 * Whether a menu item id names the destination or one of the graphs that contain it, the rule
 * NavigationUI uses to check the item of the current destination.
 */
object NavigationMatcher {
    fun matchDestination(destination: NavDestination, destId: Int): Boolean =
        destination.hierarchy.any { it.id == destId }
}
