/*
 * Four RxJava functions, picked by kind, each joining a captured owner object with the emitted
 * value: fetching filtered conversations for a paging date, resolving a meal's entry, recovering a
 * failed shopping-list item update, and creating a shopping-list item under an emitted list id.
 * Kind 0 is the middle step of the conversation paging chain in ShoppingListLoader and receives
 * the date that DashboardCallable produced. Casts happen per branch, so constructor arguments must
 * match the kind.
 */
package app.conversation3;

import kotlin.jvm.internal.Intrinsics;

import co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListViewModel;

import app.conversation2.ValueFunction;

import diary.DiaryMealsInteractor;

import app.privavex.PrivaVexEntity;

import app.privavex.data.PrivaVexMealRepository;

import io.reactivex.rxjava3.functions.Function;

import java.time.LocalDateTime;

import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;

import app.meal.model.Meal;

import notifications.EntityMapper;

import androidx.paging.PagingSource;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import app.dao.entity.ShoppingListItem;

import shoppinglistrepository.ShoppingListItemRepositoryImpl;

import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;

public final class ShoppingListFunction implements Function {
    // Selects which of the grouped functions runs.
    public final int kind;

    public final Object first;

    public final Object second;

    @Override
    public final Object apply(Object it) {
        // Kind 0 expects (TimedConversationPagingSource, Params), 1 (DiaryMealsInteractor,
        // PrivaVexEntity), 2 (ShoppingListItemRepositoryImpl, ShoppingListItem), and the default
        // (ShoppingListViewModel, ShoppingListItem).
        switch (this.kind) {
            case 0:
                TimedConversationPagingSource this$0 = (TimedConversationPagingSource) this.first;
                PagingSource.LoadParams params = (PagingSource.LoadParams) this.second;
                LocalDateTime lastItemDate = (LocalDateTime) it;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(params, "$params");
                // Passes the source's forceRefresh flag, the request's load size, a null third
                // argument and the emitted date; the list this emits is what MealPlanFunction kind
                // 0 turns into a page.
                return this$0.conversationManager.getFilteredConversations(this$0.forceRefresh, params.getLoadSize(), null, lastItemDate);
            case 1:
                DiaryMealsInteractor this$02 = (DiaryMealsInteractor) this.first;
                PrivaVexEntity privaVex = (PrivaVexEntity) this.second;
                Meal meal = (Meal) it;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                PrivaVexMealRepository privaVexMealRepository = this$02.privaVexMealRepository;
                Number number = meal.id;
                // A null meal id or entity id throws NullPointerException here, before the
                // repository is queried.
                Intrinsics.checkNotNullExpressionValue(number, "meal.id");
                long longValue = number.longValue();
                Number number2 = privaVex.id;
                Intrinsics.checkNotNullExpressionValue(number2, "privaVex.id");
                Maybe mealEntry = privaVexMealRepository.findMealEntry(longValue, number2.longValue());
                // A found entry is mapped by ValueFunction and an absent one becomes FALSE, so
                // this Single always emits a value for EntityMapper, holding the meal, to
                // flat-map.
                Single mapped = new MaybeMap<>(mealEntry, ValueFunction.INSTANCE).defaultIfEmpty(Boolean.FALSE);
                return new SingleFlatMap<>(mapped, new EntityMapper(meal, 7));
            case 2:
                ShoppingListItemRepositoryImpl this$03 = (ShoppingListItemRepositoryImpl) this.first;
                ShoppingListItem itemUpdating = (ShoppingListItem) this.second;
                // Here the emitted value is a failure, so this branch works as an error handler.
                Throwable error = (Throwable) it;
                // Only network errors are recovered: the item is stored as unchecked and emitted
                // as a success; any other error is passed on unchanged.
                if (this$03.isNetworkError(error)) {
                    this$03.database.beginTransaction();
                    try {
                        // This changes the captured item object itself, so every holder of that
                        // reference sees checked as false.
                        itemUpdating.checked = false;
                        this$03.daoSession.shoppingListItemDao.update(itemUpdating);
                        this$03.database.setTransactionSuccessful();
                    } finally {
                        this$03.database.endTransaction();
                    }
                    return Single.just(itemUpdating);
                } else {
                    return Single.error(error);
                }
            default:
                ShoppingListViewModel this$04 = (ShoppingListViewModel) this.first;
                ShoppingListItem shoppingListItem = (ShoppingListItem) this.second;
                Long listId = (Long) it;
                // The emitted list id and the captured item go straight to the repository, whose
                // result is returned as is.
                return this$04.itemRepository.createItem(listId, shoppingListItem);
        }
    }

    public ShoppingListFunction(Object dataTaken, Object paging, int kind) {
        this.kind = kind;
        this.first = dataTaken;
        this.second = paging;
    }
}
