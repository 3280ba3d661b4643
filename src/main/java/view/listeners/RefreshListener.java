/*
 * Forwards each SwipeRefreshLayout refresh gesture to the host's onRefresh, so a screen implements
 * Host instead of the framework interface.
 */
package view.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public interface Host {
        void onRefresh();
    }

    public final Host host;

    public RefreshListener(Host host) {
        this.host = host;
    }

    @Override
    public void onRefresh() {
        host.onRefresh();
    }
}
