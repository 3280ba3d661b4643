package app.auth

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import fitness.FitClient
import fitness.FitRecorder
import vm.a_2
import vm.o_2

/**
 * Supplies the sign-in options and account-bound fitness clients that screens need without knowing
 * the provider.
 */
interface FitAuthProvider {
    fun buildSignInOptions(): GoogleSignInOptions
    fun createRecorder(appContext: Context): FitRecorder
    fun createFitClient(appContext: Context): FitClient
    /**
     * Returns a source the caller subscribes to; nothing runs until then.
     */
    fun observeAccount(appContext: Context): a_2
    fun observeHasPermissions(appContext: Context): o_2<Boolean>
}
