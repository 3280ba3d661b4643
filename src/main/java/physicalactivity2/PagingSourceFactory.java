/*
 * Creates a new PhysicalActivityPagingSource per invoke, reading the holder's repository and
 * current category at that moment, so a changed category reaches the next source.
 */
package physicalactivity2;

import kotlin.jvm.functions.Function0;

public final class PagingSourceFactory implements Function0 {
    public final PhysicalActivityPagerHolder holder;

    public PagingSourceFactory(PhysicalActivityPagerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        PhysicalActivityPagerHolder holder = this.holder;
        return new PhysicalActivityPagingSource(holder.sourceFactory, holder.category);
    }
}
