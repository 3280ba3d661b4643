package auth;

import account.model.AccountModel;

import authcallbacks.GoogleSignInErrorHandler;
import authcallbacks.SaveSessionErrorHandler;

import co.torravel.nutrium.account.network.AuthService;
import co.torravel.nutrium.util.restclient.RetrofitException;

import io.reactivex.rxjava3.exceptions.CompositeException;

import java.util.Collection$_EL;

import java.util.Objects;

import caldedex.CurrentPatientRepository;
import caldedex.PatientEntity;

import app.service.PatientStore;

import professionals.PatientRepository;

import app.work2.ReminderRepository;

import app.session.SessionCredentials;

import sessiontracking.SessionTracker;

import tokensignin.TokenSignInErrorHandler;

import tu.z_2;

import vm.o_2;

/**
 * Signs accounts in through AuthService and saves the resulting session.
 */
public final class AccountAuthRepository implements AuthRepository {
    public final AccountSessionManager configStore;
    public final AuthService authService;
    public final z_2 ioScheduler;
    public final ReminderRepository deviceStore;
    public final PatientStore analytics;
    public final SessionTracker sessionTracker;
    public final CurrentPatientRepository userRepository;
    public final PatientEntity accountRepository;
    public final PatientRepository patientRepository;

    public AccountAuthRepository(AccountSessionManager configStore, AuthService authService, z_2 ioScheduler,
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
     * Maps the response through TaggedCallback tag 0, so a successful response becomes the account
     * paired with its credentials and a failed one becomes an error.
     */
    public static o_2 ensureSession(AccountAuthRepository repository, o_2 source) {
        Objects.requireNonNull(repository);
        TaggedCallback callback = new TaggedCallback(repository, 0);
        Objects.requireNonNull(source);
        return new hn.f_2<>(source, callback).v(sn.a_2.c);
    }

    @Override
    public final vm.a_2 saveSession(AccountModel account, SessionCredentials credentials) {
        // Saves the account first; the AuthTask step follows it, and the SessionRunnable runs only
        // after both have completed.
        SaveAccountCallable saveAccount = new SaveAccountCallable(this, account, credentials);
        hn.j_2 saved = new hn.j_2<>(saveAccount);
        AuthTask authTask = new AuthTask(this, account, 0);
        vm.a_2 completable = new hn.g_2<>(saved, authTask);
        SessionRunnable sessionRunnable = new SessionRunnable(this);
        // The scheduler passed to p applies to the whole chain above it; failures go to
        // SaveSessionErrorHandler.
        vm.a_2 scheduled = completable.d(new cn.i_2(sessionRunnable)).p(sn.a_2.c);
        SaveSessionErrorHandler errorHandler = new SaveSessionErrorHandler(this, 0);
        return new cn.o_2(scheduled, errorHandler);
    }

    @Override
    public final o_2<r2.b_2<AccountModel, SessionCredentials>> signInWithAuthenticationToken(String token) {
        return authService.signInWithAuthenticationToken(token).f(source -> ensureSession(this, source))
                .r(new TokenSignInErrorHandler(this, 0));
    }

    /**
     * True for an HTTP 401, or for a CompositeException in which any inner error matches the
     * predicate; every other error, including another HTTP status, gives false.
     */
    public final boolean isSessionExpired(Throwable e) {
        if (e instanceof RetrofitException) {
            RetrofitException error = (RetrofitException) e;
            if ((error.kind == RetrofitException.Kind.HTTP && error.response.a.y == 401 ? 1 : 0) != 0) {
                return true;
            }
        }
        if (e instanceof CompositeException) {
            return Collection$_EL.stream(((CompositeException) e).c).anyMatch(new SessionExpiredPredicate(this, 0));
        }
        return false;
    }

    @Override
    public final o_2<r2.b_2<AccountModel, SessionCredentials>> signInWithEmailAndPassword(String email, String password) {
        // Uses the same response mapping as the other sign-in methods, but with its own error
        // handler.
        return authService.signInWithEmailAndPassword(email, password).f(new EnsureSessionTransformer(this, 0))
                .r(new SignInErrorHandler(this, 0));
    }

    @Override
    public final o_2<r2.b_2<AccountModel, SessionCredentials>> signInWithGoogleIdToken(String idToken) {
        // Unlike the other sign-in methods, this one wraps the mapped source in hn.r_2 with a
        // Google-specific error handler.
        o_2 signIn = ensureSession(this, authService.signInWithGoogleIdToken(idToken));
        Objects.requireNonNull(signIn, "source is null");
        GoogleSignInErrorHandler errorHandler = new GoogleSignInErrorHandler(this, 0);
        return new hn.r_2<>(signIn, errorHandler);
    }
}
