/*
 * Keeps the patient's shopping lists in step between the remote list service and the local
 * greenDAO tables. Most remote operations share mapListResponse, which maps and saves the response
 * and wraps it as a ShoppingListResult. They then attach resume functions that decide what a
 * failure becomes, and the three error tests classify failures. duplicateList and fetchIndex run
 * loadLocalList first, and the remote call starts only once it completes. Local deletes of a list,
 * its items and its remote key share one transaction in deleteLocalListById.
 */
package shoppinglistrepository;

import android.database.sqlite.SQLiteDatabase;

import appointments.SwitchConsumer;
import auth.ActionDispatcher;
import auth.DashboardFunctions;
import app.avatardialog.CallbackDispatcher;
import app.background.CallableTask;
import app.callbacks5.BelteDorPredicate;
import app.callbacks5.MealPlanSyncConsumer;
import app.callbacks5.MealPlanVersionPredicate;
import io.reactivex.rxjava3.core.Maybe;

import co.torravel.nutrium.shoppinglist.ShoppingListDao;
import co.torravel.nutrium.shoppinglist.network.CreateShoppingListRequest;
import co.torravel.nutrium.shoppinglist.network.ShoppingListParser;
import co.torravel.nutrium.shoppinglist.network.ShoppingListResponse;
import co.torravel.nutrium.shoppinglist.network.ShoppingListService;
import co.torravel.nutrium.shoppinglist.network.UpdateShoppingListRequest;
import co.torravel.nutrium.util.restclient.RetrofitException;

import app.dao2.DaoSession;
import app.diary.DataFunctions;
import duplication.DuplicateListFallback;
import app.dao.entity.DietEntry;
import app.dao.entity.ShoppingListItem;
import errorhandling.TypedListFallback;
import fallbacks.CreateListFallback;
import app.conversation2.FilterPredicate;
import privavex.data.MealPredicate;

import io.reactivex.rxjava3.internal.operators.single.SingleMap;

import io.reactivex.rxjava3.exceptions.CompositeException;

import java.util.stream.Collectors;

import app.notification.mapping.AppointmentFlowFunction;
import model.ShoppingListIndex;
import notifications.DispatchingFunction;
import paging.DateKeyExtractor;
import app.repository.ShoppingListMapper;
import responses.ResponseIdFunctions;
import app.service.PatientStore;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.single.SingleResumeNext;
import io.reactivex.rxjava3.schedulers.Schedulers;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public final class ShoppingListRepositoryImpl implements ShoppingListRepository {
    public final DaoSession daoSession;
    public final SQLiteDatabase database;
    public final ShoppingListService service;
    /**
     * Supplies the current patient for getList; the other methods take the user id as an argument.
     */
    public final PatientStore userSession;

    public ShoppingListRepositoryImpl(ShoppingListService shoppingListService, DaoSession daoSession, SQLiteDatabase sQLiteDatabase, PatientStore userSession) {
        this.service = shoppingListService;
        this.daoSession = daoSession;
        this.database = sQLiteDatabase;
        this.userSession = userSession;
    }

    /**
     * Builds the shared response chain: the shiftTimeMapper stage, the save dispatcher, a hop to
     * the single scheduler, a second dispatcher and finally the result wrapper. Only the stages
     * after the hop run on the single thread. The first two run wherever the response arrives.
     */
    public static Single mapListResponse(ShoppingListRepositoryImpl shoppingListRepositoryImpl, Single observable) {
        ShoppingListMapper shiftTimeMapper = ShoppingListMapper.shiftTimeMapper;
        SingleMap shifted = new SingleMap<>(observable, shiftTimeMapper);
        CallbackDispatcher saveDispatcher = new CallbackDispatcher(shoppingListRepositoryImpl, 8);
        Single saved = new SingleMap<>(shifted, saveDispatcher).observeOn(Schedulers.single());
        ActionDispatcher actionDispatcher = new ActionDispatcher(shoppingListRepositoryImpl, 15);
        SingleMap dispatched = new SingleMap<>(saved, actionDispatcher);
        DataFunctions resultWrapper = DataFunctions.resultWrapper;
        return new SingleMap<>(dispatched, resultWrapper);
    }

    /**
     * Recovers only from network failures, which it reports as DeletionResult(true). Any other
     * error, including a 404, stays an error.
     */
    public static Single recoverFromNetworkError(ShoppingListRepositoryImpl shoppingListRepositoryImpl, Throwable th2) {
        return shoppingListRepositoryImpl.isNetworkError(th2) ? Single.just(new ShoppingListResult.DeletionResult(true)) : Single.error(th2);
    }

    /**
     * Removes a list's items, its remote key row and the list row in one transaction. If any
     * delete throws, endTransaction runs without setTransactionSuccessful, and all three are
     * rolled back.
     */
    public final void deleteLocalListById(long shoppingListId) {
        this.database.beginTransaction();
        try {
            this.daoSession.shoppingListItemDao.deleteByShoppingListId(shoppingListId);
            this.daoSession.remoteShoppingListKeyDao.deleteByKeyInTx(new Long[]{shoppingListId});
            this.daoSession.shoppingListDao.deleteByKeyInTx(new Long[]{shoppingListId});
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Uses the same test as the item repository, except that the parts of a CompositeException are
     * checked by a MealPredicate.
     */
    public final boolean isNetworkError(Throwable th2) {
        if (th2 instanceof IOException) {
            return true;
        }
        if ((th2 instanceof RetrofitException) && ((RetrofitException) th2).kind == RetrofitException.Kind.NETWORK) {
            return true;
        }
        return (th2 instanceof CompositeException) && ((CompositeException) th2).getExceptions().stream().anyMatch(new MealPredicate(this, 1));
    }

    /**
     * Detects HTTP 404 responses, so any other status or a network failure gives false. The parts
     * of a composite are checked by MealPlanVersionPredicate.
     */
    public final boolean isNotFound(Throwable th2) {
        if ((th2 instanceof RetrofitException) && ((RetrofitException) th2).kind == RetrofitException.Kind.HTTP && ((RetrofitException) th2).response.code() == 404) {
            return true;
        }
        return (th2 instanceof CompositeException) && ((CompositeException) th2).getExceptions().stream().anyMatch(new MealPlanVersionPredicate(this, 1));
    }

    /**
     * Detects HTTP 422 responses, checking the parts of a CompositeException with a
     * FilterPredicate.
     */
    public final boolean isValidationError(Throwable th2) {
        if ((th2 instanceof RetrofitException) && ((RetrofitException) th2).kind == RetrofitException.Kind.HTTP && ((RetrofitException) th2).response.code() == 422) {
            return true;
        }
        return (th2 instanceof CompositeException) && ((CompositeException) th2).getExceptions().stream().anyMatch(new FilterPredicate(this, 2));
    }

    public final Completable loadLocalList(long userId) {
        // The mapped list is kept only when it is non-empty, and LocalListAction then runs for the
        // user. An empty list completes at once without the action. An error from the callable
        // fails this Completable and anything chained after it.
        return Single.fromCallable(new CallableTask(this, 4)).map(DashboardFunctions.defaultListMapper).filter(lists -> !((List) lists).isEmpty()).flatMapCompletable(new LocalListAction(this, userId));
    }

    /**
     * Upserts the parsed list. When the parser has items, each goes to MealPlanSyncConsumer, and
     * the stored items that MissingKeyPredicate keeps against the parsed items' keys are deleted.
     * A null item list leaves the stored items as they are.
     */
    public final DietEntry saveParsedList(ShoppingListParser shoppingListParser) {
        DietEntry shoppingList = shoppingListParser.getShoppingList();
        List<ShoppingListItem> shoppingListItems = shoppingListParser.getShoppingListItems();
        this.daoSession.shoppingListDao.insertOrReplaceInTx(new DietEntry[]{shoppingList});
        if (shoppingListItems != null) {
            shoppingListItems.forEach(new MealPlanSyncConsumer(this, 1));
            List keys = (List) shoppingListItems.stream().map(DateKeyExtractor.TIMESTAMP_OF).collect(Collectors.toList());
            List ids = (List) this.daoSession.shoppingListItemDao.findByShoppingListId(shoppingList.id).stream().filter(new MissingKeyPredicate(keys)).collect(Collectors.toList());
            // deleteInTx removes every selected row in one transaction, and an empty selection
            // deletes nothing.
            this.daoSession.shoppingListItemDao.deleteInTx(ids);
        }
        return shoppingList;
    }

    public final void deleteLocalList(DietEntry list) {
        deleteLocalListById(list.id);
    }

    /**
     * Deletes the stored lists in the time span of the given responses that BelteDorPredicate
     * selects against the response ids, after passing each to SwitchConsumer. The responses must
     * be non-empty, because max and min throw NoSuchElementException on an empty list.
     */
    public final void replaceLocalLists(List<ShoppingListResponse> shoppingListResponses, boolean unboundedAbove, boolean unboundedBelow) {
        long asLong = shoppingListResponses.stream().mapToLong(ShoppingListCreatedAtMillisMax.INSTANCE).max().orElseThrow(NoSuchElementException::new);
        long asLong2 = shoppingListResponses.stream().mapToLong(ShoppingListCreatedAtMillisMin.INSTANCE).min().orElseThrow(NoSuchElementException::new);
        List<Long> ids = (List) shoppingListResponses.stream().map(ResponseIdFunctions.ID_OF).collect(Collectors.toList());
        ShoppingListDao shoppingListDao = this.daoSession.shoppingListDao;
        // Example: responses created at 1000 and 5000 ms, with both flags false, query createdAt
        // >= 1000 and < 5000. unboundedBelow drops the lower bound and unboundedAbove drops the
        // upper one, so both true selects every stored list.
        Date date = unboundedBelow ? null : new Date(asLong2);
        Date date2 = unboundedAbove ? null : new Date(asLong);
        QueryBuilder queryBuilder = shoppingListDao.queryBuilder();
        if (date != null) {
            queryBuilder.where(ShoppingListDao.Properties.CreatedAt.ge(date), new WhereCondition[0]);
        }
        if (date2 != null) {
            // The upper bound is exclusive, so a stored list created exactly at the newest
            // response time falls outside the query.
            queryBuilder.where(ShoppingListDao.Properties.CreatedAt.lt(date2), new WhereCondition[0]);
        }
        List ids2 = (List) queryBuilder.build().list().stream().filter(new BelteDorPredicate(ids, 1)).collect(Collectors.toList());
        ids2.forEach(new SwitchConsumer(this, 1));
        this.daoSession.shoppingListDao.deleteInTx(ids2);
    }

    @Override
    public final Single<ShoppingListResult> getLocalList(long listId) {
        // No scheduler is set, so the load runs on the subscribing thread.
        return Single.fromCallable(new LocalShoppingListLoader(this, listId));
    }

    @Override
    public final Single<ShoppingListResult> getList(long userId) {
        // The current patient must exist: an empty patient Maybe becomes a NoSuchElementException,
        // which reaches GetListFallback like a remote error. The argument is sent as the second
        // id, beside the patient's id.
        return this.userSession.currentPatient().toSingle().map(patient -> this.service.get(patient.id, userId)).flatMap(observable -> mapListResponse(this, observable)).onErrorResumeNext(new GetListFallback(this, userId));
    }

    @Override
    public final Single<ShoppingListResult> createList(long userId, String name) {
        // The remote create runs on the io scheduler, and a failure anywhere in the request or the
        // save chain goes to CreateListFallback.
        Single mapListResponse = mapListResponse(this, this.service.create(userId, new CreateShoppingListRequest(name)).subscribeOn(Schedulers.io()));
        Objects.requireNonNull(mapListResponse, "source is null");
        CreateListFallback fallback = new CreateListFallback(this, 11);
        return new SingleResumeNext<>(mapListResponse, fallback);
    }

    @Override
    public final Single<ShoppingListResult> createListOfType(long userId, String name, int i10) {
        // Works like createList, but sends the type value in the request and uses
        // TypedListFallback.
        Single mapListResponse = mapListResponse(this, this.service.create(userId, new CreateShoppingListRequest(name, i10)).subscribeOn(Schedulers.io()));
        Objects.requireNonNull(mapListResponse, "source is null");
        TypedListFallback fallback = new TypedListFallback(this, 10);
        return new SingleResumeNext<>(mapListResponse, fallback);
    }

    @Override
    public final Single<ShoppingListResult> duplicateList(long userId, long listId) {
        // The remote duplicate is subscribed only after loadLocalList completes, and both run on
        // the io scheduler.
        Single mapListResponse = mapListResponse(this, loadLocalList(userId).andThen(this.service.duplicate(userId, listId)).subscribeOn(Schedulers.io()));
        Objects.requireNonNull(mapListResponse, "source is null");
        DispatchingFunction dispatchingFunction = new DispatchingFunction(this, 14);
        SingleResumeNext recovered = new SingleResumeNext<>(mapListResponse, dispatchingFunction);
        DuplicateListFallback fallback = new DuplicateListFallback(this, listId, 3);
        // There are two resume layers. The dispatching function sees the first error, and
        // DuplicateListFallback sees any error that the first layer emits or passes on.
        return new SingleResumeNext<>(recovered, fallback);
    }

    @Override
    public final Single<ShoppingListResult> renameList(long userId, long listId, String name) {
        Single mapListResponse = mapListResponse(this, this.service.update(userId, listId, new UpdateShoppingListRequest(name)).subscribeOn(Schedulers.io()));
        Objects.requireNonNull(mapListResponse, "source is null");
        AppointmentFlowFunction appointmentFlowFunction = new AppointmentFlowFunction(this, listId, name, 1);
        // Failures go to a resume function that holds the list id and the new name.
        return new SingleResumeNext<>(mapListResponse, appointmentFlowFunction);
    }

    @Override
    public final Single<ShoppingListResult> deleteList(long userId, long listId) {
        // No scheduler is set here. A success is mapped by DeleteResultFunction, and errors go to
        // DeleteListFallback with the list id.
        return this.service.delete(userId, listId).map(new DeleteResultFunction(this)).onErrorResumeNext(new DeleteListFallback(this, listId));
    }

    @Override
    public final Single<ShoppingListIndex> fetchIndex(long userId, int page, int perPage, boolean loadMoreItems) {
        // The index Single is built here but subscribed only after loadLocalList completes. The
        // callback maps its response using the loadMoreItems flag.
        Single indexResponse = this.service.index(userId, page, perPage);
        DeviceRemovalCallback callback = new DeviceRemovalCallback(this, loadMoreItems);
        SingleMap mapped = new SingleMap<>(indexResponse, callback);
        // subscribeOn covers both the local load and the index request.
        return loadLocalList(userId).andThen(mapped).subscribeOn(Schedulers.io());
    }
}
