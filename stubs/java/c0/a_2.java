// Stand-in for c0.a_2, a merged helper: kotlinx.coroutines' launch, PagingLiveData's Pager.liveData, FlowLiveData's asLiveData and ViewBindings.findChildViewById, as its callers use them.
package c0;

import android.view.View;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.paging.Pager;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;

public final class a_2 {
    private a_2() {
    }

    /**
     * BuildersKt.launch$default(scope, context, start, block, mask): bit 1 of mask means "no context
     * given", bit 2 "default start"; start otherwise is the CoroutineStart ordinal.
     */
    public static Job I(CoroutineScope scope, CoroutineContext context, int start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block, int mask) {
        CoroutineContext ctx = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart how = (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start];
        return BuildersKt.launch(scope, ctx, how, block);
    }

    /** PagingLiveData.getLiveData(pager) */
    public static <K, V> LiveData<PagingData<V>> D(Pager<K, V> pager) {
        return PagingLiveData.getLiveData(pager);
    }

    /** FlowLiveDataConversions.asLiveData(flow) */
    public static <T> LiveData<T> o(Flow<T> flow) {
        return FlowLiveDataConversions.asLiveData(flow);
    }

    /** ViewBindings.findChildViewById(root, id) */
    public static <T extends View> T z(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
