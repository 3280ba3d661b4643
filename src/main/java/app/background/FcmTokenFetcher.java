package app.background;

import com.google.firebase.messaging.FirebaseMessaging;

import app.di.ActionDispatcher;

import app.avatardialog.CallbackDispatcher;

import app.callbacks2.MultiCallback;

import fk.p_2;

import java.util.Objects;

import uh.g_2;
import uh.h_2;

import xi.d_2;

/**
 * Fetches the messaging token asynchronously and hands success, failure and completion to the
 * given token callback.
 */
public final class FcmTokenFetcher implements ou.a_2 {
	public static final FcmTokenFetcher INSTANCE = new FcmTokenFetcher();

	@Override
	public final void c(final ou.b_2 token) {
		com.google.firebase.messaging.a_2 ignored = FirebaseMessaging.o;
		FirebaseMessaging instance;
		// getInstance is called under the class lock so concurrent callers see one shared
		// instance.
		synchronized (FirebaseMessaging.class) {
			instance = FirebaseMessaging.getInstance(d_2.c());
		}
		g_2 task;
		xj.a_2 instanceIdInternal = instance.b;
		// Use the instance id provider when present, otherwise complete the task on the messaging executor.
		if (instanceIdInternal != null) {
			task = instanceIdInternal.b();
		} else {
			var completionSource = new h_2<>();
			instance.h.execute(
					new p_2(instance, completionSource));
			task = completionSource.a;
		}
		// Fails fast before any listener is attached if no callback was given.
		Objects.requireNonNull(token);
		task.f(
						new ActionDispatcher(token, 2))
				.b(
						new MultiCallback(token, 2))
				.d(
						new CallbackDispatcher(token, 1));
	}
}
