/*
 * Serves as both an RxJava Function and a CompletionListener over two captured objects. As a
 * listener it completes a TaskCompletionSource with the reported exception or the captured
 * SnapshotResult. As a function, kind 0 turns a loaded conversation list into a paging page by
 * chaining DashboardCallable, ShoppingListFunction and MealPlanFunction, all at kind 0, while any
 * other kind creates a shopping list under the emitted id.
 */
package app.conversation3;

import callbacks.CompletionListener;

import app.conversation.ProfessionalConversationItem;

import kotlin.jvm.internal.Intrinsics;

import co.torravel.nutrium.shoppinglist.view.viewmodel.NewShoppingListViewModel;

import kotlin.collections.CollectionsKt;

import documents.SnapshotResult;

import entity.BaseEntity;

import io.reactivex.rxjava3.functions.Function;

import java.time.LocalDateTime;

import java.util.Date;
import java.util.List;

import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;

import androidx.paging.PagingSource;

import io.reactivex.rxjava3.core.Single;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ShoppingListLoader implements Function, CompletionListener {
    // Selects which of the grouped functions runs.
    public final int kind;

    public final Object first;

    public final Object second;

    @Override
    public final void onComplete(Exception exc) {
        // onComplete ignores kind: first must be a TaskCompletionSource and second a
        // SnapshotResult, or these casts fail.
        TaskCompletionSource this$0 = (TaskCompletionSource) this.first;
        SnapshotResult documentSnapshots = (SnapshotResult) this.second;
        // A non-null exception fails the task, and the snapshot is then not delivered.
        if (exc != null) {
            this$0.setException(exc);
        } else {
            this$0.setResult(documentSnapshots);
        }
    }

    @Override
    public final Object apply(Object it) {
        switch (this.kind) {
            case 0:
                TimedConversationPagingSource this$0 = (TimedConversationPagingSource) this.first;
                PagingSource.LoadParams params = (PagingSource.LoadParams) this.second;
                List result = (List) it;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(params, "$params");
                Intrinsics.checkNotNullExpressionValue(result, "result");
                // An empty result gives null, as does a last item without a last message or
                // creation date.
                ProfessionalConversationItem lastItem = (ProfessionalConversationItem) CollectionsKt.lastOrNull(result);
                LocalDateTime localDateTime = null;
                if (lastItem != null) {
                    BaseEntity baseEntity2 = lastItem.lastMessage;
                    if (baseEntity2 != null) {
                        Date date2 = baseEntity2.createdAt;
                        if (date2 != null) {
                            localDateTime = utility.DateTimeUtils.toLocalDateTime(date2);
                        }
                    }
                }
                // The first item's date is produced first; if it is null the Maybe completes empty
                // and defaultIfEmpty emits Page(result, null, lastDate). Otherwise conversations
                // are fetched for that date and the fetched list's first date becomes the previous
                // key, with result as data and lastDate as next key.
                Single page = new MaybeMap<>(new io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapSingle<>(new MaybeFromCallable<>(new DashboardCallable(result, 0)), new ShoppingListFunction(this$0, params, 0)), new MealPlanFunction(result, localDateTime, 0)).defaultIfEmpty(new PagingSource.LoadResult.Page<>(result, null, localDateTime));
                return page;
            default:
                NewShoppingListViewModel this$02 = (NewShoppingListViewModel) this.first;
                String str = (String) this.second;
                Long listId = (Long) it;
                // The emitted list id and the captured string go to createList, and its result is
                // returned as is.
                return this$02.listRepository.createList(listId, str);
        }
    }

    public ShoppingListLoader(Object dataTaken, Object param, int kind) {
        this.kind = kind;
        this.first = dataTaken;
        this.second = param;
    }
}
