/*
 * Routes many unrelated RxJava, event, toolbar, navigation and card-input callbacks through one
 * object. Each interface method casts owner to the type its call site expects, and apply(o) and
 * onEvent also pick a body by tag. The single-argument apply covers error mapping, user-trait
 * lookup, table rewrites inside transactions, day-data loading and paging results. Tag 9 reuses
 * tag 8 by building new dispatchers for three dates. The other methods ignore tag, and a
 * mismatched owner or argument fails with ClassCastException at the cast.
 */
@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package s4

import android.database.sqlite.SQLiteDatabase
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.viewModelScope
import co.torravel.ikarian.R
import co.torravel.nutrium.account.exceptions.UnauthorizedEmailAndPasswordException
import co.torravel.nutrium.dashboard.view.ProfessionalDashboardActivity
import co.torravel.nutrium.enums.MeasurementType
import co.torravel.nutrium.enums.UserType
import co.torravel.nutrium.measurement.worker.HandleLikeOnMeasurementWorker
import co.torravel.nutrium.patient.Patient
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel
import co.torravel.nutrium.productcartitem.ProductCartItem
import co.torravel.nutrium.shoppinglist.network.ShoppingListParser
import co.torravel.nutrium.shoppinglist.view.ShoppingListActivity
import co.torravel.nutrium.util.restclient.response.RestElement
import co.torravel.nutrium.util.restclient.response.RestResponse
import com.stripe.android.paymentsheet.paymentdatacollection.CardDataCollectionFragment
import com.stripe.android.view.CardValidCallback
import shoppinglistrepository.ShoppingListRepositoryImpl
import app.appointment.Appointment
import app.orders.ui.CartScreenState as CartFragment
import app.orders.ui.CartToShippingAddressDirections
import io.reactivex.rxjava3.core.Maybe
import kotlinx.coroutines.launch
import app.model.EntityRecord
import s4.DayDataRepository
import app.dashboard.ModelRefreshAction
import app.dashboard.MealTimeLoader
import java.time.LocalDate
import java.util.stream.Collectors

// One callback object shared by many call sites; [tag] selects which callback body runs.
class ActionDispatcher(val owner: Any, val tag: Int) :
    io.reactivex.rxjava3.functions.Function<Any, Any>, app.event.EventObserver.ResultListener<Any?>, io.reactivex.rxjava3.functions.BiFunction<Any, Any, Any>, io.reactivex.rxjava3.functions.Predicate<Any>,
    Toolbar.OnMenuItemClickListener, androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener, CardValidCallback {

    /**
     * Picks a body by tag; any tag not listed (for example 3, 5, 6 or 12) falls through to the
     * shopping-list branch at the end.
     */
    override fun apply(o: Any): Any {
        when (tag) {
            // Turns an error into a failed Single: errors the owner judges unauthorized become
            // UnauthorizedEmailAndPasswordException, and all others pass through unchanged.
            0 -> { owner as SignInErrorMapper
                val throwable = o as Throwable
                when {
                    owner.isUnauthorized(throwable) -> return io.reactivex.rxjava3.core.Single.error<Any>(UnauthorizedEmailAndPasswordException())
                    else -> return io.reactivex.rxjava3.core.Single.error<Any>(throwable)
                }
            }
            1 -> { owner as app.dispatch2.UserTraitsProvider
                val type = o as UserType
                // Patients get traits from the current patient record, falling back to traits
                // keyed "patient" when no record exists; other user types use their own key.
                val traits = if (type == UserType.PATIENT) {
                    val source = owner.patientSource
                    source.patientDao.findCurrent().map(app.dispatch2.PatientFunctions(source, 0)).defaultIfEmpty(analytics.UserTraits("patient"))
                } else {
                    io.reactivex.rxjava3.core.Single.just(analytics.UserTraits(type.key))
                }
                val store = owner.localStore
                // Zips the traits with a value read from the local store, observed on the IO
                // scheduler; CombineFunctions merges the pair into the result.
                return io.reactivex.rxjava3.core.Single.zip(traits, io.reactivex.rxjava3.core.Single.fromCallable(appointment.repository.StoreCallables(store, 3)).observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()), app.dispatch2.CombineFunctions(owner, 0))
            }
            2 -> {
                val rest = o as RestResponse<*>
                // Assumes the response data is a single RestElement; any other payload shape fails
                // this cast.
                val element = rest.data as RestElement<*, *>
                return element.getModel(Appointment::class.java) as Appointment
            }
            4 -> { owner as app.repository.ItemCacheWriter
                val list = o as List<*>
                return owner.daoSession.run {
                    val db = database as SQLiteDatabase
                    val dao = itemDao
                    // The delete and insert share one transaction, so a failed insert rolls back
                    // and keeps the old rows; the list is returned only after the transaction is
                    // marked successful.
                    db.beginTransaction()
                    try {
                        dao.deleteAll()
                        dao.insertAll(list)
                        db.setTransactionSuccessful()
                        list
                    } finally {
                        db.endTransaction()
                    }
                }
            }
            7 -> { owner as caldedex.ChangeNotifier
                val notifyChanges = o as Boolean
                return when {
                    // Only a true flag defers the notifier action; false completes at once without
                    // notifying.
                    notifyChanges -> io.reactivex.rxjava3.core.Completable.fromAction(caldedex.NotifierActions(owner, 0))
                    else -> io.reactivex.rxjava3.core.Completable.complete()
                }
            }
            8 -> { owner as DayDataRepository
                val date = o as LocalDate
                // Fallback source: the loaded day mapped for this date, or an empty list when the
                // loader emits nothing.
                val loaded = owner.dayLoader.load(date).map(app.conversation3.DayFunctions(owner, date, 1)).defaultIfEmpty(emptyList<Any>())
                // Cached data is used only if it passes the DayLookups filter; otherwise the
                // loader path above is subscribed instead.
                val cached = owner.dayCache.load(date).filter(z7.DayLookups(owner, date, 2)).switchIfEmpty(loaded)
                return cached.map(app.dispatch2.CombineFunctions(date, 9))
            }
            9 -> { owner as PatientDashboardWidgetsViewModel
                return with (o as Patient) {
                    when {
                        // With weight registration off, the result is an empty Maybe and nothing
                        // downstream refreshes.
                        weightRegistrationEnabled -> {
                            val repository = owner.dayDataRepository
                            val date = LocalDate.now()
                            // Covers today and the two days before it; concatMapSingle keeps this
                            // order and starts each load only after the previous one completes.
                            val dates = arrayOf(date, date.minusDays(1L), date.minusDays(2L))
                            // Reuses tag 8 on the dashboard's repository, so each date goes
                            // through the cache-then-loader logic.
                            val results = io.reactivex.rxjava3.core.Observable.fromArray(*dates).concatMapSingle { ActionDispatcher(repository, 8).apply(it) as io.reactivex.rxjava3.core.SingleSource<Any> }.toList()
                            val merged = results.map(app.diary.ListFunctions.LIST_MAPPER)
                            val models = merged.flattenAsObservable(app.notifications.IterableFunctions.IDENTITY).concatMapSingle { MealTimeLoader(owner).apply(it) as io.reactivex.rxjava3.core.SingleSource<Any> }.toList()
                            val refreshed = models.map(ModelRefreshAction(owner)).observeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                            // The computation scheduler applies to this filter and its
                            // subscribers; a result failing RESULT_PREDICATE ends as an empty
                            // Maybe.
                            refreshed.filter(app.workers.CommonPredicates.RESULT_PREDICATE)
                        }
                        else -> Maybe.empty<Any>()
                    }
                }
            }
            10 -> { owner as cart.PrescriptionAddressStore
                return with (o as EntityRecord) {
                    when {
                        // A record with an invalid country is replaced by an empty EntityRecord
                        // instead of an error, so downstream always receives a record.
                        owner.isCountryValid(this) -> this
                        else -> EntityRecord()
                    }
                }
            }
            11 -> { owner as paging.DiaryDataSource
                val page = o as k9.PagedResult
                // Listeners are notified on every page received, before the result is built.
                owner.callbacks.forEach { it.onRefresh() }
                // endOfPaginationReached is true only for a short page: 7 items with pageSize 20
                // gives true, and 20 items gives false.
                return androidx.paging.RemoteMediator.MediatorResult.Success(page.items.size >= page.pageSize == false)
            }
            13 -> { owner as jb.AppointmentsSync
                val page = o as appointments.AppointmentsPage
                return when {
                    // An empty page leaves the cache untouched; a non-empty page clears the cache
                    // first, then emits the page.
                    page.items.isEmpty() -> io.reactivex.rxjava3.core.Single.just(page)
                    else -> owner.cache.clear().andThen(io.reactivex.rxjava3.core.Single.just(page))
                }
            }
            else -> { owner as ShoppingListRepositoryImpl
                val parser = o as ShoppingListParser
                var temp: Any?
                val db = owner.database
                // Mapping runs inside a transaction; if mapParsedList throws, the transaction ends
                // without being marked successful and the exception propagates.
                db.beginTransaction()
                try {
                    temp = owner.mapParsedList(parser)
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                return temp
            }
        }
    }

    /**
     * Ignores tag: maps each response element through toMeasurement in response order and keeps
     * only those equal to an entry in the second list.
     */
    override fun apply(o: Any, o1: Any): Any {
        owner as measurement2.MeasurementsRepository
        val response = o as RestResponse<*>
        val list = o1 as List<*>
        return (response.data as List<Any?>).stream().map { owner.toMeasurement(it) }
                .filter { list.contains(it) }.collect(Collectors.toList())
    }

    override fun onEvent(o: Any?) {
        when (tag) {
            // True switches the pager to its first page; false leaves the current page.
            3 -> { owner as ProfessionalDashboardActivity
                val openConversations = (o as Boolean)
                if (openConversations)
                    owner.materialPager.viewPager.setCurrentItem(0)
            }
            else -> { owner as CartFragment
                val products: List<ProductCartItem> = o as List<ProductCartItem>
                // Passes the cart items as an array argument to the shipping-address destination.
                owner.navigationHelper().navigate(owner.requireView(),
                            CartToShippingAddressDirections(products.toTypedArray()))
            }
        }
    }

    /**
     * Forwards card validity changes and the invalid fields to the fragment's static handler.
     */
    override fun onInputChanged(isValid: Boolean, invalidFields: Set<CardValidCallback.Fields>) =
            CardDataCollectionFragment.l(owner as CardDataCollectionFragment, isValid, invalidFields)

    override fun onMenuItemClick(item: MenuItem): Boolean {
        owner as app.teldetec.listener.TeldeTecFragment
        // Only the send item is consumed; any other item id returns false and is left unhandled
        // here.
        if (item.itemId == R.id.menu_send) {
            val vm = owner.viewModel
            val message = vm.comment?.trim()
            val isValid = vm.isCommentValid(message)
            when {
                // Sending needs a positive rating and a trimmed, non-null comment that
                // isCommentValid accepts; a zero rating with a valid comment still goes to
                // rejection.
                vm.rating > 0 && isValid && message != null -> {
                    vm.viewModelScope.launch { vm.onSendStarted() }
                    val disposables = vm.disposables
                    val professional = vm.professionalSource.getCurrent()
                    // Fetches the current professional, sends the review through
                    // flatMapCompletable and delivers completion and errors on the main scheduler.
                    val sending = professional.flatMapCompletable(app.fitness.ReviewSenders(vm, message, 1)).observeOn(vm.schedulers.main())
                    val onComplete = adapters2.ReviewCompletions(vm, 8)
                    val onError = app.teldetec.listener.ReviewErrorHandlers(vm, 0)
                    val observer = io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(onError, onComplete)
                    sending.subscribe(observer)
                    // Adding the observer to the view model's disposables lets clearing them
                    // cancel an in-flight send.
                    disposables.add(observer)
                }
                else -> vm.viewModelScope.launch { vm.onSendRejected(isValid) }
            }
            return true
        }
        return false
    }

    override fun test(o: Any): Boolean {
        owner as HandleLikeOnMeasurementWorker
        val id = o as Long?
        return when {
            // Rejects only an id of exactly -1, and a null id is checked like any other. The
            // worker's measurement type input must then map to a type that is neither null nor
            // UNKNOWN.
            id == null || id != -1L -> {
                val type = MeasurementType.fromCode(owner.inputData.getInt("param_measurement_type_id",
                                                        HandleLikeOnMeasurementWorker.UNSET_TYPE_ID))
                type != null && type != MeasurementType.UNKNOWN
            }
            else -> false
        }
    }

    override fun onNavigateUp(): Boolean {
        owner as ShoppingListActivity
        // Delegates to the activity's static handler and returns its result unchanged.
        return ShoppingListActivity.handleNavigateUp(owner)
    }
}
