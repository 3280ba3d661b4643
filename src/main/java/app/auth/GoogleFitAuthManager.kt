package app.auth

import actionsource.ActionSource
import android.content.Context
import callablesource.CallableSource
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable
import com.google.android.gms.common.api.Scope
import com.google.android.gms.fitness.data.DataType
import fitness.FitAccountOptions
import fitness.FitClient
import fitness.FitDataOptions
import fitness.FitRecorder
import fitness.FitScopes
import guard.Guard
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import vm.a_2
import vm.o_2

/**
 * Requests the four data types in fitOptions; sign-in scopes and permission checks both derive
 * from them.
 */
class GoogleFitAuthManager() : FitAuthProvider {
    @JvmField
    var fitOptions: FitDataOptions = FitDataOptions(FitDataOptions.Builder().apply {
        addDataType(DataType.M1)
        addDataType(DataType.y)
        addDataType(DataType.H1)
        addDataType(DataType.G1)
    })

    override fun buildSignInOptions(): GoogleSignInOptions {
        val options = GoogleSignInOptions.M1
        HashSet<Scope>()
        HashMap<Int, GoogleSignInOptionsExtensionParcelable>()
        // Fails fast with "null reference" if the default options are missing.
        Objects.requireNonNull(options, "null reference")
        // Copied so adding scopes never alters the shared default options.
        val scopes = HashSet<Scope>(options.d)
        scopes.add(GoogleSignInOptions.N1)
        scopes.add(FitScopes.primaryScope)
        scopes.addAll(Arrays.asList(FitScopes.secondaryScope, FitScopes.tertiaryScope))
        // The narrower scope is dropped when the broader one is already requested
        if (scopes.contains(GoogleSignInOptions.Q1)) {
            val scope = GoogleSignInOptions.P1
            if (scopes.contains(scope)) {
                scopes.remove(scope)
            }
        }
        // When the base options ask for an ID token, another scope is added, unless a server
        // client id is set and no scopes remain.
        if (options.x && (options.q == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.O1)
        }
        // The leading 3 is the options version passed through; all other fields are carried over
        // from the defaults unchanged.
        return GoogleSignInOptions(
            3,
            ArrayList(scopes),
            options.q,
            options.x,
            options.y,
            options.G1,
            options.H1,
            options.I1,
            GoogleSignInOptions.x0(options.J1),
            options.K1
        )
    }

    override fun createRecorder(appContext: Context): FitRecorder {
        // The account is looked up per call, so a later sign-in is picked up by the next recorder.
        val account = GoogleSignIn.getAccountForExtension(appContext, fitOptions)
        return FitRecorder(appContext, FitAccountOptions(appContext, account))
    }
    override fun createFitClient(appContext: Context): FitClient {
        val account = GoogleSignIn.getAccountForExtension(appContext, fitOptions)
        return FitClient(appContext, FitAccountOptions(appContext, account))
    }
    /**
     * Runs on the scheduler given by sn.a_2.c instead of the caller's thread.
     */
    override fun observeAccount(appContext: Context): a_2 =
        ActionSource(GoogleSignOutAction(this, appContext)).p(sn.a_2.c)
    override fun observeHasPermissions(appContext: Context): o_2<Boolean> =
        CallableSource(FitnessPermissionCallable(this, appContext, 0)).v(sn.a_2.c)

    /**
     * True only when the signed-in account already holds every scope that fitOptions requires;
     * extra granted scopes do not matter.
     */
    fun hasAllScopes(context: Context): Boolean {
        val account = GoogleSignIn.getAccountForExtension(context, fitOptions)
        val options = fitOptions
        Guard.checkNotNull(options, "Please provide a non-null GoogleSignInOptionsExtension")
        val list = options.scopes() as ArrayList<Scope>
        val scopes = list.toArray(arrayOfNulls<Scope>(list.size))
        val required = HashSet<Scope?>()
        Collections.addAll(required, *scopes)
        // Copies the account's scopes into a set so containsAll is a hash lookup per required
        // scope.
        return HashSet(account.K1).containsAll(required)
    }
}
