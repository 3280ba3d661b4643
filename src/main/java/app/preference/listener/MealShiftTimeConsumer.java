/*
 * RxJava consumer that passes each emitted string to setMealShiftTime, together with the view
 * model and the meal shift time captured at construction.
 */
package app.preference.listener;


import app.calretra.CalreTraTime;

import co.torravel.nutrium.preference.ui.PatientPreferencesViewModel;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Consumer;

public final class MealShiftTimeConsumer implements Consumer {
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
        // A non-String item throws ClassCastException here, so the null checks below run only for
        // string items.
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(patientPreferencesViewModel, "this$0");
        Intrinsics.checkNotNullParameter(calreTraTime, "$calreTraShiftTime");
        // The same shiftTime instance is passed on every emission of this consumer.
        SetMealShiftTimeCoroutineKt.setMealShiftTime(patientPreferencesViewModel, str, calreTraTime);
    }
}
