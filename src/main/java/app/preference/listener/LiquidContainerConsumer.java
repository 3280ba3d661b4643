/*
 * RxJava consumer that asks the patient preferences view model to give the container type captured
 * at construction the emitted string value.
 */
package app.preference.listener;


import co.torravel.nutrium.enums.LiquidContainerType;
import co.torravel.nutrium.preference.ui.PatientPreferencesViewModel;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Consumer;

public final class LiquidContainerConsumer implements Consumer {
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
        // A non-String item fails at this cast, before the null checks and the view model call.
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(patientPreferencesViewModel, "this$0");
        Intrinsics.checkNotNullParameter(containerType, "$liquidContainerType");
        // The string and container type are passed as they are; any parsing or validation happens
        // inside setContainerType.
        patientPreferencesViewModel.setContainerType(str, containerType);
    }
}
