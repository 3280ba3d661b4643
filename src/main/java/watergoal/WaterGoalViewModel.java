/*
 * Keeps one day's water figures as LiveData for a screen to observe. load starts two independent
 * Rx queries: the day's total from the goal repository and the day's logs from the log repository.
 * Each query runs on the io scheduler and delivers on the main thread. A failure from either query
 * goes into the shared error LiveData, so when both fail the later one is what remains there.
 * Every subscription is held in one CompositeDisposable, which is cleared with the ViewModel.
 */
package watergoal;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.service.PatientStore;
import app.waterintake.WaterGoalRepository;

import entity.WaterIntakeLogEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.time.LocalDate;
import java.util.List;

import waterlog.WaterLogRepository;

/**
 * The current patient's water intake of a day against the goal: the day's total and its logs
 * (appointments.ProviderFactory, any kind but 0, builds it).
 */
public final class WaterGoalViewModel extends ViewModel {
    public final PatientStore patientStore;
    public final WaterGoalRepository waterGoalRepository;
    public final WaterLogRepository waterLogRepository;
    public final MutableLiveData<Float> dailyTotal = new MutableLiveData<>();
    public final MutableLiveData<List<WaterIntakeLogEntity>> logs = new MutableLiveData<>();
    public final MutableLiveData<Throwable> error = new MutableLiveData<>();
    /**
     * Each load call adds two subscriptions and removes none. If load runs for two days in quick
     * succession, whichever answer arrives last sets the LiveData.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public WaterGoalViewModel(PatientStore patientStore, WaterGoalRepository waterGoalRepository,
                              WaterLogRepository waterLogRepository) {
        this.patientStore = patientStore;
        this.waterGoalRepository = waterGoalRepository;
        this.waterLogRepository = waterLogRepository;
    }

    /** Loads the day's total and logs into dailyTotal and logs. */
    public void load(LocalDate day) {
        // Neither query waits for the other, so dailyTotal and logs may update in either order.
        disposables.add(waterGoalRepository.getDailyTotal(day)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dailyTotal::setValue, error::setValue));
        disposables.add(waterLogRepository.getLogsForDay(day)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(logs::setValue, error::setValue));
    }

    @Override
    protected void onCleared() {
        // clear disposes every held subscription and leaves the container reusable, so no result
        // reaches the LiveData after the ViewModel is cleared.
        disposables.clear();
    }
}
