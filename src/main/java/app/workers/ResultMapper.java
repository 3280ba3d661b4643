/*
 * One class serving as several shared RxJava functions, a no-op Action and a JSON reader hook,
 * with the kind picking what apply does. Kind 0 turns any PrivaVexMeal into a worker Success, and
 * kind 1 returns the list unchanged. Kind 3 emits the dashboard state only when it has meals, and
 * kind 4 turns a throwable into an Observable error. Every other kind, including 2 and 5, maps an
 * optional account to its linkedPatientId or to a ProfessionalNotFoundException error.
 */
package app.workers;

import android.util.JsonReader;

import androidx.work.ListenableWorker;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.exceptions.NoNetworkException;
import co.torravel.nutrium.exceptions.ProfessionalNotFoundException;

import io.reactivex.rxjava3.core.Maybe;

import java.util.Optional;

import java.io.IOException;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Function;

import utility.NetworkUtils;

import measurement2.MeasurementRepositoryImpl;

import app.dashboard.DashboardWidgetUiState;
import app.lanmedex.PrivaVexMeal;
import account.model.AccountModel;

public final class ResultMapper implements Function, Action, jj.a_2.a_3 {
    public static final ResultMapper ENTRY_MAPPER = new ResultMapper(2);
    public static final ResultMapper LIST_IDENTITY = new ResultMapper(1);
    public static final ResultMapper OPTIONAL_PROFESSIONAL_MAPPER = new ResultMapper(5);
    public static final ResultMapper PROFESSIONAL_CHECKER = new ResultMapper(3);
    public static final ResultMapper THROWABLE_MAPPER = new ResultMapper(4);
    public static final ResultMapper WORKER_RESULT_MAPPER = new ResultMapper(0);
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    /**
     * Returns what jj.a_2.d reads from the reader, for every kind.
     */
    @Override // jj.a_2.a_3
    public final Object a(JsonReader jsonReader) throws IOException {
        return jj.a_2.d(jsonReader);
    }

    @Override // Function
    public final Object apply(Object obj) {
        int kind = this.kind;
        if (kind == 0) {
            PrivaVexMeal privaVexMeal = (PrivaVexMeal) obj;
            return new ListenableWorker.Result.Success();
        } else if (kind == 1) {
            List list = (List) obj;
            List<MeasurementType> list2 = MeasurementRepositoryImpl.SUPPORTED_TYPES;
            return list;
        } else if (kind == 3) {
            DashboardWidgetUiState.PrivaVexUiState privaVexUiState = (DashboardWidgetUiState.PrivaVexUiState) obj;
            // An empty meal list makes the Maybe complete empty, dropping the state.
            return !privaVexUiState.getPrivaVexMeals().isEmpty() ? Maybe.just(privaVexUiState) : Maybe.empty();
        } else if (kind != 4) {
            // Emits linkedPatientId only when the account is present and hasNoPatient is true; an
            // absent account, or one with a patient, gives the error.
            return ((Optional) obj).isPresent() && ((AccountModel) ((Optional) obj).get()).hasNoPatient() ? Single.just(((AccountModel) ((Optional) obj).get()).linkedPatientId) : Single.error(new ProfessionalNotFoundException());
        } else {
            Throwable throwable = (Throwable) obj;
            // Network failures become NoNetworkException; any other throwable passes through
            // unchanged as the error.
            return NetworkUtils.isNetworkError(throwable) ? Observable.error(new NoNetworkException()) : Observable.error(throwable);
        }
    }

    /**
     * run does nothing, so any instance works as a no-op Action.
     */
    @Override // Action
    public final void run() {
    }
}
