// Stand-in for b0.h3_2, a merged helper: androidx.navigation.ui.NavigationUI.navigateUp(navController, configuration).
package b0;

import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

public final class h3_2 {
    private h3_2() {
    }

    /** NavigationUI.navigateUp */
    public static boolean j(NavController navController, AppBarConfiguration configuration) {
        return NavigationUI.navigateUp(navController, configuration);
    }
}
