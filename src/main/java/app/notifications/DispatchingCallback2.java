package app.notifications;

import app.goal.Goal;
import app.goal.query.GoalMapper;
import app.goal.query.GoalRepositoryImpl;

import co.torravel.nutrium.util.restclient.response.RestResponse;

import java.util.ArrayList;
import java.util.List;
import app.goal.MeasurementHolder;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;

import androidx.appcompat.content.res.AppCompatResources;

import app.dashboard.AppointmentStateCombiner;

import co.torravel.ikarian.R;
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;

import modules.SubtitleModule;

import measurement.Measurement;
import measurement2.MeasurementRepositoryImpl;

/**
 * Mapping step of the goal and measurement chains; the kind picks what apply does. Kind 3 turns the
 * goal found for a measurement type into a holder of the goal's measurement (null when it is not
 * stored). Kind 4 stores a measurement the server has just accepted, now marked as synced; kind 5 maps the
 * server's goal list to goals; kind 6 stores them in place of the goals stored before, or, for the
 * patient dashboard's view model, makes its patient photo card.
 */
public final class DispatchingCallback2 implements Function {
    public final Object target;
    public final int kind;

    public DispatchingCallback2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        switch (kind) {
            case 3: {
                GoalRepositoryImpl repository = (GoalRepositoryImpl) target;
                Goal goal = (Goal) o;
                // A goal links to its measurement by the server id, as the goal queries join them.
                Measurement measurement = goal.measurementId != null
                        ? repository.userStore.measurementDao.findByRemoteId(goal.measurementId)
                        : null;
                return new MeasurementHolder(measurement);
            }
            case 4: {
                MeasurementRepositoryImpl repository = (MeasurementRepositoryImpl) target;
                Measurement measurement = (Measurement) o;
                measurement.updated = true;
                repository.preferences.measurementDao.insertOrReplace(measurement);
                return measurement;
            }
            case 5: {
                // The patient's goals as the server lists them.
                List<Goal> goals = new ArrayList<>();
                List elements = (List) ((RestResponse) o).getData();
                if (elements != null) {
                    for (Object element : elements) {
                        goals.add((Goal) GoalMapper.GOAL_MAPPER.apply(element));
                    }
                }
                return goals;
            }
            case 6: {
                if (target instanceof PatientDashboardWidgetsViewModel) {
                    // The patient photo card of the patient dashboard (app.dashboard.DashboardLoader):
                    // its title, description and icon make the card through AppointmentStateCombiner.
                    PatientDashboardWidgetsViewModel viewModel = (PatientDashboardWidgetsViewModel) target;
                    android.content.Context context = viewModel.subtitleModules.get(SubtitleModule.class).context;
                    Single title = Single.just(new SpannableString(context.getString(R.string.card_upload_patient_photo_title)));
                    Single description = Single.just(context.getString(R.string.card_upload_patient_photo_description));
                    Drawable icon = AppCompatResources.getDrawable(context, R.drawable.ic_gmd_camera_alt);
                    return Single.zip(title, description, Single.just(icon), new AppointmentStateCombiner(viewModel))
                            .subscribeOn(Schedulers.computation());
                }
                // The server's goals replace the stored ones, in one transaction; a measured goal
                // whose goal value is not stored (yet) is left out.
                GoalRepositoryImpl repository = (GoalRepositoryImpl) target;
                List<Goal> goals = (List<Goal>) o;
                goals.removeIf(goal -> goal.measurementId != null
                        && repository.userStore.measurementDao.findByRemoteId(goal.measurementId) == null);
                android.database.sqlite.SQLiteDatabase database =
                        (android.database.sqlite.SQLiteDatabase) repository.userStore.getDatabase().getRawDatabase();
                database.beginTransaction();
                try {
                    repository.userStore.goalDao.deleteAll();
                    repository.userStore.goalDao.insertOrReplaceInTx(goals);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return goals;
            }
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
