/*
 * Groups mapping callbacks for shopping lists, water intake, units and appointment reminders in
 * one class, with the id choosing the mapping. The one-argument apply switches on the id, while
 * the two-argument apply and the JSON parse method act the same for every id. Ids 3, 5 and 6 all
 * fall to the default branch, which reads the shopping list from a single-list response.
 */
package app.repository;

import android.util.JsonReader;

import app.appointment.Appointment;

import co.torravel.nutrium.enums.AppointmentStatus;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.shoppinglist.network.SingleShoppingListResponse;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import kotlin.collections.CollectionsKt;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;

import java.time.LocalDateTime;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import json.JsonParsers;

import holders.ValuePair;

import reminder.AppointmentReminder;

import kotlin.Pair;

import utility.DateTimeUtils;

import entity.WaterIntakeLogEntity;

public final class ShoppingListMapper implements Function, BiFunction, JsonParsers.ObjectParser {
    public static final ShoppingListMapper DATA = new ShoppingListMapper(0);
    public static final ShoppingListMapper TOTAL_AMOUNT = new ShoppingListMapper(1);
    public static final ShoppingListMapper UNIT_NORMALIZER = new ShoppingListMapper(2);
    public static final ShoppingListMapper SHOPPING_LIST = new ShoppingListMapper(3);
    public static final ShoppingListMapper UPCOMING_APPOINTMENTS = new ShoppingListMapper(4);
    public static final ShoppingListMapper JSON_PARSER = new ShoppingListMapper(5);
    public static final ShoppingListMapper LIST_PAIR = new ShoppingListMapper(6);
    /**
     * Selects the one-argument apply branch only.
     */
    public final int id;
    /** The name ActionRouter's eligibility zip reads LIST_PAIR under. */
    public static final ShoppingListMapper appointmentFilter = LIST_PAIR;
    /** The name ShoppingListRepositoryImpl reads the single-list answer mapper under. */
    public static final ShoppingListMapper shiftTimeMapper = SHOPPING_LIST;

    @Override
    public final Object apply(Object obj) {
        switch (this.id) {
            case 0:
                // Unwraps the response data as a list.
                return (List) ((RestResponse) obj).getData();
            case 1:
                {
                    Iterable logs = (List) obj;
                    double total = 0.0;
                    for (WaterIntakeLogEntity log : (Iterable<WaterIntakeLogEntity>) logs) {
                        total += (double) log.quantityInMilliliters;
                    }
                    // Sums the milliliters as a double, so logs of 250 and 500 give 750.0 and an
                    // empty list gives 0.0.
                    return total;
                }
            case 2:
                {
                    UnitOfMeasurement measurement = (UnitOfMeasurement) obj;
                    // Only LITER is rewritten, to MILLILITER; every other unit, including null, is
                    // returned as given.
                    return measurement == UnitOfMeasurement.LITER ? UnitOfMeasurement.MILLILITER : measurement;
                }
            case 4:
                {
                    // Appointments whose reminder time falls within the next day.
                    Iterable appointments = (List) obj;
                    // The current time is read once, so every reminder is compared against the
                    // same now and the same window end.
                    LocalDateTime now = LocalDateTime.now();
                    LocalDateTime tomorrow = now.plusDays(1L);
                    ArrayList activeAppointments = new ArrayList<>();
                    for (Appointment appointment : (Iterable<Appointment>) appointments) {
                        // Deleted and canceled appointments are dropped before any reminder time
                        // is computed.
                        if (!(appointment.appointmentStatus == AppointmentStatus.DELETED || appointment.isCanceled())) {
                            activeAppointments.add(appointment);
                        }
                    }
                    ArrayList reminders = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(activeAppointments, 10));
                    for (Appointment appointment : (ArrayList<Appointment>) activeAppointments) {
                        // Each reminder falls ten minutes before the appointment begins. With now
                        // at noon, a start at 11:00 the next day gives 10:50 and is kept, while a
                        // start at 12:15 gives 12:05 and falls outside.
                        LocalDateTime reminderTime = DateTimeUtils.convertDateToLocalDateTime(appointment.beginDate).minusMinutes(10L);
                        reminders.add(new AppointmentReminder(appointment, reminderTime));
                    }
                    ArrayList upcoming = new ArrayList<>();
                    for (Object item : reminders) {
                        AppointmentReminder reminder = (AppointmentReminder) item;
                        // Both bounds are strict, so a reminder exactly at now or exactly one day
                        // later is excluded.
                        if (reminder.reminderTime.isAfter(now) && reminder.reminderTime.isBefore(tomorrow)) {
                            upcoming.add(reminder);
                        }
                    }
                    return upcoming;
                }
            default:
                return ((SingleShoppingListResponse) obj).getShoppingList();
        }
    }

    public ShoppingListMapper(int id) {
        this.id = id;
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        // Every id parses JSON the same way, through JsonParsers.readObject.
        return JsonParsers.readObject(jsonReader);
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // Pairs two lists in argument order, whatever the id.
        return new Pair<>((List) obj, (List) obj2);
    }
}
