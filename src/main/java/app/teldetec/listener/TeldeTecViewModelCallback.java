/*
 * Acts as one of two reactive callbacks, chosen by classId. With 0, the value is an error: the
 * review view model reports it and then closes. With any other value, the value is a saved water
 * intake log: the record view model posts it wrapped in an Event and logs a submit analytics
 * event. The model and value types must match the classId, or the casts fail.
 */
package app.teldetec.listener;

import io.reactivex.rxjava3.functions.Consumer;

import co.torravel.nutrium.base.BaseViewModel;
import co.torravel.nutrium.teldetec.ui.TeldeTecViewModel;
import co.torravel.nutrium.waterintakelog.view.RecordWaterIntakeViewModel;

import app.event.Event;

import app.callback.MeasurementHelper;

import entity.WaterIntakeLogEntity;

public final class TeldeTecViewModelCallback implements Consumer {
  // selects which of the shared callbacks runs
  public final int classId;
  public final BaseViewModel model;

  @Override
  public final void accept(Object obj) {
    switch (classId) {
      case 0:
        TeldeTecViewModel reviewViewModel = (TeldeTecViewModel) this.model;
        Throwable error = (Throwable) obj;
        reviewViewModel.notifyError(error);
        reviewViewModel.close();
        return;
      default:
        RecordWaterIntakeViewModel waterIntakeViewModel = (RecordWaterIntakeViewModel) this.model;
        WaterIntakeLogEntity waterIntakeLog = (WaterIntakeLogEntity) obj;
        // postValue hands the log to observers on the main thread, so this callback may run on any
        // thread.
        waterIntakeViewModel.waterIntakeSaved.postValue(new Event<>(waterIntakeLog));
        MeasurementHelper.logAnalyticsEvent("water_intake", null, "patient_water_intake", waterIntakeViewModel.analytics,
            "click_submit_add_water_intake");
        return;
    }
  }

  public TeldeTecViewModelCallback(BaseViewModel baseViewModel, int i) {
    this.classId = i;
    this.model = baseViewModel;
  }
}
