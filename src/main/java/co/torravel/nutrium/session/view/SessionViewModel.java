package co.torravel.nutrium.session.view;

import account.model.AccountModel;

import androidx.activity.result.IntentSenderRequest;
import androidx.lifecycle.MutableLiveData;

import auth.AuthService2;

import callbacks.SuccessConsumer;

import co.torravel.nutrium.base.BaseViewModel;

import app.session.SessionCredentials;

import errors.ErrorConsumer;

import event.Event;

import handlers.FailureConsumer;

import io.reactivex.rxjava3.disposables.Disposable;

import app.callback.NumericHelper;

import navigation.Router;

import observers.ObserveSessionConsumer;

import pool.Pair;

import reactive.Observable;

import schedulers.MainScheduler;

/**
 * Exposes load, refresh, delete and completion flags, a pending intent request and a one-shot
 * error event as LiveData; all flags start false and the error and intent start null.
 */
public class SessionViewModel extends BaseViewModel {

  public final AuthService2 repository;
  public final MutableLiveData<IntentSenderRequest> pendingIntent;
  public final MutableLiveData<Boolean> loading;
  public final MutableLiveData<Boolean> refreshing;
  public final MutableLiveData<Boolean> deleting;
  public final MutableLiveData<Boolean> completing;
  public final MutableLiveData<Event<Throwable>> error;
  public final Router router;
  public SessionCredentials sessionOptions;
  public AccountModel sessionKey;

  public SessionViewModel(AuthService2 sessionManager, Router router) {
    this.repository = sessionManager;
    this.router = router;
    error = new MutableLiveData<>(null);
    loading = new MutableLiveData<>(false);
    refreshing = new MutableLiveData<>(false);
    deleting = new MutableLiveData<>(false);
    completing = new MutableLiveData<>(false);
    pendingIntent = new MutableLiveData<>(null);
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
            .observeOn(MainScheduler.get())
            .subscribe(new SuccessConsumer(this, 8), new ErrorConsumer(this, 2)));
  }

  // The mode is handed on to the consumer that handles each emitted account/credentials pair.
  public final Disposable observeSession(
      Observable<Pair<AccountModel, SessionCredentials>> accountObservable, int mode) {
    // The returned Disposable is not added to disposables here, so the caller owns it and must
    // dispose it.
    return accountObservable
        .observeOn(MainScheduler.get())
        .subscribe(new ObserveSessionConsumer(this, mode), new FailureConsumer(this, 6));
  }
}
