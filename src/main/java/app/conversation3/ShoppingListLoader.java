package app.conversation3;

import callbacks.CompletionListener;

import app.conversation.ProfessionalConversationItem;

import checks.NullChecks;

import co.torravel.nutrium.shoppinglist.view.viewmodel.NewShoppingListViewModel;

import collections.CollectionExtensions;

import documents.SnapshotResult;

import entity.BaseEntity;

import functional.Mapper;

import java.time.LocalDateTime;

import java.util.Date;
import java.util.List;

import maybes.CallableOptional;
import maybes.FlatMappedOptional;
import maybes.MappedOptional;

import pagination.PageSource;

import reactive.AsyncResult;

import tasks.CompletionSource;

/**
 * Acts both as a completion listener that forwards into a CompletionSource and as a Mapper chosen
 * by kind.
 */
public final class ShoppingListLoader implements Mapper, CompletionListener {
    // Selects which of the grouped functions runs.
    public final int kind;

    public final Object first;

    public final Object second;

    @Override
    public final void onComplete(Exception exc) {
        CompletionSource this$0 = (CompletionSource) this.first;
        SnapshotResult documentSnapshots = (SnapshotResult) this.second;
        // Exactly one of setException or setResult is called, depending on whether the task
        // failed.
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
                PageSource.Params params = (PageSource.Params) this.second;
                List result = (List) it;
                NullChecks.checkParameterNotNull(this$0, "this$0");
                NullChecks.checkParameterNotNull(params, "$params");
                NullChecks.checkExpressionNotNull(result, "result");
                // The last item's date is the next key. Taking it from the last item assumes the
                // list is ordered by date.
                ProfessionalConversationItem lastItem = (ProfessionalConversationItem) CollectionExtensions.lastOrNull(result);
                LocalDateTime localDateTime = null;
                if (lastItem != null) {
                    BaseEntity baseEntity2 = lastItem.entity;
                    if (baseEntity2 != null) {
                        Date date2 = baseEntity2.date;
                        if (date2 != null) {
                            localDateTime = utility.DateTimeUtils.toLocalDateTime(date2);
                        }
                    }
                }
                // Looks up the date of result's first item, loads the conversations before it, and
                // builds a page with both keys. If the lookup is empty, the page has a null
                // previous key.
                AsyncResult page = new MappedOptional<>(new FlatMappedOptional<>(new CallableOptional<>(new DashboardCallable(result, 0)), new ShoppingListFunction(this$0, params, 0)), new MealPlanFunction(result, localDateTime, 0)).defaultIfEmpty(new PageSource.Result.Page<>(result, null, localDateTime));
                return page;
            default:
                NewShoppingListViewModel this$02 = (NewShoppingListViewModel) this.first;
                String str = (String) this.second;
                Long listId = (Long) it;
                return this$02.listRepository.updateList(listId, str);
        }
    }

    public ShoppingListLoader(Object dataTaken, Object param, int kind) {
        this.kind = kind;
        this.first = dataTaken;
        this.second = param;
    }
}
