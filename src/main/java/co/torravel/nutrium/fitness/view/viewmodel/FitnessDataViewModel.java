package co.torravel.nutrium.fitness.view.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.callback.NumericHelper;
import app.callbacks3.ActivityDataObserver;
import app.callbacks3.DataTypeObserver;
import auth.DispatchingCallback;
import app.dispatch.ViewModelResultConsumer;
import app.event.Event;
import app.fitness.FitnessDataSource;
import app.result.FitnessDataResult;

import adapters2.FitnessDataLoader;

import bn.g_2;

import co.torravel.nutrium.base.BaseViewModel;
import co.torravel.nutrium.enums.FitnessDataType;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.time.LocalDateTime;

import pool.Pair;

import io.reactivex.rxjava3.core.Single;

/**
 * Merges date range and data type changes into one result stream; each subscription is added to
 * disposables so it ends with the view model.
 */
public class FitnessDataViewModel extends BaseViewModel {

    public final FitnessDataSource fitnessDataSource;
    public final FitnessDataLoader fitnessDataLoader;
    public final MutableLiveData<FitnessDataType> selectedDataType;
    public final MediatorLiveData<FitnessDataResult> mergedResults;
    public final MutableLiveData<Event<Throwable>> errorLiveData;
    public final MutableLiveData<Pair<LocalDateTime, LocalDateTime>> dateRange;
    public final MutableLiveData<Event<GoogleSignInOptions>> signInOptions;
    public final MutableLiveData<Event<Boolean>> authorized;
    public final MutableLiveData<Boolean> loading;

    public FitnessDataViewModel(FitnessDataSource fitnessDataSource, FitnessDataLoader fitnessDataLoader) {
        this.fitnessDataSource = fitnessDataSource;
        this.fitnessDataLoader = fitnessDataLoader;
        errorLiveData = new MutableLiveData<>();
        selectedDataType = new MutableLiveData<>();
        mergedResults = new MediatorLiveData<>();
        dateRange = new MutableLiveData<>();
        signInOptions = new MutableLiveData<>();
        authorized = new MutableLiveData<>();
        // Both sources feed mergedResults, so changing either the range or the type re-derives the
        // shown result.
        mergedResults.addSource(dateRange, new ActivityDataObserver(this, 1));
        mergedResults.addSource(selectedDataType, new DataTypeObserver(this, 1));
        // Starts as false so observers see a defined value before checkConnection posts one.
        loading = new MutableLiveData<>(false);
    }

    public final void loadFitnessData(FitnessDataType dataType, LocalDateTime from, LocalDateTime to) {
        // Results are posted rather than set because the load may finish off the main thread.
        disposables.b(
            fitnessDataLoader.load(dataType, from, to)
                .t(
                    mergedResults::postValue,
                    throwable -> onError(this, throwable)
                )
        );
    }

    public final void checkConnection() {
        disposables.b(
            fitnessDataSource.isConnected()
                .t(
                    loading::postValue,
                    throwable -> onError(this, throwable)
                )
        );
    }

    public final void refresh() {
        o_2 summary = fitnessDataSource.getSummary(true);
        g_2 observer = new g_2<>(ym.a_2.d, ym.a_2.e);
        summary.c(observer);
        disposables.b(observer);
        // Posting the unchanged range again makes the mediator source fire and reload data for the
        // same period.
        final var currentDateRange = this.dateRange.getValue();
        this.dateRange.postValue(currentDateRange);
        checkConnection();
    }

    public final void loadSettings() {
        disposables.b(fitnessDataSource.getSignInClient()
            .n(
                new ViewModelResultConsumer(this, 0),
                new DispatchingCallback(this, 1)
            )
        );
    }

    public final void setDataType(FitnessDataType dataType) {
        selectedDataType.postValue(dataType);
    }

    /**
     * Static so lambdas can route any stream failure into errorLiveData through one path.
     */
    public static void onError(FitnessDataViewModel viewModel, Throwable error) {
        NumericHelper.postError(error, viewModel.errorLiveData);
    }
}
