package s4

import android.view.View
import androidx.navigation.NavDirections
import app.injection.InjectableFragment
import app.navigation.bridge.NavigationBridge
import app.teldetec.listener.ReviewState
import app.teldetec.listener.createReviewResult
import auth.AccountAuthRepository
import co.torravel.nutrium.enums.UserType
import co.torravel.nutrium.measurement.worker.HandleLikeOnMeasurementWorker
import co.torravel.nutrium.patient.Patient
import co.torravel.nutrium.patient.PatientDao
import co.torravel.nutrium.shoppinglist.network.ShoppingListParser
import co.torravel.nutrium.teldetec.ui.TeldeTecViewModel
import co.torravel.nutrium.util.restclient.response.RestElement
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.update
import measurement.Measurement
import measurement2.MeasurementRepositoryImpl
import shoppinglistrepository.ShoppingListRepositoryImpl

// The names under which ActionDispatcher's cases reach the feature classes they serve.

/** Kind 0: the sign-in error mapping of the account repository. */
typealias SignInErrorMapper = AccountAuthRepository

/** A refused session (HTTP 401, also inside a composite error) counts as an unauthorized sign-in. */
internal fun AccountAuthRepository.isUnauthorized(error: Throwable): Boolean = isSessionExpired(error)

/** The key a user type is tracked under: its label ("patient", "professional", "none"). */
internal val UserType.key: String get() = label

/** Kind 1: the patient table of the current account, read through the patient repository. */
internal val app.service.PatientRepository.patientDao: PatientDao get() = database.patientDao

/** The signed-in patient's own row: a patient account stores only itself in the patient table. */
internal fun PatientDao.findCurrent(): Maybe<Patient> =
    Maybe.fromCallable<Patient> { loadAll().firstOrNull() as Patient? }.subscribeOn(Schedulers.io())

/** Kind 4: the cart's store; its item table is the product cart items. */
internal val cart.CartRepository.daoSession: app.dao2.DaoSession get() = store
internal val app.dao2.DaoSession.itemDao get() = productCartItemDao

@Suppress("UNCHECKED_CAST")
internal fun co.torravel.nutrium.productcartitem.ProductCartItemDao.insertAll(items: List<*>) =
    insertInTx(items as List<co.torravel.nutrium.productcartitem.ProductCartItem>)

/** The default case: a parsed shopping list is stored and returned as its diet entry. */
internal fun ShoppingListRepositoryImpl.mapParsedList(parser: ShoppingListParser) = saveParsedList(parser)

/** The BiFunction case: one element of a measurements response as a Measurement. */
internal fun MeasurementRepositoryImpl.toMeasurement(element: Any?): Measurement? =
    (element as RestElement<*, *>).getModel(Measurement::class.java)

/** The navigation bridge of an injected fragment, and its navigate step. */
internal fun InjectableFragment.navigationHelper(): NavigationBridge = injectedNavigation()
internal fun NavigationBridge.navigate(view: View, directions: NavDirections) = addDestinationListener(view, directions)

/** A worker started without a measurement type reads this id, which no known type has. */
internal val HandleLikeOnMeasurementWorker.Companion.UNSET_TYPE_ID: Int get() = HandleLikeOnMeasurementWorker.INVALID_ID

/** The menu send case of the review dialog: the form state as the dialog's toolbar reads it. */
internal val TeldeTecViewModel.comment: String? get() = commentText

/** A comment counts when it has at least 20 characters without the surrounding whitespace. */
internal fun TeldeTecViewModel.isCommentValid(comment: String?): Boolean =
    !comment.isNullOrBlank() && comment.trim().length >= 20

/** Sending starts: the form leaves its editable state while the review is submitted. */
internal fun TeldeTecViewModel.onSendStarted() = _state.update { ReviewState.IdleState }

/** Sending refused: the rating and comment fields show which of them is invalid. */
internal fun TeldeTecViewModel.onSendRejected(commentValid: Boolean) = createReviewResult(commentValid)

internal val TeldeTecViewModel.schedulers: ReviewSchedulers get() = ReviewSchedulers

/** The threads the review sending switches between. */
internal object ReviewSchedulers {
    fun main(): Scheduler = AndroidSchedulers.mainThread()
    fun io(): Scheduler = Schedulers.io()
}

/** The current patient's id, the one the review is sent for. */
internal fun app.service.PatientStore.getCurrent() = getPatientIds()
