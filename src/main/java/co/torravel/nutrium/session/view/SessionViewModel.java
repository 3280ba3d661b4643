package co.torravel.nutrium.session.view;

import account.model.AccountModel;

import android.content.Intent;

import androidx.activity.result.IntentSenderRequest;
import androidx.lifecycle.MutableLiveData;

import auth.AuthRepository;

import callbacks.SuccessConsumer;

import co.torravel.nutrium.base.BaseViewModel;

import app.session.SessionCredentials;

import errors.ErrorConsumer;

import app.event.Event;

import handlers.FailureConsumer;

import io.reactivex.rxjava3.disposables.Disposable;

import app.callback.NumericHelper;

import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.gms.common.api.ApiException;

import co.torravel.nutrium.account.exceptions.GoogleSignInException;
import co.torravel.nutrium.account.exceptions.NoSubscriptionException;

import observers.ObserveSessionConsumer;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Exposes load, refresh, delete and completion flags, a pending intent request and a one-shot
 * error event as LiveData; all flags start false and the error and intent start null.
 */
public class SessionViewModel extends BaseViewModel {

  public final AuthRepository repository;
  public final MutableLiveData<IntentSenderRequest> pendingIntent;
  public final MutableLiveData<Boolean> loading;
  public final MutableLiveData<Boolean> refreshing;
  public final MutableLiveData<Boolean> deleting;
  public final MutableLiveData<Boolean> completing;
  public final MutableLiveData<Event<Throwable>> error;
  public final SignInClient router;
  /**
   * The same Google sign-in client, under the name the sign-in form's binding reads.
   */
  public final SignInClient signInClient;
  /**
   * What a professional who may also enter as the example patient chooses between; shown while
   * selectingLogin is true.
   */
  public final LoginSelection loginSelection = new LoginSelection();
  public final MutableLiveData<Boolean> selectingLogin;
  /**
   * True once a sign-in attempt has ended (signed in or failed).
   */
  public final MutableLiveData<Boolean> sessionsLoaded;
  /**
   * True when a professional without an active subscription tried to sign in.
   */
  public final MutableLiveData<Boolean> noSubscription;
  public SessionCredentials sessionOptions;
  public AccountModel sessionKey;

  /**
   * The stored session as the session screen reads it once signed in (app/callbacks3/ChangeObserver
   * kind 2 picks the dashboard by it).
   */
  public final SessionRepository sessionRepository = new SessionRepository();

  public final class SessionRepository {
    /**
     * True when the signed-in account is a professional's: the type stored with the account, or
     * else the signed-in profile's.
     */
    public boolean isProfessional() {
      if (repository instanceof auth.AccountAuthRepository) {
        return ((auth.AccountAuthRepository) repository).configStore.isProfessional();
      }
      return sessionKey != null && sessionKey.isProfessional();
    }
  }

  public SessionViewModel(AuthRepository sessionManager, SignInClient router) {
    this.repository = sessionManager;
    this.router = router;
    this.signInClient = router;
    selectingLogin = new MutableLiveData<>(false);
    sessionsLoaded = new MutableLiveData<>(false);
    noSubscription = new MutableLiveData<>(false);
    error = new MutableLiveData<>(null);
    loading = new MutableLiveData<>(false);
    refreshing = new MutableLiveData<>(false);
    deleting = new MutableLiveData<>(false);
    completing = new MutableLiveData<>(false);
    pendingIntent = new MutableLiveData<>();
  }

  public final void postError(Throwable error) {
    NumericHelper.postError(error, this.error);
  }

  /**
   * Saves the current sessionKey and sessionOptions; both fields must be set before calling, and
   * the subscription is added to disposables so it is released with the view model.
   */
  public final void loadSession() {
    disposables.add(
        repository
            .saveSession(sessionKey, sessionOptions)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SuccessConsumer(this, 8), new ErrorConsumer(this, 2)));
  }

  // The mode is handed on to the consumer that handles each emitted account/credentials pair.
  public final Disposable subscribeSignIn(
      Single<Pair<AccountModel, SessionCredentials>> accountObservable, int mode) {
    // The returned Disposable is not added to disposables here, so the caller owns it and must
    // dispose it.
    return accountObservable
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ObserveSessionConsumer(this, mode), new FailureConsumer(this, 6));
  }

  /**
   * A signed-in account with its credentials. mode is how it signed in: 0 email and password, 1 a
   * sign-in link's token, 2 the example patient of a professional, 3 Google. A professional who may
   * also enter as the example patient (and did not just choose it) is asked first; everyone else's
   * session is saved at once.
   */
  public final void onSignedIn(AccountModel account, SessionCredentials session, int mode) {
    sessionKey = account;
    sessionOptions = session;
    if (mode != 2 && account.hasNoPatient() && account.canSignInWithPatientExample
        && account.authenticationToken != null) {
      loginSelection.patientToken = account.authenticationToken;
      loading.setValue(false);
      selectingLogin.setValue(true);
    } else {
      loginSelection.accountType = account.hasNoPatient() ? 2 : 1;
      continueSignIn();
    }
  }

  /**
   * Saves the account chosen (sessionKey with sessionOptions); completing turns true once it is
   * stored.
   */
  public final void continueSignIn() {
    selectingLogin.setValue(false);
    loading.setValue(true);
    loadSession();
  }

  public final void onSessionSaved() {
    loading.setValue(false);
    sessionsLoaded.setValue(true);
    completing.setValue(true);
  }

  public final void onError(Throwable throwable) {
    loading.postValue(false);
    sessionsLoaded.postValue(true);
    if (throwable instanceof NoSubscriptionException) {
      noSubscription.postValue(true);
    } else {
      postError(throwable);
    }
  }

  public final void handleError(Throwable throwable) {
    onError(throwable);
  }

  /**
   * The Google sign-in screen came back with an account: its id token signs in (mode 3).
   */
  public final GoogleSignInViewModelStatus handleGoogleSignInSuccess(Intent data) {
    try {
      String idToken = router.getSignInCredentialFromIntent(data).getGoogleIdToken();
      if (idToken == null) {
        return GoogleSignInViewModelStatus.FAILURE;
      }
      loading.setValue(true);
      disposables.add(subscribeSignIn(repository.signInWithGoogleIdToken(idToken), 3));
      return GoogleSignInViewModelStatus.SUCCESS;
    } catch (ApiException e) {
      GoogleSignInException googleSignInException = new GoogleSignInException(e.getStatusCode());
      googleSignInException.message = e.getMessage();
      onError(googleSignInException);
      return GoogleSignInViewModelStatus.ERROR;
    }
  }

  /**
   * The Google sign-in screen was left without an account.
   */
  public final GoogleSignInViewModelStatus handleGoogleSignInError() {
    loading.setValue(false);
    return GoogleSignInViewModelStatus.CANCELED;
  }

  public static final class LoginSelection {
    /** The token of a professional's example patient. */
    public String patientToken;
    /** 1 patient, 2 professional: what the saved session enters as. */
    public int accountType;
  }
}
