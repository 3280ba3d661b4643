/*
 * Runs one of two blocking lookups chosen by kind, and GoalRepositoryImpl wraps kind 0 in
 * Maybe.fromCallable. Kind 0 finds the open goal of a measurement type with the nearest future
 * deadline, reading the DAO from the owning GoalRepositoryImpl. Any other kind asks a dashboard
 * view model's patient store whether a patient is selected. owner and arg are cast according to
 * kind, so a mismatched pair fails with ClassCastException.
 */
package app.goal.query;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.goal.GoalDao;
import co.torravel.nutrium.measurement.MeasurementDao;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;

import app.goal.Goal;
import measurement.Measurement;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.Date;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class GoalQueryCallable implements Callable {
  public final int kind;
  public final Object owner;
  public final Object arg;

  @Override
  public final Object call() {
    switch (this.kind) {
      case 0:
        // Single goal of the measurement type, ordered by deadline ascending, with a deadline compared against now.
        GoalRepositoryImpl goalRepository = (GoalRepositoryImpl) this.owner;
        MeasurementType measurementType = (MeasurementType) this.arg;
        GoalDao goalDao = goalRepository.userStore.goalDao;
        Objects.requireNonNull(goalDao);
        QueryBuilder queryBuilder = goalDao.queryBuilder();
        // The join keeps only goals whose measurement remote id matches a measurement with the
        // requested type code.
        queryBuilder.join(GoalDao.Properties.MeasurementRemoteId, Measurement.class, MeasurementDao.Properties.RemoteId)
            .where(MeasurementDao.Properties.MeasurementType.eq(measurementType.code));
        WhereCondition isNull = GoalDao.Properties.ComplianceDate.isNull();
        queryBuilder.where(isNull, new WhereCondition[0]);
        Property[] orderProperties = new Property[1];
        Property deadline = orderProperties[0] = GoalDao.Properties.Deadline;
        queryBuilder.orderAsc(orderProperties);
        queryBuilder.where(deadline.gt(new Date()), new WhereCondition[0]);
        // Limiting the query to one row keeps unique() from failing on several matches; it returns
        // null when nothing matches, and Maybe.fromCallable turns that null into an empty result.
        queryBuilder.limit(1);
        return (Goal) queryBuilder.unique();
      default:
        PatientDashboardWidgetsViewModel viewModel = (PatientDashboardWidgetsViewModel) this.owner;
        Patient patient = (Patient) this.arg;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Both checks throw before the store is read if the view model or the patient is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(patient, "$patient");
        return viewModel.patientStore.isSelected(patient);
    }
  }

  public GoalQueryCallable(Object owner, Object arg, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.arg = arg;
  }
}
