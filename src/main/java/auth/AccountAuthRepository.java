/*
 * Signs a user in through the auth service by Google ID token, sign-in token, or email and
 * password, and turns each HTTP response into a pair of account model and session credentials.
 * ensureSession flat-maps the raw response through TaggedCallback tag 0 on the io scheduler, which
 * yields the pair or an error. The token and Google sign-ins call ensureSession directly, while
 * the email sign-in goes through EnsureSessionTransformer. Each sign-in attaches its own error
 * handler. saveSession stores an account, runs AuthTask on it and then SessionRunnable, and routes
 * failures to SaveSessionErrorHandler. isSessionExpired recognises a 401 reply, whether alone or
 * inside a CompositeException.
 */
package auth;

import account.model.AccountModel;

import authcallbacks.GoogleSignInErrorHandler;
import authcallbacks.SaveSessionErrorHandler;

import co.torravel.nutrium.account.network.AccountResponse;
import co.torravel.nutrium.account.network.AuthService;
import co.torravel.nutrium.util.restclient.RetrofitException;

import io.reactivex.rxjava3.exceptions.CompositeException;


import java.util.Objects;

import caldedex.CurrentPatientRepository;
import caldedex.PatientEntity;

import app.service.PatientStore;

import professionals.PatientRepository;

import app.work2.ReminderRepository;

import app.session.SessionCredentials;

import sessiontracking.SessionTracker;

import tokensignin.TokenSignInErrorHandler;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import retrofit2.Response;
import retrofit2.Retrofit;

public final class AccountAuthRepository implements AuthRepository {
    public final AccountSessionManager configStore;
    public final AuthService authService;
    /**
     * Holds a Retrofit instance. TaggedCallback tag 0 passes it to RetrofitException.httpError
     * when it builds the error for a failed response.
     */
    public final Retrofit ioScheduler;
    public final ReminderRepository deviceStore;
    public final PatientStore analytics;
    public final SessionTracker sessionTracker;
    public final CurrentPatientRepository userRepository;
    public final PatientEntity accountRepository;
    public final PatientRepository patientRepository;

    /**
     * The account stored on the device, as the failed-save handler (app/callbacks3/TaggedCallback
     * kind 0) clears it.
     */
    public final LocalStore localStore = new LocalStore();

    /**
     * Clears a half-stored account, so the next start asks for a sign-in again.
     */
    public final class LocalStore {
        /**
         * As an inner class it reads the enclosing repository's configStore, so it acts on
         * whatever account that manager holds.
         */
        public void reset() {
            configStore.removeAccount();
        }
    }

    public AccountAuthRepository(AccountSessionManager configStore, AuthService authService, Retrofit ioScheduler,
            ReminderRepository deviceStore, PatientStore analytics, SessionTracker sessionTracker,
            CurrentPatientRepository userRepository, PatientEntity accountRepository, PatientRepository patientRepository) {
        this.configStore = configStore;
        this.authService = authService;
        this.ioScheduler = ioScheduler;
        this.deviceStore = deviceStore;
        this.analytics = analytics;
        this.sessionTracker = sessionTracker;
        this.userRepository = userRepository;
        this.accountRepository = accountRepository;
        this.patientRepository = patientRepository;
    }

    /**
     * Takes the repository as an argument. The null checks run when the chain is assembled, before
     * any subscription, so a null argument fails at once rather than inside the stream.
     */
    public static Single<Pair<AccountModel, SessionCredentials>> ensureSession(AccountAuthRepository repository, Single<Response<AccountResponse>> source) {
        Objects.requireNonNull(repository);
        TaggedCallback callback = new TaggedCallback(repository, 0);
        Objects.requireNonNull(source);
        // subscribeOn subscribes to source on the io scheduler, so the mapping by TaggedCallback
        // tag 0 happens after the response arrives there.
        return source.flatMap(callback).subscribeOn(Schedulers.io());
    }

    @Override
    public final Completable saveSession(AccountModel account, SessionCredentials credentials) {
        // Steps run strictly in order. The account is saved inside fromCallable, and AuthTask
        // receives the saved model through flatMapCompletable. SessionRunnable runs only after
        // AuthTask's Completable completes. A failure in any step skips the rest.
        SaveAccountCallable saveAccount = new SaveAccountCallable(this, account, credentials);
        Single<AccountModel> saved = Single.fromCallable(saveAccount);
        AuthTask authTask = new AuthTask(this, account, 0);
        Completable completable = saved.flatMapCompletable(authTask);
        SessionRunnable sessionRunnable = new SessionRunnable(this);
        // The single subscribeOn makes the whole chain, save included, start on the io scheduler
        // rather than on the caller's thread.
        Completable scheduled = completable.andThen(Completable.fromRunnable(sessionRunnable)).subscribeOn(Schedulers.io());
        SaveSessionErrorHandler errorHandler = new SaveSessionErrorHandler(this, 0);
        // onErrorResumeNext comes last, so it catches failures from the save, AuthTask and
        // SessionRunnable alike, and the returned Completable ends as the handler decides.
        return scheduled.onErrorResumeNext(errorHandler);
    }

    @Override
    public final Single<Pair<AccountModel, SessionCredentials>> signInWithToken(String token) {
        // The token is written to the account's userSession only on success. doOnSuccess sits
        // before onErrorResumeNext, so a result produced by TokenSignInErrorHandler does not get
        // it.
        return authService.signInWithAuthenticationToken(token).compose(source -> ensureSession(this, source))
                .doOnSuccess(signedIn -> signedIn.first.userSession = token)
                .onErrorResumeNext(new TokenSignInErrorHandler(this, 0));
    }

    /**
     * Example: an HTTP RetrofitException with code 401 gives true, and one with 500 gives false.
     * Other kinds never read response, because the && stops at the kind check. A
     * CompositeException gives true when SessionExpiredPredicate accepts any of its inner
     * exceptions. Anything else gives false.
     */
    public final boolean isSessionExpired(Throwable e) {
        if (e instanceof RetrofitException) {
            RetrofitException error = (RetrofitException) e;
            if ((error.kind == RetrofitException.Kind.HTTP && error.response.code() == 401 ? 1 : 0) != 0) {
                return true;
            }
        }
        if (e instanceof CompositeException) {
            return ((CompositeException) e).getExceptions().stream().anyMatch(new SessionExpiredPredicate(this, 0));
        }
        return false;
    }

    /** The errors a Google sign-in treats as unauthorized: the same as isSessionExpired. */
    public final boolean isUnauthorizedError(Throwable e) {
        return isSessionExpired(e);
    }

    @Override
    public final Single<Pair<AccountModel, SessionCredentials>> signInWithEmailAndPassword(String email, String password) {
        // Builds the pair with EnsureSessionTransformer tag 0 instead of calling ensureSession.
        // Every upstream failure, whether HTTP or mapping, goes to SignInErrorHandler.
        return authService.signInWithEmailAndPassword(email, password).compose(new EnsureSessionTransformer(this, 0))
                .onErrorResumeNext(new SignInErrorHandler(this, 0));
    }

    @Override
    public final Single<Pair<AccountModel, SessionCredentials>> signInWithGoogleIdToken(String idToken) {
        // Same path as signInWithToken, but nothing is written to userSession on success.
        Single<Pair<AccountModel, SessionCredentials>> signIn = ensureSession(this, authService.signInWithGoogleIdToken(idToken));
        Objects.requireNonNull(signIn, "source is null");
        GoogleSignInErrorHandler errorHandler = new GoogleSignInErrorHandler(this, 0);
        return signIn.onErrorResumeNext(errorHandler);
    }
}
