package app.preference.listener;

import coroutinescope.CoroutineScopes;
import coroutines.ViewFinder;

import app.calretra.CalreTraTime;

import co.torravel.nutrium.preference.ui.PatientPreferencesViewModel;

import checks.Preconditions;
import functions.ResultConsumer;

/**
 * Receives a string from an earlier step and starts a coroutine in the view model's scope that
 * applies the meal notification shift time.
 */
public final class MealShiftTimeConsumer implements ResultConsumer {
    public final PatientPreferencesViewModel viewModel;
    public final CalreTraTime shiftTime;

    public MealShiftTimeConsumer(PatientPreferencesViewModel patientPreferencesViewModel, CalreTraTime calreTraTime) {
        this.viewModel = patientPreferencesViewModel;
        this.shiftTime = calreTraTime;
    }

    @Override
    public final void accept(Object obj) {
        PatientPreferencesViewModel patientPreferencesViewModel = this.viewModel;
        CalreTraTime calreTraTime = this.shiftTime;
        String str = (String) obj;
        Preconditions.checkNotNull(patientPreferencesViewModel, "this$0");
        Preconditions.checkNotNull(calreTraTime, "$calreTraShiftTime");
        // The last argument 3 goes to ViewFinder.launch unchanged, as in the other consumers.
        ViewFinder.launch(CoroutineScopes.scopeOf(patientPreferencesViewModel), null, 0, new SetMealShiftTimeCoroutine(patientPreferencesViewModel, str, calreTraTime, null), 3);
    }
}
