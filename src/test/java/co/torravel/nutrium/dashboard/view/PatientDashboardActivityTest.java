package co.torravel.nutrium.dashboard.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback.ActionRouter;
import app.dashboard.DashboardWidgetUiState;
import app.dashboard.PatientDashboardWidgetUiState;
import app.dashboard.PatientDashboardWidgetUiStateKt;
import app.dashboard.PatientDashboardWidgetsUiState;
import app.review.ApplicationReviewDialog;
import co.torravel.ikarian.R;
import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.HostWork;
import co.torravel.nutrium.appointment.service.AppointmentUpdateService;
import co.torravel.nutrium.appointment.view.AppointmentsActivity;
import co.torravel.nutrium.appointment.view.AppointmentsActivityTest;
import co.torravel.nutrium.enums.MenuItem;
import co.torravel.nutrium.fooddiaries.view.FoodDiariesActivity;
import co.torravel.nutrium.measurement.view.MeasurementsActivity;
import co.torravel.nutrium.patient.view.PatientProfileActivity;
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment;
import co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesActivity;
import co.torravel.nutrium.preference.ApplicationPreferencesActivity;
import co.torravel.nutrium.professional.view.ProfessionalProfileActivity;
import co.torravel.nutrium.recommendation.view.RecommendationsFragment;
import co.torravel.nutrium.shoppinglist.view.ShoppingListActivity;
import co.torravel.nutrium.waterintake.view.WaterIntakeActivity;
import co.torravel.nutrium.waterintake.view.WaterIntakeActivityTest;

import com.google.gson.JsonObject;

import dashboardwidgets.DashboardWidgetItemUiState;

import io.reactivex.rxjava3.core.Single;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PatientDashboardActivityTest {

    private static PatientDashboardActivity openDashboard() throws Exception {
        Intent dashboard = AppStart.signInAsPatient();
        assertEquals(PatientDashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        PatientDashboardActivity activity = Robolectric.buildActivity(PatientDashboardActivity.class, dashboard).setup().get();
        AppStart.idle(2000);
        return activity;
    }

    private static Fragment page(PatientDashboardActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.activity_patient_dashboard_container);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps the drawer entry and answers the screen it starts (null if it starts none). */
    public static Intent tapDrawerEntry(PatientDashboardActivity activity, MenuItem entry) throws Exception {
        int position = activity.drawer.getPosition(entry.key);
        assertTrue(entry + " is in the drawer", position >= 0);
        RecyclerView list = activity.drawer.getRecyclerView();
        list.scrollToPosition(position);
        AppStart.idle(200);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppStart.idle(300);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static boolean hasCard(PatientDashboardWidgetsFragment home, Class<?> type) {
        return home.adapter.getDiffer().getCurrentList().stream().anyMatch(type::isInstance);
    }

    /** Whether the home list shows the professional review card (the new-feature card that names the professional). */
    private static boolean hasReviewCard(PatientDashboardWidgetsFragment home) {
        return home.adapter.getDiffer().getCurrentList().stream().anyMatch(card -> card instanceof PatientDashboardWidgetUiState.NewFeatureUiState
                && ((PatientDashboardWidgetUiState.NewFeatureUiState) card).getTitle().toString().equals("Review Bruno Castro"));
    }

    /** Waits for the home list's card of that type and answers its view, scrolled into sight. */
    private static View cardView(PatientDashboardWidgetsFragment home, Class<?> type) throws Exception {
        RecyclerView list = home.binding.recyclerView;
        int[] at = {-1};
        boolean found = AppStart.idleUntil(() -> {
            List<PatientDashboardWidgetUiState> cards = home.adapter.getDiffer().getCurrentList();
            for (at[0] = cards.size() - 1; at[0] >= 0 && !type.isInstance(cards.get(at[0])); at[0]--) {
            }
            if (at[0] >= 0) {
                list.scrollToPosition(at[0]);
            }
            return at[0] >= 0 && list.findViewHolderForAdapterPosition(at[0]) != null;
        }, 8000);
        assertTrue(type.getSimpleName() + " is in the home list " + home.viewModel.getUiState().getValue(), found);
        return list.findViewHolderForAdapterPosition(at[0]).itemView;
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /** Whether every step of that unique work has finished (the water logs are followed by the goals). */
    private static boolean allFinished(String uniqueName) {
        try {
            List<WorkInfo> infos = WorkManager.getInstance(HostWork.app()).getWorkInfosForUniqueWork(uniqueName).get();
            return !infos.isEmpty() && infos.stream().allMatch(info -> info.getState().isFinished());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** No one-time work is waiting or running (periodic work stays enqueued). */
    private static boolean oneTimeWorkFinished() {
        try {
            return WorkManager.getInstance(HostWork.app()).getWorkInfos(androidx.work.WorkQuery.fromStates(WorkInfo.State.ENQUEUED,
                    WorkInfo.State.RUNNING, WorkInfo.State.BLOCKED)).get().stream().allMatch(info -> info.getPeriodicityInfo() != null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the view and answers the screen it starts. */
    private static Intent tap(PatientDashboardActivity activity, View view) throws Exception {
        view.performClick();
        Intent[] started = {null};
        AppStart.idleUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null, 3000);
        return started[0];
    }

    /** Puts the app review card, as the code builds it (app.callback.ActionRouter kind 7), into the home list; answers its view. */
    private static View showAppReviewCard(PatientDashboardWidgetsFragment home) throws Exception {
        AppStart.idleUntil(() -> home.adapter.getItemCount() > 0, 4000);
        DashboardWidgetUiState.NewFeatureUiState card = (DashboardWidgetUiState.NewFeatureUiState)
                ((Single<?>) new ActionRouter(home.viewModel, 7).apply(Boolean.TRUE)).blockingGet();
        PatientDashboardWidgetsUiState shown = home.viewModel.getState().getValue();
        List<DashboardWidgetItemUiState> widgets = new ArrayList<>(shown.getWidgets());
        widgets.removeIf(widget -> widget.getTypeId() == card.getTypeId());
        widgets.add(card);
        home.viewModel.getState().setValue(new PatientDashboardWidgetsUiState(false, false, widgets,
                shown.getCanRegisterWeight(), shown.getHasConversationsEnabled(), null, shown.onRefresh));
        int[] at = {-1};
        assertTrue(AppStart.idleUntil(() -> {
            at[0] = home.adapter.getDiffer().getCurrentList().indexOf(PatientDashboardWidgetUiStateKt.toWidgetUiState(card));
            if (at[0] >= 0) {
                home.binding.recyclerView.scrollToPosition(at[0]);
            }
            return at[0] >= 0 && home.binding.recyclerView.findViewHolderForAdapterPosition(at[0]) != null;
        }, 4000));
        return home.binding.recyclerView.findViewHolderForAdapterPosition(at[0]).itemView;
    }

    @Test
    public void signedInPatientSeesTheHomeWidgets() throws Exception {
        PatientDashboardActivity activity = openDashboard();
        assertFalse(activity.isFinishing());

        PatientDashboardWidgetsFragment home = (PatientDashboardWidgetsFragment) page(activity);
        AppStart.idleUntil(() -> home.adapter.getItemCount() > 0, 4000);
        // The fitness card (steps of today against the goal) is a card of the home list.
        assertTrue(AppStart.idleUntil(() -> hasCard(home, PatientDashboardWidgetUiState.FitnessUiState.class), 4000));
        // Every card of the list is laid out when scrolled to.
        for (int at = 0; at < home.adapter.getItemCount(); at++) {
            int position = at;
            home.binding.recyclerView.scrollToPosition(position);
            assertTrue(AppStart.idleUntil(() -> home.binding.recyclerView.findViewHolderForAdapterPosition(position) != null, 4000));
        }
    }

    @Test
    public void homeListShowsTheCardsOfThePatientsDataAndOpensTheirScreens() throws Exception {
        HostWork.freshWorkManager();
        Intent dashboard = AppStart.signInAsPatient();
        WaterIntakeActivityTest.serverLog(LocalDate.now(), 300);
        PatientDashboardActivity activity = Robolectric.buildActivity(PatientDashboardActivity.class, dashboard).setup().get();
        // The patient's appointments (the update job the start queues, run as the host does), meal plan and
        // water intake reach the device by the dashboard's start; once its sync is over the home shows them.
        AppointmentsActivityTest.syncAppointments();
        assertTrue(AppStart.idleUntil(() -> allFinished("FetchPridaVelWorker") && allFinished("SyncWaterIntakeLogsWorker"), 15000));
        PatientDashboardWidgetsFragment home = (PatientDashboardWidgetsFragment) page(activity);

        // The next appointment: the seed's video call of 2030.
        View appointment = cardView(home, PatientDashboardWidgetUiState.NextAppointmentUiState.class);
        assertTrue(text(appointment, R.id.item_next_appointment_patient_dashboard_widget_datetime).contains("2030"));
        assertEquals(activity.getString(R.string.card_next_appointment_by_videoconference),
                text(appointment, R.id.item_next_appointment_patient_dashboard_widget_workplace));
        // Today's water: 300 ml of the 2 to 2.5 l goal, one glass of ten.
        View water = cardView(home, PatientDashboardWidgetUiState.WaterIntakeUiState.class);
        assertEquals("12", text(water, R.id.item_water_intake_patient_dashboard_widget_in_progress_relative));
        assertEquals("1", text(water, R.id.item_water_intake_patient_dashboard_widget_daily_intake_value));
        // The meal of the meal plan with its components.
        View meal = cardView(home, PatientDashboardWidgetUiState.CurrentOrNextMealUiState.class);
        assertEquals("Breakfast", text(meal, R.id.item_current_or_next_meal_patient_dashboard_widget_description));
        RecyclerView components = meal.findViewById(R.id.item_current_or_next_meal_patient_dashboard_widget_list);
        assertEquals(2, components.getAdapter().getItemCount());
        assertTrue(hasCard(home, PatientDashboardWidgetUiState.FitnessUiState.class));

        // Each card's button opens its screen.
        Intent appointments = tap(activity, cardView(home, PatientDashboardWidgetUiState.NextAppointmentUiState.class)
                .findViewById(R.id.item_next_appointment_patient_dashboard_widget_manage));
        assertEquals(AppointmentsActivity.class.getName(), appointments.getComponent().getClassName());
        Intent waterIntake = tap(activity, cardView(home, PatientDashboardWidgetUiState.WaterIntakeUiState.class)
                .findViewById(R.id.item_water_intake_patient_dashboard_widget_more_info));
        assertEquals(WaterIntakeActivity.class.getName(), waterIntake.getComponent().getClassName());
        Intent activities = tap(activity, cardView(home, PatientDashboardWidgetUiState.FitnessUiState.class)
                .findViewById(R.id.item_daily_fitness_patient_dashboard_widget_more_info));
        assertEquals(PhysicalActivitiesActivity.class.getName(), activities.getComponent().getClassName());
    }

    /** Whether the professional lets the seed patient review them, on the stand-in server. */
    private static void serverLetsReview(boolean allowed) {
        JsonObject wellness = new JsonObject();
        wellness.addProperty("can_review_professional", allowed);
        wellness.addProperty("company_name", "Acme");
        JsonObject change = new JsonObject();
        change.add("corporate_wellness_data", wellness);
        StubServer.instance().store().update("patients", 1, change);
    }

    /** Pulls the home list down, as the user does to refresh it. */
    private static void pull(PatientDashboardWidgetsFragment home) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.binding.swipeRefresh)).onRefresh();
    }

    /** The professional lets the patient review them: a pull to refresh syncs the patient, and the card shows. */
    private static View pullProfessionalReviewCard(PatientDashboardWidgetsFragment home) throws Exception {
        serverLetsReview(true);
        pull(home);
        assertTrue(home.viewModel.getUiState().getValue().isRefreshing());
        assertTrue(AppStart.idleUntil(() -> hasReviewCard(home), 8000));
        return cardView(home, PatientDashboardWidgetUiState.NewFeatureUiState.class);
    }

    @Test
    public void pullToRefreshShowsTheProfessionalReviewCardAndStopsTheSpinner() throws Exception {
        HostWork.freshWorkManager();
        AppStart.startServer();
        serverLetsReview(false);
        PatientDashboardActivity activity = openDashboard();
        PatientDashboardWidgetsFragment home = (PatientDashboardWidgetsFragment) page(activity);
        AppStart.idleUntil(() -> home.adapter.getItemCount() > 0, 4000);
        assertFalse(hasReviewCard(home));

        // The card names the professional; once the widgets are back the spinner stops.
        View card = pullProfessionalReviewCard(home);
        assertEquals("Review Bruno Castro", text(card, R.id.item_new_feature_patient_dashboard_widget_title));
        assertTrue(AppStart.idleUntil(() -> !home.binding.swipeRefresh.isRefreshing(), 4000));
        assertFalse(home.viewModel.getUiState().getValue().isRefreshing());

        // A tap on the card opens the review dialog.
        card.performClick();
        assertTrue(AppStart.idleUntil(() -> home.reviewDialog != null && home.reviewDialog.isVisible(), 4000));
    }

    @Test
    public void aDeclinedProfessionalReviewCardLeavesTheHomeList() throws Exception {
        HostWork.freshWorkManager();
        PatientDashboardActivity activity = openDashboard();
        PatientDashboardWidgetsFragment home = (PatientDashboardWidgetsFragment) page(activity);
        View card = pullProfessionalReviewCard(home);

        // The close button asks to confirm; once confirmed the card goes, and a later refresh leaves it away.
        card.findViewById(R.id.item_new_feature_patient_dashboard_widget_dismiss).performClick();
        assertTrue(AppStart.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog, 3000));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        reviewCardLeavesAndStaysAway(home);
    }

    @Test
    public void drawerOpensEachPatientScreen() throws Exception {
        PatientDashboardActivity activity = openDashboard();
        activity.drawer.openDrawer();
        AppStart.idle(300);

        Object[][] screens = {
                {MenuItem.FOOD_DIARY, FoodDiariesActivity.class},
                {MenuItem.MEASUREMENTS, MeasurementsActivity.class},
                {MenuItem.PHYSICAL_ACTIVITY, PhysicalActivitiesActivity.class},
                {MenuItem.APPOINTMENTS, AppointmentsActivity.class},
                {MenuItem.SHOPPING_LISTS, ShoppingListActivity.class},
                {MenuItem.WATER_INTAKE, WaterIntakeActivity.class},
                {MenuItem.PATIENT_PROFILE, PatientProfileActivity.class},
                {MenuItem.PROFESSIONAL_PROFILE, ProfessionalProfileActivity.class},
                {MenuItem.APPLICATION_PREFERENCES, ApplicationPreferencesActivity.class},
        };
        for (Object[] screen : screens) {
            Intent started = tapDrawerEntry(activity, (MenuItem) screen[0]);
            assertEquals(screen[0].toString(), ((Class<?>) screen[1]).getName(), started == null ? null : started.getComponent().getClassName());
        }

        // The pages of the dashboard itself open in its navigation host.
        assertEquals(null, tapDrawerEntry(activity, MenuItem.RECOMMENDATIONS));
        assertEquals(R.id.patient_recommendations, activity.navController.getCurrentDestination().getId());
        assertEquals(null, tapDrawerEntry(activity, MenuItem.CONVERSATIONS));
        assertEquals(R.id.patient_conversations, activity.navController.getCurrentDestination().getId());
        assertEquals(null, tapDrawerEntry(activity, MenuItem.HOME_PAGE));
        assertEquals(R.id.patient_dashboard_home, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void recommendationsListTheGoalsOfThePatient() throws Exception {
        HostWork.freshWorkManager();
        PatientDashboardActivity activity = openDashboard();
        activity.findViewById(R.id.patient_recommendations).performClick();
        AppStart.idle(500);
        assertEquals(R.id.patient_recommendations, activity.navController.getCurrentDestination().getId());
        RecommendationsFragment recommendations = (RecommendationsFragment) page(activity);
        RecyclerView goals = recommendations.requireView().findViewById(R.id.fragment_recommendations_next_goals_list);

        // A pull to refresh syncs the patient's goals (and forbidden foods, meal plans) and then lists them.
        SwipeRefreshLayout refresh = recommendations.requireView().findViewById(R.id.fragment_recommendations_refresh);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        assertTrue(AppStart.idleUntil(() -> goals.getAdapter() != null && goals.getAdapter().getItemCount() == 2, 10000));

        // and the patient's forbidden food.
        RecyclerView forbidden = recommendations.requireView().findViewById(R.id.fragment_recommendations_forbidden_foods_list);
        assertTrue(AppStart.idleUntil(() -> forbidden.getAdapter() != null && forbidden.getAdapter().getItemCount() == 1, 4000));
        forbidden.measure(0, 0);
        forbidden.layout(0, 0, 1080, 1920);
        assertEquals("Peanuts", ((android.widget.TextView) forbidden.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.item_forbidden_food_name)).getText().toString());
    }

    @Test
    public void appReviewCardOpensTheReviewDialogAndTheAnswerIsStored() throws Exception {
        PatientDashboardActivity activity = openDashboard();
        PatientDashboardWidgetsFragment home = (PatientDashboardWidgetsFragment) page(activity);
        View appReviewCard = showAppReviewCard(home);

        // A tap on the card opens the review dialog.
        appReviewCard.performClick();
        assertTrue(AppStart.idleUntil(() -> home.applicationReviewDialog != null && home.applicationReviewDialog.isVisible(), 4000));
        ApplicationReviewDialog dialog = home.applicationReviewDialog;
        // It opens on the rating: the stars and the rating's buttons.
        assertEquals(View.VISIBLE, dialog.binding.ratingBar.getVisibility());
        assertEquals(activity.getString(R.string.application_review_rating_positive_button), dialog.binding.saveButton.getText().toString());

        // Five stars (as the user picks them), next, what was liked, send.
        dialog.binding.ratingBar.getOnRatingBarChangeListener().onRatingChanged(dialog.binding.ratingBar, 5f, true);
        AppStart.idle(200);
        dialog.binding.saveButton.performClick();
        AppStart.idle(200);
        dialog.binding.nameInput.setText("The meal plan");
        AppStart.idle(200);
        dialog.binding.saveButton.performClick();

        assertTrue(AppStart.idleUntil(() -> !StubServer.instance().store().all("application_reviews").isEmpty(), 6000));
        JsonObject review = StubServer.instance().store().all("application_reviews").get(0);
        assertEquals(5, review.get("rating").getAsInt());
        assertEquals("The meal plan", review.get("liked").getAsString());
        assertEquals("", review.get("disliked").getAsString());

        // The finish step shows; its button closes the dialog.
        assertTrue(AppStart.idleUntil(() -> dialog.binding.submitButton.getVisibility() == View.VISIBLE, 4000));
        dialog.binding.submitButton.performClick();
        assertTrue(AppStart.idleUntil(() -> !dialog.isAdded(), 4000));
    }

    @Test
    public void requestedPageOpensThatPage() throws Exception {
        // A tapped "recommendations updated" message opens the dashboard with page code 3 (ChatMessageAdapter).
        Intent dashboard = AppStart.signInAsPatient().putExtra("patient_dashboard_activity.extra.page", 3);
        org.robolectric.android.controller.ActivityController<PatientDashboardActivity> controller =
                Robolectric.buildActivity(PatientDashboardActivity.class, dashboard).setup();
        PatientDashboardActivity activity = controller.get();
        AppStart.idle(1000);
        assertEquals(R.id.patient_recommendations, activity.navController.getCurrentDestination().getId());

        // Page code 0 (conversations) on a new intent.
        controller.newIntent(new Intent(dashboard).putExtra("patient_dashboard_activity.extra.page", 0));
        AppStart.idle(1000);
        assertEquals(R.id.patient_conversations, activity.navController.getCurrentDestination().getId());

        // A tapped "meal plan updated" message: page code 2 (meal plan) at a cold start.
        PatientDashboardActivity meals = Robolectric.buildActivity(PatientDashboardActivity.class,
                new Intent(dashboard).putExtra("patient_dashboard_activity.extra.page", 2)).setup().get();
        AppStart.idle(1000);
        assertEquals(R.id.patient_draft_meal_plan, meals.navController.getCurrentDestination().getId());
    }

    @Test
    public void closingTheAppReviewCardStoresTheDeclineOnceConfirmed() throws Exception {
        PatientDashboardActivity activity = openDashboard();
        PatientDashboardWidgetsFragment home = (PatientDashboardWidgetsFragment) page(activity);
        View appReviewCard = showAppReviewCard(home);

        // The card's close button asks to confirm; confirming stores the decline.
        appReviewCard.findViewById(R.id.item_new_feature_patient_dashboard_widget_dismiss).performClick();
        assertTrue(AppStart.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog, 3000));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SharedPreferences preferences = activity.getSharedPreferences("nutrium.shared_preferences", Context.MODE_PRIVATE);
        assertTrue(AppStart.idleUntil(() -> preferences.getBoolean("application_review_declined", false), 3000));
    }

    @Test
    public void dashboardSyncFillsThePatientsDataAndDrawer() throws Exception {
        HostWork.freshWorkManager();
        PatientDashboardActivity activity = openDashboard();

        // The dashboard's start syncs the patient's water, activity, recipes and lists,
        app.dao2.DaoSession db = HostWork.app().getDaoSession();
        assertTrue(AppStart.idleUntil(() -> !db.waterIntakeLogDao.loadAll().isEmpty() && !db.physicalActivityLogDao.loadAll().isEmpty()
                && !db.recipeDao.loadAll().isEmpty() && !db.shoppingListDao.loadAll().isEmpty(), 15000));
        // and queues the appointments' update (job 22235), which the host then runs.
        android.app.job.JobScheduler jobs = (android.app.job.JobScheduler) activity.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertTrue(AppStart.idleUntil(() -> jobs.getPendingJob(22235) != null, 3000));
        AppointmentUpdateService appointments = Robolectric.buildService(AppointmentUpdateService.class).create().get();
        java.lang.reflect.Method work = base.SyncJobService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(appointments, new Intent(appointments, AppointmentUpdateService.class));
        assertTrue(AppStart.idleUntil(() -> db.appointmentDao.loadAll().size() == 3, 3000));

        // The eligibility check shows the product prescription entry, which opens it.
        assertTrue(AppStart.idleUntil(() -> activity.drawer.getPosition(MenuItem.PRODUCT_PRESCRIPTION.key) >= 0, 6000));
        activity.drawer.openDrawer();
        Intent prescription = tapDrawerEntry(activity, MenuItem.PRODUCT_PRESCRIPTION);
        assertEquals(co.torravel.nutrium.lanbero.view.LanbeRoActivity.class.getName(), prescription.getComponent().getClassName());

        // Recipes lists the server's recipes.
        tapDrawerEntry(activity, MenuItem.RECIPES);
        assertTrue(AppStart.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 3000));
        RecyclerView recipes = recipesList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        recipes.measure(0, 0);
        recipes.layout(0, 0, 1080, 1920);
        assertEquals(1, recipes.getAdapter().getItemCount());
        assertEquals("Chickpea salad", ((android.widget.TextView) recipes.getChildAt(0)).getText().toString());
    }

    @Test
    public void drawersSyncSendsAMealMarkedFollowedFromItsReminder() throws Exception {
        HostWork.freshWorkManager();
        PatientDashboardActivity activity = openDashboard();
        assertEquals(androidx.work.WorkInfo.State.SUCCEEDED, HostWork.awaitFinished("FetchPridaVelWorker", 15000));
        assertEquals(androidx.work.WorkInfo.State.SUCCEEDED, HostWork.awaitFinished("SyncPrivaVexWorker", 15000));

        // A meal of the plan is marked followed today, as the reminder's action does
        // (VelveLinNotificationActionClickReceiver); it is kept on the device, unsynced.
        app.dao2.DaoSession db = HostWork.app().getDaoSession();
        long mealId = 2; // the published plan's lunch, which no diary on the server holds
        HostWork.app().getAppComponent().createBillingHelper().enqueueMarkMealAsFollowed(mealId, java.time.LocalDate.now()).enqueue();
        assertTrue(AppStart.idleUntil(() -> db.privaVexMealDao.loadAll().stream()
                .anyMatch(meal -> Long.valueOf(mealId).equals(((app.lanmedex.PrivaVexMeal) meal).mealId) && !((app.lanmedex.PrivaVexMeal) meal).isSynced), 6000));

        // The drawer's Sync sends it to the server.
        java.util.function.BooleanSupplier onServer = () -> StubServer.instance().store().all("food_diary_meals").stream()
                .anyMatch(meal -> meal.has("meal_id") && !meal.get("meal_id").isJsonNull() && meal.get("meal_id").getAsLong() == mealId);
        assertFalse(onServer.getAsBoolean());
        activity.drawer.openDrawer();
        tapDrawerEntry(activity, MenuItem.SYNC);
        assertTrue(AppStart.idleUntil(onServer, 15000));
        // The start's and the Sync's reminder scheduling keep one periodic water reminder work.
        assertTrue(AppStart.idleUntil(PatientDashboardActivityTest::oneTimeWorkFinished, 15000));
        assertEquals(1, WorkManager.getInstance(HostWork.app()).getWorkInfosByTag(
                co.torravel.nutrium.waterintake.worker.ScheduleWaterIntakeNotificationsForTodayWorker.class.getName()).get().stream()
                .filter(info -> !info.getState().isFinished()).count());
    }

    private static RecyclerView recipesList(View view) {
        return firstView(view, recipes.RecipesListDialogView.class);
    }

    /** The first view of that type in the view's tree (the view itself included), or null. */
    private static <T extends View> T firstView(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            T found = firstView(((android.view.ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The server's data of the seed patient changed for one test; the record is added, or its fields replaced when id > 0. */
    private static JsonObject onServer(String table, long id, Object... fields) {
        JsonObject record = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) {
            record.add((String) fields[i], new com.google.gson.Gson().toJsonTree(fields[i + 1]));
        }
        return id > 0 ? StubServer.instance().store().update(table, id, record) : StubServer.instance().store().insert(table, record);
    }

    @Test
    public void nextAppointmentsPendingPaymentShowsItsAmountAndPayOpensThePaymentPage() throws Exception {
        HostWork.freshWorkManager();
        Intent dashboard = AppStart.signInAsPatient();
        // The next appointment (2) is asked to be paid: 30 euros, pending.
        onServer("payment_requests", 0, "appointment_id", 2, "uuid", "pr-0002", "payment_status_id", 3, "charged_amount", 30.0,
                "currency_id", 1, "description", "Follow-up by video call", "url", "https://pay.ikarian.test/pr-0002");
        PatientDashboardActivity activity = Robolectric.buildActivity(PatientDashboardActivity.class, dashboard).setup().get();
        AppointmentsActivityTest.syncAppointments();
        PatientDashboardWidgetsFragment home = (PatientDashboardWidgetsFragment) page(activity);
        home.refresh();

        // The card shows the amount to pay, and its button pays instead of confirming.
        assertTrue(AppStart.idleUntil(() -> home.adapter.getDiffer().getCurrentList().stream().anyMatch(card ->
                card instanceof PatientDashboardWidgetUiState.NextAppointmentUiState
                        && ((PatientDashboardWidgetUiState.NextAppointmentUiState) card).isPaymentPending()), 8000));
        View card = cardView(home, PatientDashboardWidgetUiState.NextAppointmentUiState.class);
        assertEquals("30.00\u20ac", text(card, R.id.item_next_appointment_patient_dashboard_widget_payment_request_status));
        assertEquals(activity.getString(R.string.appointment_action_pay), text(card, R.id.item_next_appointment_patient_dashboard_widget_confirm));

        // Pay opens the payment page.
        Intent page = tap(activity, card.findViewById(R.id.item_next_appointment_patient_dashboard_widget_confirm));
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://pay.ikarian.test/pr-0002", page.getDataString());
    }

    @Test
    public void aMealComponentWithARecipeListsTheRecipeWhichOpens() throws Exception {
        HostWork.freshWorkManager();
        AppStart.startServer();
        // The meal card shows the first meal of the plan in force (the published plan's breakfast); its
        // milk, the second component, is made from the recipe Chickpea salad.
        onServer("meal_component_choices", 3, "recipe_id", 1);
        PatientDashboardActivity activity = openDashboard();
        assertTrue(AppStart.idleUntil(() -> !HostWork.app().getDaoSession().recipeDao.loadAll().isEmpty(), 15000));
        assertEquals(androidx.work.WorkInfo.State.SUCCEEDED, HostWork.awaitFinished("FetchPridaVelWorker", 15000));
        // The start's work has finished (its reload would cancel the recipes' load).
        assertTrue(AppStart.idleUntil(PatientDashboardActivityTest::oneTimeWorkFinished, 15000));
        PatientDashboardWidgetsFragment home = (PatientDashboardWidgetsFragment) page(activity);
        home.refresh();

        // The component's row names the recipe's choice; a tap lists the recipe,
        RecyclerView components = cardView(home, PatientDashboardWidgetUiState.CurrentOrNextMealUiState.class)
                .findViewById(R.id.item_current_or_next_meal_patient_dashboard_widget_list);
        assertTrue(AppStart.idleUntil(() -> components.getChildCount() == 2, 4000));
        assertEquals("Semi-skimmed milk", text(components.getChildAt(1), R.id.item_current_or_next_meal_component_item_title));
        // The row takes clicks once the refresh has bound its recipe.
        assertTrue(AppStart.idleUntil(() -> components.getChildAt(1).findViewById(R.id.item_current_or_next_meal_component_item_content).isClickable(), 4000));
        components.getChildAt(1).findViewById(R.id.item_current_or_next_meal_component_item_content).performClick();
        assertTrue(AppStart.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 4000));
        RecyclerView recipes = firstView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        recipes.measure(0, 0);
        recipes.layout(0, 0, 1080, 1920);
        assertEquals(1, recipes.getAdapter().getItemCount());
        assertEquals("Chickpea salad", text(recipes.getChildAt(0), R.id.bottom_recipe_card_tv_name));

        // which opens (the ripple layout hands its clicks to its child).
        Intent recipe = tap(activity, ((android.view.ViewGroup) recipes.getChildAt(0).findViewById(R.id.bottom_recipe_card_mrl_ripple)).getChildAt(0));
        assertEquals(co.torravel.nutrium.recipe.view.RecipeActivity.class.getName(), recipe.getComponent().getClassName());
    }

    @Test
    public void foodDiaryCardAsksAboutThePlansMealsWhoseTimeHasCome() throws Exception {
        HostWork.freshWorkManager();
        AppStart.startServer();
        // Today's diary (one an earlier sign-in left, else a new one) is on the published plan (version 1),
        // whose snack at midnight (meal times read the same in every zone) has come at any hour.
        String today = LocalDate.now().toString();
        JsonObject diary = StubServer.instance().store().where("food_diaries", d -> today.equals(d.get("date").getAsString())).stream()
                .findFirst().orElseGet(() -> StubServer.instance().store().insert("food_diaries", new JsonObject()));
        onServer("food_diaries", diary.get("id").getAsLong(), "patient_id", 1, "date", today, "meal_plan_version_id", 1);
        onServer("meals", 0, "meal_plan_version_id", 1, "meal_type_id", 1, "lower_time", "2000-01-01T00:00:00Z", "upper_time", "2000-01-01T00:00:00Z",
                "custom_name", "Night snack");
        PatientDashboardActivity activity = openDashboard();
        assertEquals(androidx.work.WorkInfo.State.SUCCEEDED, HostWork.awaitFinished("SyncPrivaVexWorker", 15000));

        // The food diary, opened from the drawer, stores the published plan; back home, the card asks about the snack.
        activity.drawer.openDrawer();
        Robolectric.buildActivity(FoodDiariesActivity.class, tapDrawerEntry(activity, MenuItem.FOOD_DIARY)).setup();
        assertTrue(AppStart.idleUntil(() -> HostWork.app().getDaoSession().mealDao.loadAll().stream()
                .anyMatch(meal -> Long.valueOf(1).equals(((app.meal.model.Meal) meal).mealPlanVersionId)), 8000));
        PatientDashboardWidgetsFragment home = (PatientDashboardWidgetsFragment) page(activity);
        home.refresh();
        View card = cardView(home, PatientDashboardWidgetUiState.PrivaVexUiState.class);
        RecyclerView meals = card.findViewById(R.id.item_food_diary_patient_dashboard_widget_list);
        assertTrue(AppStart.idleUntil(() -> meals.getChildCount() > 0, 4000));
        View snack = meals.getChildAt(0);
        assertEquals("Night snack", text(snack, R.id.item_food_diary_meal_patient_dashboard_widget_meal_name));

        // The meal opens in the diary's meal screen; see all opens the food diary.
        Intent meal = tap(activity, snack.findViewById(R.id.item_food_diary_meal_patient_dashboard_widget_container));
        assertEquals(co.torravel.nutrium.fooddiarymeal.view.UpdatePrivaVexMealActivity.class.getName(), meal.getComponent().getClassName());
        Intent diaries = tap(activity, card.findViewById(R.id.item_food_diary_patient_dashboard_widget_see_all));
        assertEquals(FoodDiariesActivity.class.getName(), diaries.getComponent().getClassName());
    }

    @Test
    public void todaysDiaryFollowsThePublishedPlansVersionForTheWeekday() throws Exception {
        HostWork.freshWorkManager();
        AppStart.startServer();
        // No diary of today on the server yet; the published plan has a version of its own for today's
        // weekday (server weekdays: Monday 0 .. Sunday 6) holding its breakfast (08:00, come by the noon clock).
        String date = LocalDate.now().toString();
        Runnable noDiaryOfToday = () -> StubServer.instance().store().where("food_diaries", diary -> date.equals(diary.get("date").getAsString()))
                .forEach(diary -> StubServer.instance().store().delete("food_diaries", diary.get("id").getAsLong()));
        noDiaryOfToday.run();
        int weekday = LocalDate.now().getDayOfWeek().getValue() - 1;
        onServer("meal_plan_versions", 1, "weekdays", java.util.stream.IntStream.range(0, 7).filter(day -> day != weekday).boxed().toArray());
        long today = onServer("meal_plan_versions", 0, "meal_plan_id", 1, "weekdays", List.of(weekday)).get("id").getAsLong();
        onServer("meals", 1, "meal_plan_version_id", today, "custom_name", "Oats breakfast");
        try {
            // The start makes today's diary on that version, on the device and on the server.
            PatientDashboardActivity activity = openDashboard();
            assertTrue(AppStart.idleUntil(() -> StubServer.instance().store().all("food_diaries").stream().anyMatch(diary ->
                    date.equals(diary.get("date").getAsString()) && stubserver.DataStore.same(diary.get("meal_plan_version_id"), today)), 15000));
            assertTrue(AppStart.idleUntil(PatientDashboardActivityTest::oneTimeWorkFinished, 15000));

            // The home's food diary card asks about the breakfast,
            PatientDashboardWidgetsFragment home = (PatientDashboardWidgetsFragment) page(activity);
            home.refresh();
            RecyclerView meals = cardView(home, PatientDashboardWidgetUiState.PrivaVexUiState.class).findViewById(R.id.item_food_diary_patient_dashboard_widget_list);
            assertTrue(AppStart.idleUntil(() -> meals.getChildCount() > 0, 4000));
            assertEquals("Oats breakfast", text(meals.getChildAt(0), R.id.item_food_diary_meal_patient_dashboard_widget_meal_name));

            // and the food diary, from the drawer, lists it.
            activity.drawer.openDrawer();
            FoodDiariesActivity diary = Robolectric.buildActivity(FoodDiariesActivity.class, tapDrawerEntry(activity, MenuItem.FOOD_DIARY)).setup().get();
            assertTrue(AppStart.idleUntil(() -> diary.pagerAdapter.dailyFragment.adapter.getItemCount() > 0, 10000));
            assertEquals(List.of(1L), diary.pagerAdapter.dailyFragment.adapter.meals.stream()
                    .map(meal -> ((app.meal.model.MealDisplayItem) meal).meal.id).collect(java.util.stream.Collectors.toList()));
        } finally {
            // The seed's plan again, and no diary on this test's version.
            onServer("meals", 1, "meal_plan_version_id", 1, "custom_name", null);
            onServer("meal_plan_versions", 1, "weekdays", List.of(0, 1, 2, 3, 4, 5, 6));
            StubServer.instance().store().delete("meal_plan_versions", today);
            noDiaryOfToday.run();
        }
    }

    /** Today's water intake that the home's water card shows (-1 while there is none). */
    private static float waterIntake(PatientDashboardWidgetsFragment home) {
        return home.adapter.getDiffer().getCurrentList().stream().filter(PatientDashboardWidgetUiState.WaterIntakeUiState.class::isInstance)
                .map(card -> ((PatientDashboardWidgetUiState.WaterIntakeUiState) card).getDailyIntake()).findFirst().orElse(-1f);
    }

    /** Runs the queued appointments' update (job 22235) as the host does: takes it off the queue and runs its work. */
    private static boolean runQueuedAppointmentsUpdate(Context context) throws Exception {
        android.app.job.JobScheduler jobs = (android.app.job.JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (!AppStart.idleUntil(() -> jobs.getPendingJob(22235) != null, 3000)) {
            return false;
        }
        jobs.cancel(22235);
        AppointmentsActivityTest.syncAppointments();
        return true;
    }

    @Test
    public void pullToRefreshBringsTheWaterLogsAddedOnTheServer() throws Exception {
        HostWork.freshWorkManager();
        PatientDashboardActivity activity = openDashboard();
        PatientDashboardWidgetsFragment home = (PatientDashboardWidgetsFragment) page(activity);
        assertTrue(runQueuedAppointmentsUpdate(activity));
        // The start's work has finished and reloaded the home (a reload cancels a pull still syncing).
        assertTrue(AppStart.idleUntil(() -> allFinished("SyncWaterIntakeLogsWorker") && oneTimeWorkFinished(), 15000));
        AppStart.idle(1000);
        int absolute = R.id.item_water_intake_patient_dashboard_widget_in_progress_absolute;
        String shown = text(cardView(home, PatientDashboardWidgetUiState.WaterIntakeUiState.class), absolute);
        float intake = waterIntake(home);

        // 500 ml more today on the server, and an appointment of 2029 (before the seed's next one of 2030):
        // a pull brings them to the water card and the appointment card.
        WaterIntakeActivityTest.serverLog(LocalDate.now(), 500);
        JsonObject sooner = StubServer.instance().store().find("appointments", 2).deepCopy();
        sooner.remove("id");
        sooner.addProperty("begin_date", "2029-05-02T10:00:00+00:00");
        sooner.addProperty("end_date", "2029-05-02T11:00:00+00:00");
        long added = StubServer.instance().store().insert("appointments", sooner).get("id").getAsLong();
        try {
            pull(home);
            assertTrue(runQueuedAppointmentsUpdate(activity));
            assertTrue(AppStart.idleUntil(() -> waterIntake(home) == intake + 500, 15000));
            assertFalse(shown.equals(text(cardView(home, PatientDashboardWidgetUiState.WaterIntakeUiState.class), absolute)));
            assertTrue(AppStart.idleUntil(() -> home.adapter.getDiffer().getCurrentList().stream().anyMatch(card ->
                    card instanceof PatientDashboardWidgetUiState.NextAppointmentUiState
                            && ((PatientDashboardWidgetUiState.NextAppointmentUiState) card).getDateTime().getYear() == 2029), 8000));
            assertTrue(text(cardView(home, PatientDashboardWidgetUiState.NextAppointmentUiState.class),
                    R.id.item_next_appointment_patient_dashboard_widget_datetime).contains("2029"));
        } finally {
            StubServer.instance().store().where("water_intake_logs", log -> log.get("quantity_in_milliliters").getAsDouble() == 500)
                    .forEach(log -> StubServer.instance().store().delete("water_intake_logs", log.get("id").getAsLong()));
            StubServer.instance().store().delete("appointments", added);
        }
    }

    /** The professional review card leaves the home list, and a later refresh leaves it away. */
    private static void reviewCardLeavesAndStaysAway(PatientDashboardWidgetsFragment home) throws InterruptedException {
        assertTrue(AppStart.idleUntil(() -> !hasReviewCard(home), 6000));
        home.refresh();
        AppStart.idle(2000);
        assertFalse(hasReviewCard(home));
    }

    /** The new-feature card of the home list with that subtitle, or null. */
    private static PatientDashboardWidgetUiState.NewFeatureUiState featureCard(PatientDashboardWidgetsFragment home, int subtitle) {
        return (PatientDashboardWidgetUiState.NewFeatureUiState) home.adapter.getDiffer().getCurrentList().stream()
                .filter(card -> card instanceof PatientDashboardWidgetUiState.NewFeatureUiState
                        && ((PatientDashboardWidgetUiState.NewFeatureUiState) card).getSubtitle().equals(home.getString(subtitle)))
                .findFirst().orElse(null);
    }

    /**
     * Signs the seed patient in, now with a photo and no professional review to give (so neither card
     * comes first), on a device whose account dates from two days back, and opens the dashboard.
     */
    private static PatientDashboardActivity openDashboardSignedInEarlier() throws Exception {
        onServer("patients", 1, "avatar_url", "/avatars/alice.png");
        serverLetsReview(false);
        Intent dashboard = AppStart.signInAsPatient();
        accountCreatedAt(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2));
        return Robolectric.buildActivity(PatientDashboardActivity.class, dashboard).setup().get();
    }

    /** Dates the signed-in account's creation (the session manager, and so the account, outlive a test). */
    private static void accountCreatedAt(long millis) {
        auth.AccountSessionManager session = HostWork.app().getSessionManager();
        session.accountManager.setUserData(session.findAccount(), "accountManager.user.createdAt", String.valueOf(millis));
    }

    @Test
    public void eligiblePatientSeesTheProductPrescriptionCardWhichOpensIt() throws Exception {
        HostWork.freshWorkManager();
        AppStart.startServer();
        try {
            PatientDashboardActivity activity = openDashboardSignedInEarlier();
            PatientDashboardWidgetsFragment home = (PatientDashboardWidgetsFragment) page(activity);
            // The start's eligibility check counts the two prescribed products; the card shows them and opens the prescription.
            assertTrue(AppStart.idleUntil(() -> featureCard(home, R.string.card_product_prescription_description) != null, 15000));
            View card = cardView(home, PatientDashboardWidgetUiState.NewFeatureUiState.class);
            assertEquals(activity.getString(R.string.card_product_prescription_title, 2), text(card, R.id.item_new_feature_patient_dashboard_widget_title));
            Intent prescription = tap(activity, card);
            assertEquals(co.torravel.nutrium.lanbero.view.LanbeRoActivity.class.getName(), prescription.getComponent().getClassName());
        } finally {
            accountCreatedAt(System.currentTimeMillis());
            onServer("patients", 1, "avatar_url", null);
        }
    }

    /** Gives the seed patient's records of that table, by id, to the given patient. */
    private static void movePatient(String table, long patientId, long... ids) {
        for (long id : ids) {
            onServer(table, id, "patient_id", patientId);
        }
    }

    @Test
    public void aClosedShoppingListCardStaysClosedAfterAPull() throws Exception {
        HostWork.freshWorkManager();
        AppStart.startServer();
        // The patient has no shopping list and no prescribed product.
        movePatient("shopping_lists", 2, 1, 2);
        movePatient("product_prescriptions", 2, 1, 2);
        try {
            PatientDashboardActivity activity = openDashboardSignedInEarlier();
            PatientDashboardWidgetsFragment home = (PatientDashboardWidgetsFragment) page(activity);
            assertTrue(AppStart.idleUntil(() -> featureCard(home, R.string.card_shopping_list_description) != null, 15000));
            cardView(home, PatientDashboardWidgetUiState.NewFeatureUiState.class)
                    .findViewById(R.id.item_new_feature_patient_dashboard_widget_dismiss).performClick();
            assertTrue(AppStart.idleUntil(() -> featureCard(home, R.string.card_shopping_list_description) == null, 4000));

            // A pull reloads the home without it.
            pull(home);
            assertTrue(AppStart.idleUntil(() -> !home.viewModel.getUiState().getValue().isRefreshing(), 8000));
            AppStart.idle(3000);
            assertNull(featureCard(home, R.string.card_shopping_list_description));
        } finally {
            movePatient("shopping_lists", 1, 1, 2);
            movePatient("product_prescriptions", 1, 1, 2);
            accountCreatedAt(System.currentTimeMillis());
            onServer("patients", 1, "avatar_url", null);
        }
    }

    @Test
    public void closingThePatientPhotoCardLogsItsDismissal() throws Exception {
        HostWork.freshWorkManager();
        AppStart.startServer();
        // The patient has no photo and no professional review to give, on an account from two days back.
        serverLetsReview(false);
        Intent dashboard = AppStart.signInAsPatient();
        accountCreatedAt(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2));
        try {
            PatientDashboardActivity activity = Robolectric.buildActivity(PatientDashboardActivity.class, dashboard).setup().get();
            PatientDashboardWidgetsFragment home = (PatientDashboardWidgetsFragment) page(activity);
            assertTrue(AppStart.idleUntil(() -> featureCard(home, R.string.card_upload_patient_photo_description) != null, 15000));
            cardView(home, PatientDashboardWidgetUiState.NewFeatureUiState.class)
                    .findViewById(R.id.item_new_feature_patient_dashboard_widget_dismiss).performClick();
            assertTrue(AppStart.idleUntil(() -> featureCard(home, R.string.card_upload_patient_photo_description) == null, 4000));

            // The close is logged as the card's dismissal, not as a tap on it.
            assertTrue(com.google.firebase.analytics.FirebaseAnalytics.getInstance(activity).getLoggedEvents().stream().anyMatch(event ->
                    event.name.equals("dismiss_new_feature_widget") && "patient_profile".equals(event.params.getString("label"))));
        } finally {
            accountCreatedAt(System.currentTimeMillis());
        }
    }

    @Test
    public void aSentProfessionalReviewRemovesItsCard() throws Exception {
        HostWork.freshWorkManager();
        PatientDashboardActivity activity = openDashboard();
        PatientDashboardWidgetsFragment home = (PatientDashboardWidgetsFragment) page(activity);
        pullProfessionalReviewCard(home).performClick();
        assertTrue(AppStart.idleUntil(() -> home.reviewDialog != null && home.reviewDialog.getBinding() != null
                && home.reviewDialog.getBinding().dialogTeldeTecFormGroup.getVisibility() == View.VISIBLE, 6000));
        app.teldetec.listener.TeldeTecDialog dialog = home.reviewDialog;

        // Five stars, a comment, send: the server holds the review and the card leaves the home list.
        dialog.getBinding().dialogTeldeTecRatingBar.setRating(5f);
        dialog.getBinding().dialogTeldeTecCommentInput.setText("Clear advice and a plan I can follow.");
        AppStart.idle(200);
        dialog.getBinding().dialogTeldeTecToolbar.getMenu().performIdentifierAction(R.id.professional_review_send, 0);
        assertTrue(AppStart.idleUntil(() -> !StubServer.instance().store().whereEquals("professional_reviews", "patient_id", 1).isEmpty(), 6000));
        reviewCardLeavesAndStaysAway(home);
    }

    @Test
    public void mealCardShowsThePlansTimeInAnyZone() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // A device three hours behind UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-03:00"));
        try {
            HostWork.freshWorkManager();
            PatientDashboardActivity activity = openDashboard();
            assertTrue(AppStart.idleUntil(() -> allFinished("FetchPridaVelWorker"), 15000));
            // The plan's breakfast at 08:00 reads 8:00, as the plan gives it (08:00Z on the server).
            View meal = cardView((PatientDashboardWidgetsFragment) page(activity), PatientDashboardWidgetUiState.CurrentOrNextMealUiState.class);
            assertEquals(app.dashboard.DashboardFormattersKt.formatShortTime(LocalTime.of(8, 0)),
                    text(meal, R.id.item_current_or_next_meal_patient_dashboard_widget_time));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
