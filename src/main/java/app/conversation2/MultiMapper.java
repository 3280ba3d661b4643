/*
 * Bundles many small RxJava, Firebase and predicate callbacks into one class. The kind fixed by
 * each static instance picks the branch of the one-argument apply; test, extract and the
 * three-argument apply each serve one use whatever the kind. The branches turn conversation and
 * meal plan results into values, log errors, total water intake per day, map lists and maps, and
 * read one long from a cursor. Every branch casts its input, so an instance must only receive the
 * type its branch expects.
 */
package app.conversation2;

import android.content.Context;
import android.database.Cursor;

import androidx.work.ListenableWorker;

import app.conversation.Conversation;

import cart.OrderRepository;

import co.torravel.nutrium.conversation.network.SingleConversationResponse;
import co.torravel.nutrium.order.network.request.OrderAddressRequest;
import co.torravel.nutrium.order.network.request.OrderRequest;
import co.torravel.nutrium.order.network.request.SingleOrderRequest;
import co.torravel.nutrium.util.restclient.RetrofitException;

import com.google.firebase.platforminfo.LibraryVersionComponent;

import entity.BaseEntity;

import entrymapping.EntryMapper;


import java.util.stream.Collectors;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import keymapping.KeyGetter;

import listmapping.ListElementMapper;

import mealplan.MealPlan;

import androidx.paging.RemoteMediator;

import status.StatusList;

public final class MultiMapper implements io.reactivex.rxjava3.functions.Function, io.reactivex.rxjava3.functions.Function3, io.reactivex.rxjava3.functions.Predicate, uf.p_2.a_2, LibraryVersionComponent.VersionExtractor {
    public static final MultiMapper CONVERSATION_GROUP_RESPONSE = new MultiMapper(0);

    public static final MultiMapper PRESENCE_WORKER_ACTION = new MultiMapper(1);

    public static final MultiMapper DISTINCT_BY_ID = new MultiMapper(2);
    public static final MultiMapper MOST_RECENT = new MultiMapper(3);
    public static final MultiMapper errorResult = new MultiMapper(4);
    public static final MultiMapper LIST_COLLECTOR = new MultiMapper(5);
    public static final MultiMapper COMPUTE_TOTALS = new MultiMapper(6);
    public static final MultiMapper MAX = new MultiMapper(7);
    public static final MultiMapper FROM_PAIR = new MultiMapper(8);
    public static final MultiMapper PRESENCE_PREFERENCE = new MultiMapper(9);
    public static final MultiMapper READ_IS_JUST_READ = new MultiMapper(10);
    public static final MultiMapper ERROR_LOGGER = new MultiMapper(11);
    public static final MultiMapper ENABLE_LOGGING_DECORATOR = new MultiMapper(12);
    public static final MultiMapper ORDER_REQUEST_COMBINER = new MultiMapper(13);
    public static final MultiMapper GET_RESULT = new MultiMapper(14);
    public static final MultiMapper BUILD = new MultiMapper(15);
    /** The water intake logs grouped by day (LocalDate to list) as one summed log per day. */
    public static final MultiMapper ENTRY_MAP = new MultiMapper(16);
    /** The water intake goals answer's elements, as the WaterIntakeGoals they describe. */
    public static final MultiMapper ERROR_LOG_RESULT = new MultiMapper(17);
    /** A list passed on as it is (kind 6), as the widget and meal plan chains name it. */
    public static final MultiMapper IDENTITY_LIST_COPY = COMPUTE_TOTALS;
    /** True for a non-empty list (kind 2), as the meal plan version chain names it. */
    public static final MultiMapper NON_EMPTY_LIST = DISTINCT_BY_ID;
    /**
     * Selects the apply branch. Some static names are aliases of the same instance, so one kind
     * can serve several chains.
     */
    public final int kind;

    public MultiMapper(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(final Object o) {
        switch (kind) {
            case 0: {
                final SingleConversationResponse response = (SingleConversationResponse) o;
                // Only the wrapped conversation payload is kept from the single-conversation
                // response.
                return new Conversation(response.getConversation());
            }
            case 1: {
                final Conversation conversation = (Conversation) o;
                // The conversation is not used; every call returns a successful worker result.
                return ListenableWorker.Result.success();
            }
            case 2: {
                final Collection collection = (List) o;
                // Yields Boolean true for a non-empty list and false for an empty one.
                return !collection.isEmpty();
            }
            case 3: {
                // Emits the more recent of the two meal plans, or nothing when both are absent
                final kotlin.Pair pair = (kotlin.Pair) o;
                final BaseEntity attachedMealPlan = (MealPlan) pair.getFirst();
                final BaseEntity attachedMealPlan2 = (MealPlan) pair.getSecond();
                // The second plan wins unless both exist and it was created strictly before the
                // first. With the first created at 10:00 and the second at 09:00, the first is
                // emitted; equal times emit the second.
                if (attachedMealPlan != null && attachedMealPlan2 != null && attachedMealPlan2.createdAt.before(attachedMealPlan.createdAt)) {
                    return io.reactivex.rxjava3.core.Maybe.just(attachedMealPlan);
                }
                if (attachedMealPlan2 != null) {
                    return io.reactivex.rxjava3.core.Maybe.just(attachedMealPlan2);
                }
                if (attachedMealPlan != null) {
                    return io.reactivex.rxjava3.core.Maybe.just(attachedMealPlan);
                }
                return io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty.INSTANCE;
            }
            case 4: {
                final Throwable throwable = (Throwable) o;
                // Network failures carried by a RetrofitException are not recorded, but every
                // other throwable is. Either way the throwable is passed on as a paging mediator
                // error rather than thrown.
                if (!(throwable instanceof RetrofitException) || !((RetrofitException) throwable).isNetworkError()) {
                    logging.Logger.getInstance().recordException(throwable);
                }
                return new RemoteMediator.MediatorResult.Error(throwable);
            }
            case 5: {
                final List list = (List) o;
                // The list is not used; success is returned for any input.
                return ListenableWorker.Result.success();
            }
            case 6: {
                // Kinds 6 and 7 both return the same list object unchanged.
                return (List) o;
            }
            case 7: {
                return (List) o;
            }
            case 10: {
                final Throwable throwable = (Throwable) o;
                // The error is recorded and then re-emitted as a failed Completable, so downstream
                // still sees the failure.
                logging.Logger.getInstance().recordException(throwable);
                return io.reactivex.rxjava3.core.Completable.error(throwable);
            }
            case 11: {
                // Each element goes through ListElementMapper.ELEMENT into a new list, and the
                // input list is not changed.
                return (List) ((List) o).stream().map(ListElementMapper.ELEMENT).collect(Collectors.toList());
            }
            case 12: {
                // Collectors.toMap throws IllegalStateException if two mapped entries end up with
                // the same key.
                return (Map) ((Map) o).entrySet().stream().map(EntryMapper.ENTRY)
                        .collect(Collectors.toMap(KeyGetter.KEY, ValueGetter.VALUE));
            }
            case 16: {
                final Map<Object, List> byDay = (Map<Object, List>) o;
                // A LinkedHashMap keeps the days in the order the input map yields them.
                final Map<Object, entity.WaterIntakeLogEntity> totals = new java.util.LinkedHashMap<>();
                for (final Map.Entry<Object, List> day : byDay.entrySet()) {
                    // A day with logs of 250 and 500 ml totals 750. An empty day list gives a
                    // total of 0 and a null date.
                    float quantity = 0f;
                    java.util.Date date = null;
                    for (final Object log : day.getValue()) {
                        final entity.WaterIntakeLogEntity entry = (entity.WaterIntakeLogEntity) log;
                        quantity += entry.quantityInMilliliters;
                        if (date == null) {
                            date = entry.date;
                        }
                    }
                    // One log per day carrying the day's total, dated like the day's first log.
                    totals.put(day.getKey(), new entity.WaterIntakeLogEntity(quantity, date));
                }
                return totals;
            }
            case 17: {
                // Each element of the answer becomes the WaterIntakeGoal it describes.
                return (List) ((List) o).stream()
                        .map(element -> ((co.torravel.nutrium.util.restclient.response.RestElement) element).getModel(waterintakegoal.WaterIntakeGoal.class))
                        .collect(Collectors.toList());
            }
            default: {
                final Cursor cursor = (Cursor) o;
                final jf.b_2 encoding = uf.p_2.G1;
                // Reads column 0 of the next row as a Long, or returns null when the cursor has no
                // further row. The cursor moves forward one row and is not closed here.
                return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
            }
        }
    }

    @Override
    public final boolean test(final Object o) {
        // Keeps every item that is not an EmptyTextItem. Only an EmptyTextItem can be rejected,
        // depending on a check of its text.
        final StatusList.StatusListItem item = (StatusList.StatusListItem) o;
        return !(item instanceof StatusList.StatusListItem.EmptyTextItem) || !wo.m_2.A0(((StatusList.StatusListItem.EmptyTextItem) item).text);
    }

    @Override
    public final String extract(final Object o) {
        // The app's target SDK, as Firebase's "android-target-sdk" version component reports it.
        return String.valueOf(((Context) o).getApplicationInfo().targetSdkVersion);
    }

    @Override
    public final Object apply(final Object o, final Object o2, final Object o3) {
        // Combines the item list and the two address requests into one order request, passing them
        // in OrderRequest's parameter order.
        final List list = (List) o;
        final OrderAddressRequest request = (OrderAddressRequest) o2;
        final OrderAddressRequest request2 = (OrderAddressRequest) o3;
        final int noErrorCode = OrderRepository.NO_ERROR_CODE;
        return new SingleOrderRequest(new OrderRequest(list, request, request2));
    }
}
