/*
 * Maps a value by kind into one of two results. Kind 0 turns a meal name into the meal card state
 * and captures the meal, its date-time, the view model and the day; any other kind runs a stored
 * query on a database and maps the cursor with an event cursor mapper. The four generic slots mean
 * different things per kind, and each branch casts them to the types it needs.
 */
package app.dashboard;

import android.database.sqlite.SQLiteDatabase;

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;

import app.meal.model.Meal;

import eventmapping.EventCursorMapper;

import java.time.LocalDate;
import java.time.LocalDateTime;

import java.util.Map;

import persistence.EventStore;

import records.StoredRecord;

import io.reactivex.rxjava3.functions.Function;
public final class DashboardMapper implements Function, EventStore.Function {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DashboardMapper(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                Meal meal = (Meal) this.first;
                LocalDateTime localDateTime = (LocalDateTime) this.second;
                PatientDashboardWidgetsViewModel patientDashboardWidgetsViewModel = (PatientDashboardWidgetsViewModel) this.third;
                LocalDate localDate = (LocalDate) this.fourth;
                // The meal id is auto-unboxed, so a meal without an id throws a
                // NullPointerException.
                long id = meal.id;
                // The select and complete actions capture the minute-precision date-time, and the
                // load action captures only the day, so each action acts on this exact meal
                // occurrence.
                return new DashboardWidgetUiState.PrivaVexUiState.PrivaVexMealUiState(id, str, localDateTime, new SelectMealAction(patientDashboardWidgetsViewModel, meal, localDateTime), new LoadPrivaVexAction(patientDashboardWidgetsViewModel, meal, localDate), new CompleteNegativeAction(patientDashboardWidgetsViewModel, meal, localDateTime));
            default:
                EventStore eventStore = (EventStore) this.first;
                String query = (String) this.second;
                Map map = (Map) this.third;
                StoredRecord.Builder builder = (StoredRecord.Builder) this.fourth;
                SQLiteDatabase database = (SQLiteDatabase) obj;
                // The query runs with an empty argument array, so it must contain no placeholders;
                // the store, the map and the record builder are handed on to the cursor mapper.
                return EventStore.withCursor(database.rawQuery(query, new String[0]), new EventCursorMapper(eventStore, map, builder, 1));
        }
    }
}
