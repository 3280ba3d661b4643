/*
 * When the remote mediator reports a refresh, this invalidates the holder's pager, the same object
 * that SearchPagingFunction passes to Pager as its source factory.
 */
package app.physicalactivity2;

import physicalactivity2.PhysicalActivityPagerHolder;
import physicalactivity2.PhysicalActivityRemoteMediator;

public final class DelegatingCallback implements PhysicalActivityRemoteMediator.RefreshCallback {
    public final PhysicalActivityPagerHolder target;

    public DelegatingCallback(PhysicalActivityPagerHolder target) {
        this.target = target;
    }

    @Override
    public final void onRefresh() {
        this.target.pager.invalidate();
    }
}
