/*
 * Holds a fitness screen's state as LiveData and loads data whenever the chosen type or date range
 * changes. setDataType and select post those inputs. mergedResults watches both and calls reload,
 * which starts loadFitnessData once both are set. Each new load disposes the one before it and
 * posts its results to mergedResults. Every subscription is kept in disposables, and every error
 * is posted to errorLiveData as an Event, so background threads can report them.
 */
package co.torravel.nutrium.fitness.view.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.event.Event;
import app.fitness.FitnessDataSource;
import app.result.FitnessDataResult;

import app.fitness.FitnessDataLoader;

import io.reactivex.rxjava3.internal.functions.Functions;

import co.torravel.nutrium.base.BaseViewModel;
import co.torravel.nutrium.enums.FitnessDataType;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.time.LocalDateTime;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

public class FitnessDataViewModel extends BaseViewModel {

    public final FitnessDataSource fitnessDataSource;
    public final FitnessDataLoader fitnessDataLoader;
    public final MutableLiveData<FitnessDataType> selectedDataType;
    /**
     * It only relays changes from dateRange and selectedDataType while it has an active observer,
     * so loads start only while the screen observes it.
     */
    public final MediatorLiveData<FitnessDataResult> mergedResults;
    public final MutableLiveData<Event<Throwable>> errorLiveData;
    public final MutableLiveData<Pair<LocalDateTime, LocalDateTime>> dateRange;
    public final MutableLiveData<Event<GoogleSignInOptions>> signInOptions;
    public final MutableLiveData<Event<Boolean>> authorized;
    /** Asks the screen to tell why activity recognition is needed before asking for it again. */
    public final MutableLiveData<Event<Boolean>> permissionRationaleEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading;
    /** The latest fitness data load, ended when a newer one starts. */
    private Disposable currentLoad;

    public FitnessDataViewModel(FitnessDataSource fitnessDataSource, FitnessDataLoader fitnessDataLoader) {
        this.fitnessDataSource = fitnessDataSource;
        this.fitnessDataLoader = fitnessDataLoader;
        errorLiveData = new MutableLiveData<>();
        selectedDataType = new MutableLiveData<>();
        mergedResults = new MediatorLiveData<>();
        dateRange = new MutableLiveData<>();
        signInOptions = new MutableLiveData<>();
        authorized = new MutableLiveData<>();
        // Either source firing calls reload, which waits until the other one has a value too.
        mergedResults.addSource(dateRange, range -> reload());
        mergedResults.addSource(selectedDataType, type -> reload());
        loading = new MutableLiveData<>(false);
    }

    /** Posted once a load has finished, with the data source's status (app.dispatch.SwitchAdapter kind 0). */
    public final MutableLiveData<Event<FitnessDataResult>> statusEvent = new MutableLiveData<>();

    /** The shown data's source as SwitchAdapter reads it: its status is the last merged result. */
    public final StatusSource dataSource = new StatusSource();

    /**
     * Reads mergedResults on each call, so the status is null until the first load posts.
     */
    public final class StatusSource {
        public FitnessDataResult getStatus() {
            return mergedResults.getValue();
        }
    }

    /** Ends the loading state (posted, as loads may finish off the main thread). */
    public final void finishLoading() {
        loading.postValue(false);
    }

    public final void loadFitnessData(FitnessDataType dataType, LocalDateTime from, LocalDateTime to) {
        // Disposing the earlier load stops a slow, older request from posting over newer results.
        if (currentLoad != null) {
            currentLoad.dispose();
        }
        disposables.add(currentLoad =
            fitnessDataLoader.load(dataType, from, to)
                .subscribe(
                    mergedResults::postValue,
                    throwable -> onError(this, throwable)
                )
        );
    }

    public final void checkConnection() {
        // Posts whatever boolean isConnected emits straight into loading.
        disposables.add(
            fitnessDataSource.isConnected()
                .subscribe(
                    loading::postValue,
                    throwable -> onError(this, throwable)
                )
        );
    }

    public final void refresh() {
        // The summary's value and any error are both dropped.
        disposables.add(fitnessDataSource.getSummary(true).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));
        // Re-posting the same range still dispatches to the mediator, so the current type and
        // range load again. If no range was set, null is posted and reload does nothing.
        final var currentDateRange = this.dateRange.getValue();
        this.dateRange.postValue(currentDateRange);
        checkConnection();
    }

    public final void loadSettings() {
        // The sign-in options are read only after getSignInClient completes.
        disposables.add(fitnessDataSource.getSignInClient()
            .subscribe(
                () -> signInOptions.postValue(new Event<>(fitnessDataSource.getSignInOptions())),
                throwable -> onError(this, throwable)
            )
        );
    }

    public final void setDataType(FitnessDataType dataType) {
        selectedDataType.postValue(dataType);
    }

    /** Loads the selected type over the selected range once both are set. */
    public final void reload() {
        // Example: setDataType(type) before any select leaves range null here, so nothing loads
        // until a range arrives.
        Pair<LocalDateTime, LocalDateTime> range = dateRange.getValue();
        FitnessDataType type = selectedDataType.getValue();
        if (range != null && type != null) {
            loadFitnessData(type, range.first, range.second);
        }
    }

    /** The fitness data of this range (the widget's day). */
    public final void select(Pair<LocalDateTime, LocalDateTime> range) {
        dateRange.postValue(range);
    }

    /**
     * Uses postValue, so it can be called from any thread.
     */
    public static void onError(FitnessDataViewModel viewModel, Throwable error) {
        viewModel.errorLiveData.postValue(new Event<>(error));
    }
}
