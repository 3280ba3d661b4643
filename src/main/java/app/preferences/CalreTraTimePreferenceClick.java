/*
 * Shows a single-choice dialog of five meal notification time options, with the row preselected
 * from the index stored under the clicked preference's key. Picking a row maps its position to a
 * CalreTraTime, and the listener chains four steps: save the time, reschedule the meal plan
 * notifications, load the saved time back, and format it through the view model. The formatted
 * text goes to a MealShiftTimeConsumer. The listener holds the view model only weakly, and it adds
 * the resulting subscription to the view model's disposables.
 */
package app.preferences;

import android.content.Context;
import android.preference.Preference;

import co.torravel.ikarian.R;
import co.torravel.nutrium.preference.ui.PatientPreferencesViewModel;

import com.afollestad.materialdialogs.MaterialDialog;

import app.di.factory.CalreTraScheduler;
import app.di.factory.CalreTraHelper;
import app.calretra.CalreTraTime;
import app.preference.listener.MealShiftTimeConsumer;

import android.view.View;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

import java.lang.ref.WeakReference;

import preferences.PreferencesStore;

public final class CalreTraTimePreferenceClick extends PreferenceHandler
    implements Preference.OnPreferenceClickListener {

    /**
     * Passed to each dialog listener, which uses its schedulers, helpers, formatter and
     * disposables.
     */
    public final PatientPreferencesViewModel viewModel;

    public CalreTraTimePreferenceClick(Context context,
                                               PreferencesStore preferences,
                                               PatientPreferencesViewModel viewModel) {
        super(context, preferences);
        this.viewModel = viewModel;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // 0 is the default handed to the store, so the first option is preselected when the store
        // falls back to it.
        int measurementUnitIndex = preferences.getIntKey(preference.getKey(), 0);
        new MaterialDialog.Builder(context)
            .title(R.string.preference_meal_notification_time_title)
            .itemsCallbackSingleChoice(measurementUnitIndex,
                new CalreTraTimeSelectedListener(viewModel))
            .items(new String[]{
                resolveString(R.string.preference_meal_notification_time_option_0),
                resolveString(R.string.preference_meal_notification_time_option_1),
                resolveString(R.string.preference_meal_notification_time_option_2),
                resolveString(R.string.preference_meal_notification_time_option_3),
                resolveString(R.string.preference_meal_notification_time_option_4),
            })
            .negativeText(R.string.view_word_cancel)
            .show();
        // Returning true reports the click as handled to the preference framework.
        return true;
    }

    /**
     * Static and holding the view model through a weak reference, so an open dialog does not keep
     * the view model reachable through this listener.
     */
    public final static class CalreTraTimeSelectedListener implements
        MaterialDialog.ListCallbackSingleChoice {

        public final WeakReference<PatientPreferencesViewModel> modelRef;

        public CalreTraTimeSelectedListener(PatientPreferencesViewModel model) {
            this.modelRef = new WeakReference<>(model);
        }

        @Override
        public final boolean onSelection(MaterialDialog dialog, View itemView, int which,
                               CharSequence text) {
            PatientPreferencesViewModel model = modelRef.get();
            // If the row has no matching time or the view model has already been collected,
            // nothing is saved and false is returned.
            CalreTraTime time = CalreTraTime.LOOKUP.fromPosition(which);
            if (model != null && time != null) {
                CalreTraScheduler scheduler = model.calreTraScheduler;
                // The andThen chain keeps the order: the save completes before the notifications
                // are rescheduled, and the load in the next step starts only after both.
                Completable saveTime = scheduler.getCalreTraShiftTimeManager().save(time)
                    .andThen(scheduler.getScheduleMealPlanNotificationsUseCase().execute());
                CalreTraHelper helper = model.calreTraHelper;
                Single<CalreTraTime> loaded = helper.getCalreTraShiftTimeManager().load();
                Single<String> single = saveTime.andThen(loaded.map(model::formatCalreTraTime));
                // On success the formatted text goes, together with the chosen time, to
                // MealShiftTimeConsumer; on failure the error is only logged.
                ConsumerSingleObserver<String> observer = new ConsumerSingleObserver<>(
                    new MealShiftTimeConsumer(model, time),
                    throwable -> android.util.Log.e("CalreTraTimePreference", "Could not save the meal plan notification time", throwable));
                single.subscribe(observer);
                // Tracked so the view model can dispose the chain if it is cleared before the
                // chain finishes.
                model.disposables.add(observer);
                // The returned flag tells the dialog whether to accept the selection.
                return true;
            }
            return false;
        }
    }
}
