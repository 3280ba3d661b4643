/*
 * Implements FitAuthProvider on Google Sign-In and the Fitness API, using the mutable fitOptions
 * as the single source of the requested data types. The client factories and hasAllScopes look up
 * the account for fitOptions on each call, so reassigning fitOptions changes every later lookup.
 * The Rx methods wrap helper objects that receive this manager and run on the io scheduler.
 */
package app.auth

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable
import com.google.android.gms.common.api.Scope
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.HistoryClient
import com.google.android.gms.fitness.RecordingClient
import com.google.android.gms.fitness.data.DataType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Objects

class GoogleFitAuthManager() : FitAuthProvider {
    /**
     * Exposed as a plain Java field; it holds four data types, and its implied scopes are what
     * hasAllScopes requires.
     */
    @JvmField
    var fitOptions: FitnessOptions = FitnessOptions.builder().apply {
        addDataType(DataType.TYPE_STEP_COUNT_DELTA)
        addDataType(DataType.TYPE_DISTANCE_DELTA)
        addDataType(DataType.TYPE_CALORIES_EXPENDED)
        addDataType(DataType.TYPE_ACTIVITY_SEGMENT)
    }.build()

    /**
     * Starts from the default sign-in options, adds three read scopes to the defaults' own scopes,
     * asks for the email, and requests every resulting scope once, since the scopes sit in a set.
     */
    override fun buildSignInOptions(): GoogleSignInOptions {
        val options = GoogleSignInOptions.DEFAULT_SIGN_IN
        Objects.requireNonNull(options, "null reference")
        HashSet<Scope>()
        HashMap<Int, GoogleSignInOptionsExtensionParcelable>()
        // A copy, so the shared DEFAULT_SIGN_IN scopes are not changed.
        val scopes = HashSet<Scope>(options.scopes)
        scopes.addAll(Arrays.asList(Fitness.SCOPE_ACTIVITY_READ, Fitness.SCOPE_LOCATION_READ, Fitness.SCOPE_BODY_READ))
        // The narrower scope is dropped when the broader one is already requested
        if (scopes.contains(Fitness.SCOPE_ACTIVITY_READ_WRITE)) {
            val scope = Fitness.SCOPE_ACTIVITY_READ
            if (scopes.contains(scope)) {
                scopes.remove(scope)
            }
        }
        // The builder carries the defaults' other fields (ID token, server client id, account)
        // over unchanged.
        val builder = GoogleSignInOptions.Builder(options).requestEmail()
        for (scope in scopes) {
            builder.requestScopes(scope)
        }
        return builder.build()
    }

    override fun createRecorder(appContext: Context): RecordingClient {
        // Each call resolves the account again rather than caching it, so it reflects the current
        // fitOptions.
        val account = GoogleSignIn.getAccountForExtension(appContext, fitOptions)
        return Fitness.getRecordingClient(appContext, account)
    }
    override fun createFitClient(appContext: Context): HistoryClient {
        val account = GoogleSignIn.getAccountForExtension(appContext, fitOptions)
        return Fitness.getHistoryClient(appContext, account)
    }
    /**
     * The Completable's body is the GoogleSignOutAction emitter; subscribeOn moves its work off
     * the caller's thread.
     */
    override fun observeAccount(appContext: Context): Completable =
        Completable.create(GoogleSignOutAction(this, appContext)).subscribeOn(Schedulers.io())
    /**
     * The callable's result is cast to Boolean, and the Single fails if that cast does not hold.
     */
    override fun observeHasPermissions(appContext: Context): Single<Boolean> =
        Single.fromCallable(FitnessPermissionCallable(this, appContext, 0)).map { it as Boolean }.subscribeOn(Schedulers.io())

    /**
     * True only when the account's granted scopes include every scope implied by fitOptions; an
     * empty implied set gives true.
     */
    fun hasAllScopes(context: Context): Boolean {
        val account = GoogleSignIn.getAccountForExtension(context, fitOptions)
        val options = fitOptions
        Objects.requireNonNull(options, "Please provide a non-null GoogleSignInOptionsExtension")
        val list = ArrayList<Scope>(options.impliedScopes)
        val scopes = list.toArray(arrayOfNulls<Scope>(list.size))
        val required = HashSet<Scope?>()
        Collections.addAll(required, *scopes)
        return HashSet(account.grantedScopes).containsAll(required)
    }
}
