/*
 * Creates a new shopping list for the patient, either for today or for a number of weeks, and
 * reports the result. Both load methods build a title from the defaultName format and a date text,
 * post it and raise loading. They then chain a creation function onto the current patient id and
 * hand the result to consumer objects that receive this view model. onListCreated logs whether the
 * list was manual or automatic and posts the new list's id and name; loading is the source
 * canCreate observes.
 */
package co.torravel.nutrium.shoppinglist.view.viewmodel;

import android.content.Context;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.analytics.AnalyticsLogger;
import app.appointment.notification.ReminderNotificationBuilder;
import app.callbacks2.ChangeObserver2;
import app.callbacks5.ScheduleRepository;
import app.conversation3.ShoppingListLoader;
import app.dao.entity.DietEntry;
import app.service.PatientStore;
import app.shoppinglist.ShoppingListItemWithName;
import provider.WeekListCreatedConsumer;

import analytics.EventPropertiesWithoutValue;

import shoppinglistrepository.ShoppingListRepository;
import shoppinglistrepository.ShoppingListResult;

import io.reactivex.rxjava3.core.Single;

import co.torravel.ikarian.R;
import co.torravel.nutrium.base.BaseViewModel;

import consumers.ListCreatedConsumer;

import observers.ConsumerObserver;
import observer.FlatMapSource;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import java.util.Objects;

import errors.ExceptionUtils;

import lanbero.ShoppingListConsumer;

import app.event.Event;

import app.dashboard.ViewModelResultConsumer;

import utility.DateTimeUtils;

import reactive.SingleResult;

public class NewShoppingListViewModel extends BaseViewModel {

    public final ScheduleRepository settings;
    public final PatientStore repository;
    public final ShoppingListRepository listRepository;
    public final AnalyticsLogger analytics;

    /**
     * Starts true, so canCreate sees loading before any list request; hideLoading is what posts
     * false.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(true);
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MediatorLiveData<Boolean> canCreate = new MediatorLiveData<>();
    public final MutableLiveData<Event<Throwable>> errorEvent = new MutableLiveData<>();
    /** The same error events, under the name app/dashboard/ViewModelResultConsumer posts them by. */
    public final MutableLiveData<Event<Throwable>> errorLiveData = errorEvent;
    public final MutableLiveData<Event<ShoppingListItemWithName>> createdEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<Runnable>> dialogEvent = new MutableLiveData<>();
    /**
     * A format string that receives one date text, either a single day or a day range, through
     * String.format.
     */
    public final String defaultName;
    /** Creates the automatic list of a number of weeks (ReminderNotificationBuilder's step on the patient id). */
    public final WeekListCreator shoppingListManager = new WeekListCreator();

    public NewShoppingListViewModel(
            ShoppingListRepository listRepository,
            PatientStore repository,
            ScheduleRepository settings,
            Context context,
            AnalyticsLogger analytics) {
        this.listRepository = listRepository;
        this.repository = repository;
        this.settings = settings;
        this.analytics = analytics;

        defaultName = context.getString(R.string.fragment_new_shopping_list_name);
        // loading is canCreate's only source, so ChangeObserver2 recomputes it on every loading
        // change.
        canCreate.addSource(loading, new ChangeObserver2(this, 2));
    }

    /**
     * The range starts today and ends weeks*7-1 days later, so weeks = 2 covers 14 days, from
     * today through the day 13 days ahead; weeks = 0 would end the day before today. The same
     * weeks value goes to the creation function and the success consumer.
     */
    public final void loadWeekList(int weeks) {
        LocalDate today = LocalDate.now();
        LocalDate sunday = today.plus(weeks, ChronoUnit.WEEKS);
        LocalDate saturday = sunday.minus(1L, ChronoUnit.DAYS);
        String date =
                DateTimeUtils.formatShortDate(today)
                        + " - "
                        + DateTimeUtils.formatShortDate(saturday);
        // String.format fills the first format specifier in defaultName; extra arguments are
        // ignored if it has none.
        String name = String.format(defaultName, date);
        title.postValue(name);
        loading.postValue(true);
        SingleResult single = new SingleResult<>(repository.getCurrentId());
        ReminderNotificationBuilder createFunction = new ReminderNotificationBuilder(this, name, weeks);
        // Chains the list creation onto the current id
        ConsumerObserver observer = new ConsumerObserver<>(
                new WeekListCreatedConsumer(this, weeks),
                new ViewModelResultConsumer(this, 4));
        Objects.requireNonNull(observer, "observer is null");
        try {
            single.subscribeActual(new FlatMapSource.Callback<>(observer, createFunction));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw ExceptionUtils.wrap(e, "subscribeActual failed", e);
        }
        disposables.add(observer);
    }

    /**
     * Builds a one-day title from today's short date and runs the same chain as loadWeekList.
     * ShoppingListLoader creates the list, ListCreatedConsumer takes success and
     * ShoppingListConsumer takes failure.
     */
    public final void loadTodayList() {
        String date = DateTimeUtils.formatShortDate(LocalDate.now());
        String name = String.format(defaultName, date);
        title.postValue(name);
        loading.postValue(true);
        SingleResult single = new SingleResult<>(repository.getCurrentId());
        ShoppingListLoader createFunction = new ShoppingListLoader(this, name, 1);
        // Chains the list creation onto the current id
        ConsumerObserver observer = new ConsumerObserver<>(
                new ListCreatedConsumer(this, 1), new ShoppingListConsumer(this, 1));
        Objects.requireNonNull(observer, "observer is null");
        try {
            single.subscribeActual(new FlatMapSource.Callback<>(observer, createFunction));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw ExceptionUtils.wrap(e, "subscribeActual failed", e);
        }
        disposables.add(observer);
    }

    public final void onListCreated(DietEntry entry) {
        // A null quantity marks a list made by hand and anything else an automatic one. An entry
        // with a null quantity logs manual_shopping_list; one with a set quantity logs
        // auto_shopping_list.
        boolean isManualList = entry.quantity == null;
        String valueDescription = isManualList ?
                "manual_shopping_list"
                : "auto_shopping_list";
        analytics.logEvent("new_shopping_list",
                new EventPropertiesWithoutValue(
                        "shopping_list",
                        valueDescription,
                        "patient_shopping_list"));
        // The new list's id and description are posted wrapped in an Event; postValue delivers
        // them on the main thread.
        createdEvent.postValue(new Event<>(
                new ShoppingListItemWithName(entry.id, entry.description)));
    }

    /**
     * Only posts false; because loading is canCreate's sole source, this also recomputes
     * canCreate.
     */
    public final void hideLoading() {
        loading.postValue(false);
    }

    /** A number of weeks picked in the automatic lists choice creates the list for those weeks. */
    public final void selectValue(int weeks) {
        loadWeekList(weeks);
    }

    /** Creates a list for the patient that covers the given number of weeks from today. */
    public final class WeekListCreator {
        /**
         * Returns the repository's Single without subscribing, passing weeks as the type argument;
         * the caller subscribes.
         */
        public Single<ShoppingListResult> create(Long patientId, String name, int weeks) {
            return listRepository.createListOfType(patientId, name, weeks);
        }
    }
}
