package app.patient.dashboard;

import app.support.ThemeAttributes;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.observers.CallbackObserver;

import co.torravel.nutrium.enums.UserType;
import co.torravel.nutrium.util.activity.UserBaseViewModel;

import app.wrappers.ObserverWrapper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Objects;

import app.dispatch2.EventHandler;
import app.dispatch2.ReactiveHandler;

import app.conversation2.MappingFunction;
import app.conversation3.SwitchFunction;

import app.plugins.RxErrorHandler;

import app.event.EventObserver;

import app.rx.CartSingle;
import app.rx.Single;

import base.BaseActivity;

import app.rxfunctions.RxFunctions;

/**
 * Base activity that binds the shared user view model and loads the current user.
 */
public abstract class UserBaseActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public UserBaseViewModel viewModel;

    public final UserType getUserType() {
        // Needs onCreate to have run; before that viewModel is null.
        return this.viewModel.session.getUserType();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.viewModel = (UserBaseViewModel)new ViewModelProvider(this, this.viewModelFactory).get(UserBaseViewModel.class);
        UserBaseViewModel userBaseViewModel = this.viewModel;
        CallbackObserver navigator = userBaseViewModel.navigator;
        // The view model outlives recreation, so the user is loaded again only when no live
        // subscription exists.
        if(navigator == null || navigator.isDisposed()) {
            CartSingle userSingle = userBaseViewModel.session.getCurrentUser();
            ReactiveHandler handler = new ReactiveHandler(userBaseViewModel, 4);
            RxFunctions.EmptyConsumer errorConsumer = RxFunctions.EMPTY_CONSUMER;
            CallbackObserver callbackObserver = new CallbackObserver(handler, errorConsumer);
            userSingle.subscribe(callbackObserver);
            userBaseViewModel.navigator = callbackObserver;
            // Adding the observer to the view model's disposables ends it when the view model is
            // cleared.
            userBaseViewModel.disposables.add(callbackObserver);
        }
        LiveData events = this.viewModel.events;
        // Events are observed with this activity as owner, so delivery stops when the activity is
        // destroyed.
        events.observe(this, new EventObserver(new SwitchFunction(this, events, 5)));
    }

    @Override
    public void onResume() {
        super.onResume();
        UserBaseViewModel userBaseViewModel = this.viewModel;
        CompositeDisposable compositeDisposable = userBaseViewModel.disposables;
        // The user is fetched again on every resume; each subscription is added to disposables and
        // stays there until the view model clears.
        Single userSingle = userBaseViewModel.session.getCurrentUser();
        CallbackObserver callbackObserver = new CallbackObserver(new EventHandler(userBaseViewModel, 5), RxFunctions.EMPTY_CONSUMER);
        Objects.requireNonNull(callbackObserver, "observer is null");
        try {
            userSingle.subscribe(new ObserverWrapper.SafeObserver(callbackObserver, MappingFunction.IDENTITY));
        }
        catch(NullPointerException nullPointerException) {
            // Null pointer errors from subscribe are rethrown unchanged.
            throw nullPointerException;
        }
        catch(Throwable throwable) {
            // Fatal errors are rethrown at once; the rest are reported to the global handler, then
            // rethrown wrapped in a NullPointerException as the stream rules require.
            ThemeAttributes.throwIfFatal(throwable);
            RxErrorHandler.onError(throwable);
            NullPointerException wrappedException = new NullPointerException("Actually not, but can\'t throw other exceptions due to RS");
            wrappedException.initCause(throwable);
            throw wrappedException;
        }
        compositeDisposable.add(callbackObserver);
    }

    public final void reloadData() {
        // Ends the session with an empty bundle; the method is named reloadData but it does not
        // load anything itself.
        this.viewModel.endSessionWithEmptyBundle();
    }
}
