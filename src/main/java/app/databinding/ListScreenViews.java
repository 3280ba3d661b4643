/*
 * Holds the views of a list screen as final fields: a floating action menu, a swipe-to-refresh
 * container, a recycler view and a circular progress indicator. The constructor takes the root
 * layout as well and stores the four other views as given.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ListScreenViews {
    public final FloatingActionMenu fabMenu;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final CircularProgressIndicator progressIndicator;

    public ListScreenViews(
            ConstraintLayout rootView,
            FloatingActionMenu fabMenu,
            SwipeRefreshLayout swipeRefresh,
            RecyclerView recyclerView,
            CircularProgressIndicator progressIndicator
    ) {
        this.fabMenu = fabMenu;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.progressIndicator = progressIndicator;
    }
}
