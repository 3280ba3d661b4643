/*
 * On invalidation, calls invalidate on the shared loader's source factory. WaterIntakeDayLoader
 * invokes that same factory to create each day's source.
 */
package app.waterintake.coroutine;

import app.paging2.WaterIntakeLoader;
import app.paging2.WaterIntakeRetryHost.RetryCallback;

public final class WaterIntakeReloadCallback implements RetryCallback {
	public final WaterIntakeLoader flow;

	public WaterIntakeReloadCallback(WaterIntakeLoader flow) {
		this.flow = flow;
	}

	@Override public void onInvalidated() {
		flow.sourceFactory.invalidate();
	}
}
