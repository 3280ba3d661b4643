package app.preference.listener;

import coroutinescope.CoroutineScopes;
import coroutines.ViewFinder;

import co.torravel.nutrium.enums.LiquidContainerType;
import co.torravel.nutrium.preference.ui.PatientPreferencesViewModel;

import checks.Preconditions;
import functions.ResultConsumer;

/**
 * Receives a string from an earlier step and starts a coroutine in the view model's scope to store
 * the chosen container type with it.
 */
public final class LiquidContainerConsumer implements ResultConsumer {
    public final PatientPreferencesViewModel viewModel;
    public final LiquidContainerType containerType;

    public LiquidContainerConsumer(PatientPreferencesViewModel patientPreferencesViewModel, LiquidContainerType containerType) {
        this.viewModel = patientPreferencesViewModel;
        this.containerType = containerType;
    }

    @Override
    public final void accept(Object obj) {
        PatientPreferencesViewModel patientPreferencesViewModel = this.viewModel;
        LiquidContainerType containerType = this.containerType;
        String str = (String) obj;
        Preconditions.checkNotNull(patientPreferencesViewModel, "this$0");
        Preconditions.checkNotNull(containerType, "$liquidContainerType");
        // The trailing 3 and the null and 0 before it are passed unchanged to ViewFinder.launch.
        ViewFinder.launch(CoroutineScopes.scopeOf(patientPreferencesViewModel), null, 0, new SetContainerTypeCoroutine(patientPreferencesViewModel, str, containerType, null), 3);
    }
}
