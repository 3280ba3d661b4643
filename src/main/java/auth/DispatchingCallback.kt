/*
 * Implements several callback interfaces from RxJava, Material Dialogs, AndroidX activity results
 * and the app's item adapter in one class, so one instance can be handed to any of those APIs. The
 * constructor's target is the object each behaviour acts on, and kind selects the branch inside
 * accept, apply and onActivityResult. onItemSelected and onClick ignore kind. Each branch casts
 * target and the incoming value to the types it expects, so a mismatched pair fails with
 * ClassCastException at call time. The apply branches return either a plain value or a deferred Rx
 * source, depending on the kind.
 */
package auth

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.q0_2
import app.appointments.provider.AppointmentNotificationSettingsMapper
import appointments.AppointmentNotificationSettingsRepository
import authstate.AuthState
import app.order.BrandOrderWithItems
import callbacks.DispatchingFunction
import cart.OrderRepository
import co.torravel.nutrium.conversation.ConversationDao
import co.torravel.nutrium.conversation.worker.SyncPatientConversationsWorker
import co.torravel.nutrium.enums.UnitOfMeasurement
import co.torravel.nutrium.fitness.exceptions.ActivityRecognitionNoGrantedException
import co.torravel.nutrium.privavex.network.SyncFoodDiariesRequest
import co.torravel.nutrium.privavex.network.SyncPrivaVexRequest
import co.torravel.nutrium.fooddiarymeal.network.SyncPrivaVexMealRequest
import co.torravel.nutrium.fooddiarymeal.view.UpdatePrivaVexMealActivity
import co.torravel.nutrium.fooddiarymealcomponent.network.SyncPrivaVexBelteDorRequest
import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypeDetailsViewModel
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesActivity
import co.torravel.nutrium.physicalactivity.view.PhysicalActivityRecordActivity
import co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivityRecordViewModel
import co.torravel.nutrium.lanbero.view.LanbeRoCheckoutFragment
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoAddressViewModel
import co.torravel.nutrium.recipe.network.RecipeAttributes
import co.torravel.nutrium.recipecomponent.network.RecipeComponentAttributes
import co.torravel.nutrium.util.restclient.response.RestElement
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function as RxFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import app.privavex.PrivaVexEntity
import app.dispatch2.FunctionDispatcher
import app.callback.NumericHelper
import app.event.Event
import app.event.EventObserver
import app.filters.BrandStatusPredicate
import fitness.FitnessHolder
import fitness.FitnessPolicy
import privavex.data.PrivaVexRepositoryImpl
import privavex.data.SyncPrefsCallable as PrivaVexTask
import app.goal.query.GoalRepositoryImpl
import grouping.GroupEntryMapper
import grouping.GroupKeyFunction
import grouping.GroupSortKey
import grouping.GroupedPagingSource
import holders.SomeRecipeHolder
import holders.ValuePair
import measurement2.MeasurementRepositoryImpl
import notifications.NotificationTaskHandler
import androidx.paging.PagingSource
import physicalactivity.PhysicalActivityRepositoryImpl
import preparationstep.PreparationStepEntity
import queries.MeasurementQuery
import app.recipe.model.RecipeEntity
import app.recipechoice.RecipeChoiceEntity
import app.recipecomponentchoice.RecipeComponentChoiceEntity
import recipes.RecipeRestMapper
import app.model.EntityRecord
import app.conversation2.ConversationRepositoryImpl
import app.conversation2.FieldGetter
import app.conversation2.FilterPredicate
import app.conversation2.SameOwnerMarker
import app.conversation2.SelectorFunction
import app.conversation2.ValueFunction
import selection.ItemAdapter
import status.StatusUpdate
import suppliers.DiaryListSupplier
import pridavel.MultiTaskHandler
import hq.SearchUtils
import app.mapping.DeferredTasks
import java.util.Arrays
import java.util.Comparator
import java.util.function.Function
import java.util.stream.Collectors

/**
 * Shared callback that runs one of several behaviours, chosen by [kind], on [target].
 */
class DispatchingCallback(val target: Any, val kind: Int) : RxFunction<Any, Any>, MaterialDialog.SingleButtonCallback, ItemAdapter.ClickDispatcher, ActivityResultCallback<Any?>, Consumer<Any> {
    /**
     * Kinds 0 to 3 each have their own branch. Every other kind, including negative ones, expects
     * a LanbeRoAddressViewModel target and a Throwable value.
     */
    override fun accept(p0: Any) {
        when (kind) {
            0 -> (target as MutableLiveData<StatusUpdate>).postValue(p0 as StatusUpdate)
            1 -> MeasurementTypeDetailsViewModel.onError(target as MeasurementTypeDetailsViewModel, p0 as Throwable)
            2 -> (target as PatientDashboardWidgetsViewModel).handleError(p0 as Throwable)
            // Posts the new unit to the observable selection first, then writes the same unit
            // straight onto the record, so the LiveData and the record agree once this returns.
            3 -> {
                (target as PhysicalActivityRecordViewModel).selectedUnit.postValue(p0 as UnitOfMeasurement)
                target.record.unit = p0
            }
            else -> {
                target as LanbeRoAddressViewModel
                // Hands the error and the view model's errorEvent to NumericHelper.postError
                // rather than posting it here.
                NumericHelper.postError(p0 as Throwable, target.errorEvent)
            }
        }
    }

    /**
     * Kinds not matched below (such as 5, 9, 11, 12 and 14, or anything above 15) fall through to
     * the recipe-mapping branch at the end.
     */
    override fun apply(obj: Any): Any {
        when (kind) {
            0 -> {
                target as AuthServiceRepositoryHolder
                // Only checks that the emitted value is an AuthState. Its contents are not used,
                // and the result is whatever authService.request() returns.
                obj as AuthState
                return target.authService.request()
            }

            1 -> {
                target as ConversationRepositoryImpl
                val items = obj as List<Any?>
                val session = target.daoSession
                val database = session.database.rawDatabase as SQLiteDatabase
                val conversationDao = session.conversationDao
                val messageDao = session.messageDao
                val queryBuilder = conversationDao.queryBuilder()
                // Loads only the stored conversations already marked as read, so the marker step
                // below can touch only those rows.
                queryBuilder.where(ConversationDao.Properties.IsRead.eq(true))
                val list = queryBuilder.list()
                // Keys incoming items with SelectorFunction.ORDER_TO_CART_ITEM. Collectors.toMap
                // throws IllegalStateException if two items give the same key, and
                // NullPointerException if an item is null.
                val conversationsMap = items.stream()
                    .collect(Collectors.toMap(SelectorFunction.ORDER_TO_CART_ITEM, Function.identity()))
                // Each stored read row that FilterPredicate accepts is passed to SameOwnerMarker
                // together with the map. This happens before the inserts below replace those rows.
                list.stream().filter(FilterPredicate(conversationsMap, 0)).forEach(SameOwnerMarker(conversationsMap))
                // Both inserts share one transaction. If either throws, endTransaction in the
                // finally runs without setTransactionSuccessful, so neither the conversations nor
                // the messages are kept.
                database.beginTransaction()
                try {
                    conversationDao.insertOrReplaceInTx(items)
                    // Derives one message-table row per conversation through
                    // FieldGetter.CONVERSATION_GROUP_RESPONSE.
                    messageDao.insertOrReplaceInTx(items.stream().map(FieldGetter.CONVERSATION_GROUP_RESPONSE).collect(Collectors.toList()))
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return items
            }

            2 -> {
                target as SyncPatientConversationsWorker
                val tasks = DeferredTasks(target, 0)
                // The incoming value is ignored. DeferredTasks runs only when the returned Single
                // is subscribed, not when apply is called.
                return Single.fromCallable(tasks)
            }

            3 -> {
                target as FitnessHolder
                val windowInMillis = obj as Long
                // fromCallable defers the provider query until subscription. The later
                // subscribeOn(Schedulers.io()) moves that query and the first two maps onto the io
                // scheduler.
                val usageStatsList = Single.fromCallable { target.provider.query(target.request) }
                val mapped = usageStatsList.map(FunctionDispatcher.MODE_1)
                val map = mapped.map(WorkerFunctions.sessionListMapper).subscribeOn(Schedulers.io())
                // filter turns the Single into a Maybe. When FitnessPolicy rejects the list, the
                // chain completes empty and neither handler runs.
                val obs = map.filter(FitnessPolicy.INSTANCE)
                val obs2 = obs.map(ValueFunction.LIST_VALUE)
                val handler = NotificationTaskHandler(target, 3)
                // ignoreElement drops the value and onErrorComplete turns any failure into normal
                // completion, so subscribers only ever see completion.
                return obs2.map(handler).flatMap(MultiTaskHandler(target, windowInMillis, 0) as RxFunction<Any?, MaybeSource<Any>>).ignoreElement().onErrorComplete()
            }

            4 -> {
                target as PrivaVexRepositoryImpl
                obj as List<PrivaVexEntity>
                // Builds the whole request tree eagerly, while apply runs. Only the PrivaVexTask
                // below is deferred.
                return obj.map { entity ->
                    if (entity.dirty) {
                        // A dirty entity becomes a Deleted request. That needs a non-null
                        // remoteId, and the !! throws NullPointerException if it is missing.
                        SyncPrivaVexRequest.Deleted(entity.remoteId!!, entity.uuid)
                    } else SyncPrivaVexRequest.NewOrUpdate(
                        entity.remoteId,
                        entity.uuid,
                        entity.mealPlanVersionId,
                        entity.date?.let(q0_2::A),
                        entity.getPrivaVexMeals(true).map { meal ->
                            if (meal.isSkipped) {
                                val remoteId = meal.serverId
                                // Skipped meals are sent as Deleted by server id, with the same
                                // non-null requirement as the entity case.
                                SyncPrivaVexMealRequest.Deleted(remoteId!!, meal.uuid)
                            } else SyncPrivaVexMealRequest.NewOrUpdate(
                                meal.serverId,
                                meal.uuid,
                                meal.mealId,
                                meal.text,
                                meal.hour,
                                meal.minutes,
                                meal.mealTypeId,
                                meal.getPrivaVexMealComponents(true).map { component ->
                                    if (component.wasDeleted) {
                                        val remoteId = component.remoteId
                                        // A component flagged wasDeleted is sent as Deleted and
                                        // needs a non-null remoteId. Otherwise it becomes a
                                        // NewOrUpdate with its optional choice.
                                        SyncPrivaVexBelteDorRequest.Deleted(remoteId!!, component.uuid)
                                    } else SyncPrivaVexBelteDorRequest.NewOrUpdate(
                                        component.remoteId,
                                        component.uuid,
                                        component.belteDorId,
                                        component.getBelteDorChoice()?.let { entity ->
                                            SyncPrivaVexBelteDorRequest.NewOrUpdate.BelteDorChoiceRequest(
                                                entity.remoteId,
                                                entity.isMeasuredWithCommonMeasure,
                                                entity.quantity,
                                                entity.weight,
                                                entity.foodId,
                                                entity.commonMeasureId?.takeIf { entity.isMeasuredWithCommonMeasure }
                                            )
                                        }
                                    )
                                }
                            )
                        }
                    )
                }.let {
                    // Runs the PrivaVexTask on the io scheduler when subscribed. If it succeeds,
                    // DiaryListSupplier builds the Single's value from the mapped list.
                    val source = Completable.fromCallable(PrivaVexTask(target, 0)).subscribeOn(Schedulers.io())
                    // If the task fails, the error is replaced by a SyncFoodDiariesRequest with a
                    // null first argument and the same mapped list, so the Single still emits.
                    source.toSingle(DiaryListSupplier(it, 1)).onErrorReturnItem(SyncFoodDiariesRequest(null, it))
                }
            }

            6 -> {
                target as GoalRepositoryImpl
                obj as MutableList<Any?>
                // Mutates and returns the caller's own list. After this runs, it holds only the
                // items that BrandStatusPredicate did not remove.
                return obj.apply {
                    val session = target.userStore
                    (session.database.rawDatabase as SQLiteDatabase).beginTransaction()
                    try {
                        // Clears the whole goal table and then inserts the filtered list inside
                        // one transaction. A failure in any step ends the transaction without
                        // success, so the old goals stay.
                        session.goalDao.deleteAll()
                        removeIf(BrandStatusPredicate(target, 1))
                        session.goalDao.insertOrReplaceInTx(this)
                        (session.database.rawDatabase as SQLiteDatabase).setTransactionSuccessful()
                    } finally {
                        (session.database.rawDatabase as SQLiteDatabase).endTransaction()
                    }
                }
            }

            7 -> {
                target as MeasurementRepositoryImpl
                obj as MeasurementQuery
                // Delegates directly. The result type is whatever upsertMeasurement returns.
                return target.upsertMeasurement(obj)
            }

            8 -> {
                target as GroupedPagingSource
                val list = obj as List<Any?>
                // groupingBy builds an unordered map from GroupKeyFunction keys to lists, so the
                // order of the groups only becomes meaningful after the sort below.
                val grouped = list.stream().collect(Collectors.groupingBy(GroupKeyFunction.INSTANCE)) as Map<*, *>
                val sorted = grouped.entries.stream()
                    .map(GroupEntryMapper.INSTANCE)
                    .sorted(Comparator.comparing(GroupSortKey.INSTANCE))
                    .collect(Collectors.toList())
                // Both adjacent keys are null, so the paging library treats this as the only page.
                // An empty input gives an empty page.
                return PagingSource.LoadResult.Page(sorted, null, null)
            }

            10 -> {
                target as PhysicalActivityRepositoryImpl
                // A false flag short-circuits to false without touching the database.
                return (obj as Boolean)
                    .let {
                        if (it) {
                            val physicalActivityDao = target.dao.physicalActivityDao
                            // Returns true when at least one stored activity has a non-null
                            // NAME_IN_DE column. LIMIT 1 stops the query at the first match.
                            physicalActivityDao.queryRaw(
                                "WHERE NAME_IN_DE IS NOT NULL LIMIT 1"
                            ).isNotEmpty()
                        } else false
                    }
            }

            13 -> {
                target as OrderRepository
                obj as BrandOrderWithItems
                return target.loadOrderDetails(obj)
            }

            15 -> {
                target as AppointmentNotificationSettingsRepository
                obj as List<Any?>
                // Fetches remote settings and maps each response through the dispatching function
                // with kind 10 on the same repository.
                val settings = target.api.fetch().map(DispatchingFunction(target, 10))
                // The incoming list is captured by the mapper, which turns each fetched result
                // into a Completable. The returned Completable finishes once that inner work
                // completes.
                return settings.flatMapCompletable(AppointmentNotificationSettingsMapper(target, obj) as RxFunction<Any, CompletableSource>)
            }

            else -> {
                target as RecipeRestMapper
                obj as List<RestElement<*, *>>
                return obj.map { restElement ->
                    val recipe = restElement.getModel(RecipeEntity::class.java) as RecipeEntity
                    val recipeComponents = (restElement.getAttributes() as RecipeAttributes).recipeComponents
                    val recipeId = recipe.id.toLong()
                    val recipeComponentsWithComponentChoices = recipeComponents.map { providedComponent ->
                        val recipeComponent = providedComponent.getModel(RecipeChoiceEntity::class.java) as RecipeChoiceEntity
                        // Each component's revision field is set to the parent recipe's id.
                        recipeComponent.revision = recipeId
                        val componentChoices = (providedComponent.getAttributes() as RecipeComponentAttributes).recipeComponentChoices
                        val recipeComponentChoices = componentChoices.map { externalComponent ->
                            val component = externalComponent.getModel(RecipeComponentChoiceEntity::class.java) as RecipeComponentChoiceEntity
                            // Links every choice to the component it came from through the
                            // component's id.
                            component.recipeComponentId = recipeComponent.id.toLong()
                            component
                        }
                        recipeComponent to recipeComponentChoices
                    }
                    val recipeComponents2 = recipeComponentsWithComponentChoices.map { pair ->
                        pair.first
                    }
                    // Flattens the choices of all components into one list. For example, two
                    // components with 2 and 3 choices give 2 components and 5 choices in the
                    // ValuePair.
                    val recipeComponentChoices2 = recipeComponentsWithComponentChoices.flatMap { pair ->
                        pair.second
                    }
                    val preparationSteps = (restElement.getAttributes() as RecipeAttributes).preparationSteps
                    val recipeId2 = recipe.id.toLong()
                    // Every preparation step gets the recipe's id.
                    val preparationSteps2 = preparationSteps.map { preparationSteps ->
                        val preparationStep = preparationSteps.getModel(PreparationStepEntity::class.java) as PreparationStepEntity
                        preparationStep.recipeId = recipeId2
                        preparationStep
                    }
                    SomeRecipeHolder(recipe, ValuePair(recipeComponents2, recipeComponentChoices2), preparationSteps2)
                }
            }
        }
    }

    /**
     * Ignores kind. The selected record fills the checkout fragment's address row, with the
     * formatter output as the title and the record's name as the description.
     */
    override fun onItemSelected(argument: Any?) {
        target as LanbeRoCheckoutFragment
        val entity = argument as EntityRecord
        val item = target.formatter.format(entity)
        target.binding.addressRow.setTitle(item)
        target.binding.addressRow.setDescription(entity.name)
    }

    /**
     * Kind 11 expects a permission result as a Boolean. Any other kind expects an ActivityResult
     * from the activity search screen.
     */
    override fun onActivityResult(t: Any?) {

        when (kind) {
            11 -> {
                target as PhysicalActivitiesActivity
                val granted = t as Boolean
                if (granted) target.fitnessViewModel.onPermissionGranted()
                else target.fitnessViewModel.errorEvent.postValue(Event(ActivityRecognitionNoGrantedException()))
            }
            else -> {
                target as PhysicalActivityRecordActivity
                val result = t as ActivityResult
                // Cancelled results, and results with no intent or no extras, leave the record
                // view model unchanged.
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent: Intent? = result.data
                    if (intent != null) {
                        val extras = intent.extras
                        if (extras != null) {
                            val activityIdFromSearch = extras.getString("physical.activities.search.activity.id")
                            // A missing duration extra reads as 0, which the check below treats as
                            // no duration.
                            val repetitions = extras.getLong("physical_activity_record.extra.activity_duration", 0)
                            // The duration is applied only together with a non-blank activity id.
                            // A duration returned without an id is dropped.
                            if (SearchUtils.isNotBlank(activityIdFromSearch)) {
                                target.recordViewModel.selectActivity(activityIdFromSearch)
                                if (repetitions > 0) {
                                    // Narrows the Long extra to Int before passing it to
                                    // setDuration.
                                    target.recordViewModel.setDuration(repetitions.toInt())
                                }
                            }
                        }

                    }
                }
            }
        }

    }

    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        // Ignores the dialog, the pressed action and kind. Any button routed here confirms through
        // UpdatePrivaVexMealActivity.onDialogConfirmed.
        UpdatePrivaVexMealActivity.onDialogConfirmed(target as UpdatePrivaVexMealActivity)
    }

}
