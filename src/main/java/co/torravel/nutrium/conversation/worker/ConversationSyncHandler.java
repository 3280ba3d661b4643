package co.torravel.nutrium.conversation.worker;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

import pool.Pair;

import utility.AppEventBroadcaster;

/**
 * Step of SyncProfessionalConversationsWorker (kind 2) after the open and the archived conversation
 * lists were fetched and stored: the screens that show conversations are told to reload, with
 * RESULT_NO_DATA when both lists came back empty.
 */
public final class ConversationSyncHandler implements Function<Object, Completable> {
    public final SyncProfessionalConversationsWorker worker;
    public final int kind;

    public ConversationSyncHandler(SyncProfessionalConversationsWorker worker, int kind) {
        this.worker = worker;
        this.kind = kind;
    }

    @Override
    public Completable apply(Object value) {
        Pair pair = (Pair) value;
        List open = (List) pair.first;
        List archived = (List) pair.second;
        Integer result = open.isEmpty() && archived.isEmpty()
                ? AppEventBroadcaster.RESULT_NO_DATA
                : AppEventBroadcaster.RESULT_SUCCESS;
        return Completable.fromAction(() ->
                AppEventBroadcaster.broadcast(worker.getApplicationContext(), "service.conversation.update", result));
    }
}
