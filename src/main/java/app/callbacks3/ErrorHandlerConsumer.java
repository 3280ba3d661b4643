/*
 * An RxJava Consumer that routes a stream's value to one of four view models, chosen by kind. Kind
 * 0 takes a Patient, publishes it to the dashboard's patient LiveData, and sets showMenu from
 * whether the patient store holds that patient's id. Kind 1 passes a Throwable to
 * PridaVelViewModel.onError, and kind 2 records it with the shared Logger. Any other kind posts it
 * to the address view model's errorEvent through NumericHelper.
 */
package app.callbacks3;

import androidx.lifecycle.MutableLiveData;

import co.torravel.nutrium.base.BaseViewModel;
import co.torravel.nutrium.dashboard.view.viewmodel.PatientDashboardViewModel;
import co.torravel.nutrium.mealplan.ui.PridaVelViewModel;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.preference.ui.PatientPreferencesViewModel;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoAddressViewModel;
import entity.BaseEntity;
import app.callback.NumericHelper;
import app.service.PatientStore;
import logging.Logger;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorHandlerConsumer implements Consumer {

    /** Selects which of the bodies in {@link #accept(Object)} is executed. */
    public final int kind;

    public final BaseViewModel viewModel;

    public ErrorHandlerConsumer(BaseViewModel baseViewModel, int kind) {
        this.kind = kind;
        this.viewModel = baseViewModel;
    }

    @Override // reactive.ValueHandler
    public final void accept(Object obj) {
        int kind = this.kind;
        BaseViewModel baseViewModel = this.viewModel;
        switch (kind) {
            case 0:
                PatientDashboardViewModel patientDashboardViewModel = (PatientDashboardViewModel) baseViewModel;
                BaseEntity baseEntity = (Patient) obj;
                Intrinsics.checkNotNullParameter(patientDashboardViewModel, "this$0");
                Intrinsics.checkNotNullParameter(baseEntity, "patient");
                ((MutableLiveData) patientDashboardViewModel.patient).postValue(baseEntity);
                MutableLiveData showMenu = patientDashboardViewModel.showMenu;
                PatientStore patientStore = patientDashboardViewModel.patientManager;
                Number id = baseEntity.id;
                // A null id throws here with the "patient.id" message rather than failing later on
                // unboxing.
                Intrinsics.checkNotNullExpressionValue(id, "patient.id");
                // showMenu is true only for a patient whose id the store knows, e.g. an id absent
                // from the store posts false.
                showMenu.postValue(patientStore.hasPatient(id.longValue()));
                break;
            case 1:
                ((PridaVelViewModel) baseViewModel).onError((Throwable) obj);
                break;
            case 2:
                PatientPreferencesViewModel patientPreferencesViewModel = (PatientPreferencesViewModel) baseViewModel;
                Throwable th = (Throwable) obj;
                // The view model is only checked for null; the error goes to the logger and
                // nothing is posted to the screen.
                Objects.requireNonNull(patientPreferencesViewModel);
                Logger.getInstance().recordError(th);
                break;
            default:
                LanbeRoAddressViewModel lanbeRoAddressViewModel = (LanbeRoAddressViewModel) baseViewModel;
                NumericHelper.postError((Throwable) obj, lanbeRoAddressViewModel.errorEvent);
                break;
        }
    }
}
