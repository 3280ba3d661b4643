/*
 * Base view model that ends the user's session. It logs out when an account exists and then posts
 * a one-shot Event carrying a Bundle to the events LiveData, where observers act on it.
 */
package co.torravel.nutrium.util.activity;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.disposables.Disposable;

import co.torravel.nutrium.base.BaseViewModel;

import app.event.Event;

import auth.AccountSessionManager;

import app.dispatch2.AnalyticsSetup;

public class UserBaseViewModel extends BaseViewModel {

  public final MutableLiveData<Event<Bundle>> events;

  public final AccountSessionManager session;
  public final AnalyticsSetup connectivity;

  public Disposable navigator;

  public UserBaseViewModel(
      AccountSessionManager session,
      AnalyticsSetup connectivity
  ) {
    this.session = session;
    this.connectivity = connectivity;
    this.events = new MutableLiveData<>();
  }

  public final void endSession(Bundle bundle) {
    if (session.hasAccount()) {
      session.logout();
    }

    // postValue allows this to be called from a background thread. The event is posted even when
    // no account was present, so observers still react.
    events.postValue(new Event<>(bundle));
  }

  public final void endSessionWithEmptyBundle() {
    endSession(new Bundle());
  }
}
