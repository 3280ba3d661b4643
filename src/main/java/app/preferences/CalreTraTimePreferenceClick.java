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

import mappers.ResultMapper;

import java.lang.ref.WeakReference;

import preferences.PreferencesStore;

public final class CalreTraTimePreferenceClick extends PreferenceHandler
    implements Preference.OnPreferenceClickListener {

    public final PatientPreferencesViewModel viewModel;

    public CalreTraTimePreferenceClick(Context context,
                                               PreferencesStore preferences,
                                               PatientPreferencesViewModel viewModel) {
        super(context, preferences);
        this.viewModel = viewModel;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        int measurementUnitIndex = preferences.getIntKey(preference.getKey(), 0);
        new MaterialDialog.Builder(context)
            .l(R.string.preference_meal_notification_time_title)
            .f(measurementUnitIndex,
                new CalreTraTimeSelectedListener(viewModel))
            .d(new String[]{
                resolveString(R.string.preference_meal_notification_time_option_0),
                resolveString(R.string.preference_meal_notification_time_option_1),
                resolveString(R.string.preference_meal_notification_time_option_2),
                resolveString(R.string.preference_meal_notification_time_option_3),
                resolveString(R.string.preference_meal_notification_time_option_4),
            })
            .h(R.string.view_word_cancel)
            .k();
        return true;
    }

    public final static class CalreTraTimeSelectedListener implements
        MaterialDialog.ListCallbackSingleChoice {

        public final WeakReference<PatientPreferencesViewModel> modelRef;

        public CalreTraTimeSelectedListener(PatientPreferencesViewModel model) {
            this.modelRef = new WeakReference<>(model);
        }

        @Override
        public final boolean a(MaterialDialog dialog, int which,
                               CharSequence text) {
            // An unmapped index or a cleared model saves nothing, and returning false keeps the
            // dialog's choice unhandled.
            PatientPreferencesViewModel model = modelRef.get();
            CalreTraTime time = CalreTraTime.Companion.of(which);
            if (model != null && time != null) {
                CalreTraScheduler scheduler = model.calreTraScheduler;
                vm.a_2 saveTime = scheduler.repository.saveCalreTraTime(time)
                    .d(scheduler.scheduler.get());
                CalreTraHelper helper = model.calreTraHelper;
                vm.o_2 loaded = helper.repository.load();
                ResultMapper mapper = new ResultMapper(helper, 4);
                // The saved preferences are loaded only after the save completes, then mapped for
                // the consumer.
                vm.o_2 single = saveTime.e(new hn.n_2<>(loaded, mapper));
                bn.g_2 observer = new bn.g_2<>(
                    new MealShiftTimeConsumer(model, time),
                    ym.a_2.e);
                single.c(observer);
                model.disposables.b(observer);
                return true;
            }
            return false;
        }
    }
}
