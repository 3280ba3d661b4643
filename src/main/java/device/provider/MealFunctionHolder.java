/*
 * Holds an owner and an argument whose types depend on which interface method is called. Each
 * method casts them to its own pair, so a holder built with the wrong pair fails with a
 * ClassCastException. The four-argument method builds the meal plan screen state, the two-argument
 * apply computes dated meal reminder times, run starts a water intake status update, b launches a
 * stored intent, and the one-argument apply either registers a device or formats a meal name. Only
 * the one-argument apply reads kind.
 */
package device.provider;

import android.content.Context;
import android.content.Intent;

import app.meal.model.Meal;

import b0.p_2;

import co.torravel.nutrium.enums.MealType;
import co.torravel.nutrium.enums.WaterIntakeNotificationsStatus;
import co.torravel.nutrium.enums.Weekday;
import co.torravel.nutrium.mealplan.ui.PridaVelViewModel;
import co.torravel.nutrium.preference.ui.PatientPreferencesViewModel;

import dashboard.PatientDashboardWidgetsAdapter;

import do_.o_2;

import pridavel.PridaVelCallback;
import pridavel.PridaVelItemCallback;
import pridavel.PridaVelUiState;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.Optional;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import mealformat.MealNameFormatter;

import mealplan.model.DraftMealPlanHandler;

import preference.task.UpdateWaterIntakeStatusTask;

import reminder.MealReminderScheduler;

import uh.g_2;

import utility.DateTimeUtils;
import util.LocaleTextUtils;

import wm.f_2;
import wm.h_2;

public final class MealFunctionHolder implements
    h_2,
    wm.b_2,
    f_2,
    wm.a_2,
    uh.c_2 {
  public final int kind;
  public final Object owner;
  public final Object arg;

  public MealFunctionHolder(Object owner, Object arg, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.arg = arg;
  }

  @Override
  public final Object a(Object o, Object o1, Object o2, Object o3) {
    PridaVelViewModel viewModel = (PridaVelViewModel) this.owner;
    DraftMealPlanHandler handler = (DraftMealPlanHandler) this.arg;
    List mealPlanVersions = (List) o;
    List meals = (List) o1;
    Collection recipes = (List) o2;
    Boolean mealAnalysisEnabled = (Boolean) o3;
    ri.e_2.l(viewModel, "this$0");
    ri.e_2.k(recipes, "recipes");
    // Only whether the recipe collection is empty reaches the state, as a flag; the recipes
    // themselves are not passed on.
    boolean hasRecipes = !recipes.isEmpty();
    ri.e_2.k(mealPlanVersions, "mealPlanVersions");
    ri.e_2.k(meals, "meals");
    ri.e_2.k(mealAnalysisEnabled, "mealAnalysisEnabled");
    boolean analysisEnabled = mealAnalysisEnabled;
    // Both callbacks are new on each call and bound to the same view model; the item callback also
    // carries the draft meal plan handler.
    PridaVelCallback callback = new PridaVelCallback(viewModel);
    PridaVelItemCallback itemCallback = new PridaVelItemCallback(viewModel, handler);
    return new PridaVelUiState(mealPlanVersions, meals, hasRecipes, analysisEnabled, callback, itemCallback, 34);
  }

  @Override
  public final Object apply(Object o, Object o2) {
    MealReminderScheduler velveLinScheduler = (MealReminderScheduler) this.owner;
    Long shiftTimeInMinutes = (Long) this.arg;
    Iterable weekdays = (List) o;
    Iterable meals = (List) o2;

    ri.e_2.l(velveLinScheduler, "this$0");
    ri.e_2.k(weekdays, "weekdays");
    ri.e_2.k(meals, "meals");
    ri.e_2.k(shiftTimeInMinutes, "shiftTimeInMinutes");

    final long shiftMinutes = shiftTimeInMinutes;

    LocalDate today = LocalDate.now();
    ArrayList mealTimes = new ArrayList<>(o_2.z0(meals, 10));

    // Each meal's UTC date becomes a local time of day cut to whole minutes, so 12:30:45 becomes
    // 12:30, kept together with the meal id.
    for (Meal meal : (Iterable<Meal>) meals) {
      mealTimes.add(new co.e_2(
          meal.id,
          DateTimeUtils.toLocalTime(
              meal.getUtcDate())
              .truncatedTo(
                  ChronoUnit.MINUTES
              ))
      );
    }

    ArrayList dayOfWeeks = new ArrayList<>(o_2.z0(weekdays, 10));

    // Weekday values are shifted so that 0 stands for Sunday.
    for (Weekday weekday : (Iterable<Weekday>) weekdays) {
      // Worked values: 1 gives (1 + 6) % 7 = 0 and so SUNDAY, 2 gives 1 and MONDAY, 7 gives 6 and
      // SATURDAY. The zero case needs its own branch because DayOfWeek.of accepts only 1 to 7.
      int dayOfWeek = (weekday.dayOfWeek + 6) % 7;
      dayOfWeeks.add(
          dayOfWeek == 0 ?
              DayOfWeek.SUNDAY :
              DayOfWeek.of(dayOfWeek)
      );
    }


    ArrayList dayMealTimes = new ArrayList<>(o_2.z0(dayOfWeeks, 10));

    // Next occurrence of each meal on each weekday, moved earlier by the shift and a week ahead if already past.
    for (DayOfWeek dayOfWeek : (ArrayList<DayOfWeek>) dayOfWeeks) {
      ArrayList dayMealTime = new ArrayList<>(o_2.z0(mealTimes, 10));

      for (co.e_2 mealTime : (ArrayList<co.e_2>) mealTimes) {
        Long mealId = (Long) mealTime.c;
        // Example: on a Wednesday, a meal at 08:00 with a 15-minute shift and target Monday gives
        // next Monday at 07:45. The shift is subtracted after the day is picked, so a meal at
        // 00:10 with a 15-minute shift falls on the day before.
        LocalDateTime currentDt = today
            .atTime((LocalTime) mealTime.d)
            .with(TemporalAdjusters.nextOrSame(dayOfWeek))
            .minusMinutes(shiftMinutes);

        if (currentDt.isBefore(LocalDateTime.now())) {
          currentDt = currentDt.plusWeeks(1L);
        }

        // This pair holds the date-time first and the meal id second, the reverse of the order in
        // mealTimes.
        dayMealTime.add(new co.e_2(currentDt, mealId));
      }

      dayMealTimes.add(dayMealTime);
    }

    // dayMealTimes holds one inner list per weekday, with one entry per meal in each, and that
    // nested list is what goes to o_2.A0.
    return o_2.A0(dayMealTimes);
  }

  @Override
  public final void run() {
    PatientPreferencesViewModel viewModel = (PatientPreferencesViewModel) this.owner;
    WaterIntakeNotificationsStatus waterIntakeNotificationsStatus = (WaterIntakeNotificationsStatus) this.arg;
    ri.e_2.l(viewModel, "this$0");
    ri.e_2.l(waterIntakeNotificationsStatus, "$waterIntakeNotificationsStatus");
    // No update happens here: the view model and the chosen status are packed into an
    // UpdateWaterIntakeStatusTask and handed to c0.a_2.I.
    c0.a_2.I(p_2.A(viewModel), null, 0, new UpdateWaterIntakeStatusTask(viewModel, waterIntakeNotificationsStatus, null), 3);
  }

  @Override
  public final Object apply(Object o) {
    switch (this.kind) {
      case 0: {
        DeviceClient client = (DeviceClient) this.owner;
        String token = (String) this.arg;
        Optional optional = (Optional) o;
        // Same mapping as DeviceClient.create, but an empty Optional yields cn.c_2.c instead of
        // Completable.complete().
        return (vm.c_2) optional
            .map(new DeviceCreationFunction(client, token))
            .orElse(cn.c_2.c);
      }
      default: {
        MealNameFormatter formatter = (MealNameFormatter) this.owner;
        Meal meal = (Meal) this.arg;
        Integer position = (Integer) o;
        ri.e_2.l(formatter, "this$0");
        ri.e_2.l(meal, "$meal");
        ri.e_2.k(position, "position");
        String name;
        // Only a position above zero adds an ordinal; zero or below gives the plain meal type
        // label, which is never lowercased.
        if (position.intValue() > 0) {
          int mealPosition = position;
          MealType mealType = meal.getMealType();
          ri.e_2.k(mealType, "meal.mealType");
          String string = formatter.applicationContext.getString(mealType.labelRes);
          if (LocaleTextUtils.shouldLowercase()) {
            ri.e_2.k(string, "");
            Locale locale = Locale.getDefault();
            ri.e_2.k(locale, "getDefault()");
            string = string.toLowerCase(locale);
            ri.e_2.k(string, "this as java.lang.String).toLowerCase(locale)");
          }
          ri.e_2.k(string, "applicationContext.getSt\u2026          }\n            }");
          Context context = formatter.applicationContext;
          // The ordinal is position + 1, so position 1 gives the ordinal for 2. It is joined to
          // the label by a space and formatted with the meal type's gender.
          mealPosition++;
          name = LocaleTextUtils.formatOrdinal(context, mealPosition, mealType.getGender()) + " " + string;
        } else {
          name = formatter.applicationContext.getString(meal.getMealType().labelRes);
          ri.e_2.k(name, "{\n                      \u2026Id)\n                    }");
        }
        return name;
      }
    }
  }

  /**
   * The closed alert is ignored; the stored intent is launched through the adapter.
   */
  @Override
  public final void b(g_2 closedAlert) {
    PatientDashboardWidgetsAdapter adapter = (PatientDashboardWidgetsAdapter) this.owner;
    Intent intent = (Intent) this.arg;
    int requestCode = PatientDashboardWidgetsAdapter.REQUEST_CODE;
    adapter.launch(intent);
  }
}
