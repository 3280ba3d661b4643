/*
 * Emits the device's current Firebase Cloud Messaging token as an RxJava Single. Success, failure
 * and cancellation of the Play services Task each end the Single.
 */
package app.background;

import com.google.firebase.messaging.FirebaseMessaging;

import com.google.android.gms.tasks.Task;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

import java.util.Objects;

public final class FcmTokenFetcher implements SingleOnSubscribe<String> {
	/**
	 * It holds no state, so one shared instance serves every subscription.
	 */
	public static final FcmTokenFetcher INSTANCE = new FcmTokenFetcher();

	@Override
	public final void subscribe(final SingleEmitter<String> token) {
		FirebaseMessaging instance;
		synchronized (FirebaseMessaging.class) {
			instance = FirebaseMessaging.getInstance();
		}
		Task<String> task = instance.getToken();
		Objects.requireNonNull(token);
		task.addOnSuccessListener(
						token::onSuccess)
				.addOnFailureListener(
						token::onError)
				.addOnCanceledListener(
						() -> token.onError(new java.util.concurrent.CancellationException("token fetch canceled")));
	}
}
