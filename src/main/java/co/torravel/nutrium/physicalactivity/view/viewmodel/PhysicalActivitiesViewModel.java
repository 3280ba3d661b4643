package co.torravel.nutrium.physicalactivity.view.viewmodel;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.Collections;
import java.util.List;

import activitylog.PhysicalActivityLog;
import analytics.EventPropertiesWithoutValue;
import app.analytics.AnalyticsLogger;
import app.event.Event;
import app.physicalactivity.data.PhysicalActivityLogRepository;
import app.service.PatientStore;
import app.work2.ReminderRepository;
import caldedex.CurrentPatientRepository;
import co.torravel.nutrium.base.BaseViewModel;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * The physical activity screen: the logs of the day shown (moved a day back or forth) and the
 * week of that day. A refresh sends the unsynced logs and takes the server's.
 */
public class PhysicalActivitiesViewModel extends BaseViewModel {

    public final ReminderRepository reminderRepository;
    public final PatientStore patientStore;
    public final PhysicalActivityLogRepository repository;
    public final CurrentPatientRepository currentPatientRepository;
    public final AnalyticsLogger analytics;

    /** The day shown. */
    public final MutableLiveData<LocalDate> selectedDay = new MutableLiveData<>();
    /** Monday and Sunday of the week of the day shown. */
    public final MutableLiveData<Pair<LocalDate, LocalDate>> selectedWeek = new MutableLiveData<>();
    public final MutableLiveData<List<PhysicalActivityLog>> logs = new MutableLiveData<>(Collections.emptyList());
    public final MutableLiveData<Boolean> refreshing = new MutableLiveData<>(false);
    public final MutableLiveData<Event<Throwable>> errors = new MutableLiveData<>();
    public final MutableLiveData<Event<PhysicalActivityLog>> deleted = new MutableLiveData<>();

    public PhysicalActivitiesViewModel(ReminderRepository reminderRepository, PatientStore patientStore,
            PhysicalActivityLogRepository repository, CurrentPatientRepository currentPatientRepository,
            AnalyticsLogger analytics) {
        this.reminderRepository = reminderRepository;
        this.patientStore = patientStore;
        this.repository = repository;
        this.currentPatientRepository = currentPatientRepository;
        this.analytics = analytics;
        selectDay(LocalDate.now());
    }

    /** Shows the logs of this day. */
    public final void selectDay(LocalDate day) {
        selectedDay.setValue(day);
        selectedWeek.setValue(new Pair<>(day.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)),
                day.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY))));
        reload();
    }

    public final void previousDay() {
        selectDay(currentDay().minusDays(1));
    }

    /** The next day, never past today. */
    public final void nextDay() {
        LocalDate next = currentDay().plusDays(1);
        if (!next.isAfter(LocalDate.now())) {
            selectDay(next);
        }
    }

    public final boolean canGoForward() {
        return currentDay().isBefore(LocalDate.now());
    }

    public final LocalDate currentDay() {
        LocalDate day = selectedDay.getValue();
        return day == null ? LocalDate.now() : day;
    }

    /** Reads the day's logs from the local database. */
    public final void reload() {
        LocalDate day = currentDay();
        disposables.add(repository.getBetween(day.atStartOfDay(), day.plusDays(1).atStartOfDay().minusNanos(1_000_000))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dayLogs -> {
                    // A load of a day moved away from (quick day changes) must not show over the current day.
                    if (!day.equals(currentDay())) {
                        return;
                    }
                    logs.setValue(dayLogs);
                }, this::postError));
    }

    /** Sends the unsynced logs, takes the server's, then reloads the day. */
    public final void refresh() {
        refreshing.setValue(true);
        disposables.add(patientStore.getPatientIds()
                .flatMapCompletable(repository::sync)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    refreshing.setValue(false);
                    reload();
                }, error -> {
                    refreshing.setValue(false);
                    postError(error);
                    reload();
                }));
    }

    /** Deletes a log (removal asked from its menu). */
    public final void delete(PhysicalActivityLog log) {
        disposables.add(patientStore.getPatientIds()
                .flatMap(patientId -> repository.delete(patientId, log))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(removed -> {
                    analytics.logEvent("click_remove_physical_activity",
                            new EventPropertiesWithoutValue("physical_activity", null, "patient_physical_activity"));
                    deleted.setValue(new Event<>(removed));
                    reload();
                }, this::postError));
    }

    public final void postError(Throwable error) {
        errors.postValue(new Event<>(error));
    }
}
