/*
 * RxJava function applied after a conversation load. It can stamp the owning mediator's refresh
 * time, then runs every listener the mediator holds, and reports the end of pagination when the
 * loaded list is empty.
 */
package app.conversation3;

import java.time.LocalDateTime;

import java.util.Iterator;
import java.util.List;

import androidx.paging.RemoteMediator;

public final class StateUpdateFunction implements io.reactivex.rxjava3.functions.Function {
    public final boolean recordTime;
    public final RefreshingConversationMediator owner;

    @Override
    public final Object apply(Object obj) {
        boolean recordTime = this.recordTime;
        RefreshingConversationMediator refreshingConversationMediator = this.owner;
        List list = (List) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshingConversationMediator, "this$0");
        // When recordTime is set, the current time goes to fullRefreshTime if the mediator's
        // refreshed flag is already true, and to lastRefreshTime otherwise. When it is not set,
        // neither field changes.
        if (recordTime) {
            if (refreshingConversationMediator.refreshed) {
                refreshingConversationMediator.fullRefreshTime = LocalDateTime.now();
            } else {
                refreshingConversationMediator.lastRefreshTime = LocalDateTime.now();
            }
        }
        Iterator iterator = refreshingConversationMediator.items.iterator();
        while (iterator.hasNext()) {
            ((kotlin.jvm.functions.Function0) iterator.next()).invoke();
        }
        // An empty list means there is no more data, so the result is Success(true). Any loaded
        // item gives Success(false).
        return new RemoteMediator.MediatorResult.Success(list.isEmpty());
    }

    public StateUpdateFunction(boolean recordTime, RefreshingConversationMediator refreshingConversationMediator) {
        this.recordTime = recordTime;
        this.owner = refreshingConversationMediator;
    }
}
