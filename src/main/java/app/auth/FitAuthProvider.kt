/*
 * Declares what the app needs from a fitness sign-in backend: sign-in options, recording and
 * history clients tied to a context, and Rx streams for an account action and a permission check.
 */
package app.auth

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.fitness.HistoryClient
import com.google.android.gms.fitness.RecordingClient
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface FitAuthProvider {
    fun buildSignInOptions(): GoogleSignInOptions
    fun createRecorder(appContext: Context): RecordingClient
    fun createFitClient(appContext: Context): HistoryClient
    fun observeAccount(appContext: Context): Completable
    fun observeHasPermissions(appContext: Context): Single<Boolean>
}
