package app.preferences;

import android.content.Context;
import android.preference.Preference;

import co.torravel.nutrium.preference.ui.PatientPreferencesViewModel;

import com.jenzz.materialpreference.SwitchPreference;

import app.di3.NotificationPreferenceTask;

import app.action.SwitchResultConsumer;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import preferences.PreferencesStore;

public final class PatientSwitchPreferenceClick extends PreferenceHandler
    implements Preference.OnPreferenceClickListener {

    public final PatientPreferencesViewModel viewModel;

    public PatientSwitchPreferenceClick(Context context, PreferencesStore preferences,
                                        PatientPreferencesViewModel viewModel) {
        super(context, preferences);
        this.viewModel = viewModel;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // Reads the switch state as already toggled by the click.
        boolean enabled = ((SwitchPreference) preference).I1;
        // Scheduling runs off the main thread; the result is reported through the view model and
        // the subscription is tracked for disposal. The task waits for a scheduling whose first
        // step runs on the single scheduler, so the task itself runs on the io one.
        viewModel.disposables.add(Completable.fromCallable(
            new NotificationPreferenceTask(
                viewModel.mealPlanNotifications,
                enabled))
            .subscribeOn(Schedulers.io())
            .andThen(viewModel.mealPlanNotifications.getScheduleMealPlanNotificationsUseCase().execute())
            .subscribe(new SwitchResultConsumer(viewModel, enabled)));

        return true;
    }
}
