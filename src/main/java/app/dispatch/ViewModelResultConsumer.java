/*
 * Forwards each item from an RxJava subscription to a view model, the branch chosen by the kind
 * given at construction. Kinds 0 and 3 send a Throwable to the static onError of the fitness or
 * physical activity view model. Kinds 1 and 2 pass work to c0.a_2.I, with the view model given to
 * p_2.A. Any other kind passes a loaded address record on. Kind 0 behaves like kind 0 of
 * ViewModelEventConsumer. The stored view model must match its kind, or the cast throws
 * ClassCastException.
 */
package app.dispatch;

import b0.p_2;

import co.torravel.nutrium.base.BaseViewModel;
import co.torravel.nutrium.fitness.view.viewmodel.FitnessDataViewModel;
import co.torravel.nutrium.mealplan.ui.PridaVelViewModel;
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;
import co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivityRecordViewModel;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoAddressViewModel;

import app.dashboard.LoadWidgetsCoroutine;

import pridavel.UnsavedHistoryNotifier;

import java.util.List;

import app.model.EntityRecord;

public final class ViewModelResultConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final BaseViewModel viewModel;
    public final int kind;

    public ViewModelResultConsumer(BaseViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: { // error-handling
                var vm = (FitnessDataViewModel) viewModel;
                var error = (Throwable) obj;
                FitnessDataViewModel.onError(vm, error);
                return; // error-handling
            }

            case 1: { // concurrency
                var vm = (PridaVelViewModel) viewModel;
                var isPrivaVexEnabled = (Boolean) obj;
                // Only true starts the work; false does nothing, and a null Boolean would throw
                // NullPointerException on unboxing.
                if (isPrivaVexEnabled) {
                    c0.a_2.I(p_2.A(vm), null, 0, new UnsavedHistoryNotifier(vm, null), 3);
                }
                return;
            }

            case 2: { // concurrency,coroutines
                var vm = (PatientDashboardWidgetsViewModel) viewModel;
                var widgets = (List) obj;
                // The emitted widget list goes into LoadWidgetsCoroutine together with the view
                // model, and is not read here.
                c0.a_2.I(p_2.A(vm), null, 0, new LoadWidgetsCoroutine(vm, widgets, null), 3);
                return; // concurrency,coroutines
            }

            case 3: { // error-handling
                var vm = (PhysicalActivityRecordViewModel) viewModel;
                var error = (Throwable) obj;
                PhysicalActivityRecordViewModel.onError(vm, error);
                return; // error-handling
            }

            default: {
                var vm = (LanbeRoAddressViewModel) viewModel;
                var address = (EntityRecord) obj;
                // The record goes to the static handler as emitted, without a null check here.
                LanbeRoAddressViewModel.onAddressLoaded(vm, address);
                return;
            }

        }
    }
}
