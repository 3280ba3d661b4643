/*
 * Base activity that binds to a UserBaseViewModel. On create it subscribes to the session's
 * profile stream unless the view model already holds a live subscription, and routes the view
 * model's events to a SwitchFunction; on every resume it asks the session to check itself and
 * feeds the answer to an EventHandler. Both subscriptions ignore errors and are kept in the view
 * model's disposables.
 */
package app.patient.dashboard;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import account.model.AccountModel;

import co.torravel.nutrium.enums.UserType;
import co.torravel.nutrium.util.activity.UserBaseViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;

import java.util.Objects;
import java.util.Optional;

import app.dispatch2.EventHandler;
import app.dispatch2.ReactiveHandler;

import app.conversation3.SwitchFunction;

import app.event.EventObserver;

import base.BaseActivity;


public abstract class UserBaseActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public UserBaseViewModel viewModel;

    /**
     * Reads the view model, so it is only usable after onCreate has run.
     */
    public final UserType getUserType() {
        return this.viewModel.session.getUserType();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.viewModel = (UserBaseViewModel)new ViewModelProvider(this, this.viewModelFactory).get(UserBaseViewModel.class);
        UserBaseViewModel userBaseViewModel = this.viewModel;
        Disposable navigator = userBaseViewModel.navigator;
        // The view model can outlive the activity, for example across a rotation, so a still-live
        // navigator means the profile stream is already observed and is not subscribed twice.
        if(navigator == null || navigator.isDisposed()) {
            Observable<Optional<AccountModel>> userSingle = userBaseViewModel.session.observeProfile();
            ReactiveHandler handler = new ReactiveHandler(userBaseViewModel, 4);
            Consumer<Throwable> errorConsumer = Functions.emptyConsumer();
            Disposable callbackObserver = userSingle.subscribe(handler::accept, errorConsumer);
            userBaseViewModel.navigator = callbackObserver;
            userBaseViewModel.disposables.add(callbackObserver);
        }
        LiveData events = this.viewModel.events;
        // Observed with this activity as lifecycle owner, so each recreated activity adds its own
        // observer, which stops receiving once that activity is destroyed.
        events.observe(this, new EventObserver(new SwitchFunction(this, events, 5)));
    }

    @Override
    public void onResume() {
        super.onResume();
        UserBaseViewModel userBaseViewModel = this.viewModel;
        CompositeDisposable compositeDisposable = userBaseViewModel.disposables;
        Single<Boolean> userSingle = userBaseViewModel.session.checkSession();
        EventHandler eventHandler = new EventHandler(userBaseViewModel, 5);
        // Each resume adds one more subscription to the view model's disposables.
        Disposable callbackObserver = userSingle.subscribe(eventHandler::accept, Functions.emptyConsumer());
        Objects.requireNonNull(callbackObserver, "observer is null");
        compositeDisposable.add(callbackObserver);
    }

    public final void reloadData() {
        this.viewModel.endSessionWithEmptyBundle();
    }
}
