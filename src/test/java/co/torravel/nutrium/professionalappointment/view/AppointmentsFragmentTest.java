package co.torravel.nutrium.professionalappointment.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import co.torravel.ikarian.R;
import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.dashboard.view.ProfessionalDashboardActivity;
import co.torravel.nutrium.enums.MenuItem;
import co.torravel.nutrium.measurement.worker.RunWorker;
import co.torravel.nutrium.professionalappointment.worker.SyncProfessionalAppointmentsWorker;

import androidx.work.ListenableWorker;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppointmentsFragmentTest {

    /** The dashboard openTab last built, so that a test can recreate it as a rotation does. */
    static ActivityController<ProfessionalDashboardActivity> controller;

    /** Signs in as the professional and taps the drawer's Appointments entry, which shows the pager's appointments tab. */
    static ProfessionalDashboardActivity openTab() throws Exception {
        Intent dashboard = AppStart.signInAsProfessional();
        ProfessionalDashboardActivity activity = (controller = Robolectric.buildActivity(ProfessionalDashboardActivity.class, dashboard).setup()).get();
        AppStart.idle(1500);
        activity.dashboardPresenter.drawer.setSelection(MenuItem.APPOINTMENTS.key, true);
        AppStart.idle(1000);
        return activity;
    }

    /** Opens the tab's Previous list and waits for its first load. */
    static AppointmentsFragment openPrevious() throws Exception {
        AppointmentsFragment tab = openTab().appointmentsFragment;
        tab.binding.appointmentsList.findViewById(R.id.item_professional_appointments_mode_b_previous).performClick();
        assertTrue(AppStart.idleUntil(() -> appointmentIds(tab).size() >= 60, 6000));
        return tab;
    }

    @Test
    public void listsTheNextAppointmentsAndTogglesToThePreviousOnes() throws Exception {
        // a second past appointment, so that Previous has more than one row
        AppStart.startServer();
        JsonObject earlier = StubServer.instance().store().find("appointments", 1).deepCopy();
        earlier.remove("id");
        earlier.addProperty("begin_date", "2024-05-06T10:00:00+00:00");
        earlier.addProperty("end_date", "2024-05-06T11:00:00+00:00");
        long earlierId = StubServer.instance().store().insert("appointments", earlier).get("id").getAsLong();
        // the paging library reports a wrong page key as an uncaught exception on the main thread
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        ProfessionalDashboardActivity activity = openTab();
        AppointmentsFragment tab = activity.appointmentsFragment;
        assertEquals(2, activity.materialPager.getViewPager().getCurrentItem());
        // Next: the seed's future appointments (2, 4, 3), earliest first
        assertTrue(AppStart.idleUntil(() -> appointmentIds(tab).size() == 3, 6000));
        assertEquals(List.of(2L, 4L, 3L), appointmentIds(tab));
        tab.binding.appointmentsList.findViewById(R.id.item_professional_appointments_mode_b_previous).performClick();
        AppStart.idle(1500);
        assertEquals(Integer.valueOf(1), tab.viewModel.pageLiveData.getValue());
        // Previous: the past ones, latest first; they stay once loaded
        assertTrue(AppStart.idleUntil(() -> appointmentIds(tab).equals(List.of(1L, earlierId)), 6000));
        AppStart.idle(1500);
        assertEquals(List.of(1L, earlierId), appointmentIds(tab));
        tab.binding.appointmentsList.findViewById(R.id.item_professional_appointments_mode_b_next).performClick();
        AppStart.idle(1500);
        assertEquals(List.of(2L, 4L, 3L), appointmentIds(tab));
        assertEquals(List.of(), uncaught);
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @Test
    public void previousKeepsEveryPastAppointmentInOrderWhileScrollingBothWays() throws Exception {
        // 65 past appointments: more than the first load's 60
        List<Long> added = addPastAppointments(65);
        List<Long> past = pastAppointmentIds();
        try {
            AppointmentsFragment tab = openPrevious();
            // to the end of the list, which fetches the remaining ones and reloads the list there
            RecyclerView list = tab.binding.appointmentsList;
            assertTrue(AppStart.idleUntil(() -> {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                return appointmentIds(tab).contains(past.get(past.size() - 1));
            }, 8000));
            // and back to its top
            AppStart.idleUntil(() -> {
                list.scrollToPosition(0);
                return appointmentIds(tab).equals(past);
            }, 6000);
            assertEquals(past, appointmentIds(tab));
        } finally {
            added.forEach(id -> StubServer.instance().store().delete("appointments", id));
        }
    }

    @Test
    public void previousKeepsItsPlaceWhileScrollingDownToItsEnd() throws Exception {
        // 137 past appointments of the professional's: several server pages
        List<Long> added = addPastAppointments(137);
        try {
            AppointmentsFragment tab = openPrevious();
            List<Long> past = pastAppointmentIds();
            RecyclerView list = tab.binding.appointmentsList;
            LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
            // down a half screen at a time, as a user scrolls, each step waiting for the rows below it
            int first = layout.findFirstVisibleItemPosition();
            for (int step = 0; step < 200 && (list.canScrollVertically(1) || appointmentIds(tab).size() < past.size()); step++) {
                list.scrollBy(0, list.getHeight() / 2);
                assertTrue(AppStart.idleUntil(() -> list.canScrollVertically(1) || appointmentIds(tab).size() == past.size(), 8000));
                assertTrue("step " + step + " went back from row " + first, layout.findFirstVisibleItemPosition() >= first);
                first = layout.findFirstVisibleItemPosition();
            }
            assertEquals(past, appointmentIds(tab));
        } finally {
            added.forEach(id -> StubServer.instance().store().delete("appointments", id));
        }
    }

    /** Adds the given number of past appointments of the professional's, a day apart before the seed's past one; every tenth has a video link. */
    static List<Long> addPastAppointments(int count) {
        AppStart.startServer();
        List<Long> added = new ArrayList<>();
        for (int day = 1; day <= count; day++) {
            JsonObject earlier = StubServer.instance().store().find("appointments", 1).deepCopy();
            earlier.remove("id");
            earlier.addProperty("begin_date", LocalDate.of(2024, 6, 3).minusDays(day) + "T08:00:00+00:00");
            earlier.addProperty("end_date", LocalDate.of(2024, 6, 3).minusDays(day) + "T09:00:00+00:00");
            if (day % 10 == 0) {
                earlier.addProperty("videoconference_url", "https://meet.ikarian.test/room/past-" + day);
            }
            added.add(StubServer.instance().store().insert("appointments", earlier).get("id").getAsLong());
        }
        return added;
    }

    /** The ids of the server's past appointments, latest first. */
    static List<Long> pastAppointmentIds() {
        return StubServer.instance().store().where("appointments", a -> a.get("begin_date").getAsString().startsWith("2024"))
                .stream().sorted(Comparator.comparing((JsonObject a) -> a.get("begin_date").getAsString()).reversed())
                .map(a -> a.get("id").getAsLong()).collect(Collectors.toList());
    }

    @Test
    public void aRowsVideoCallOpensItsLink() throws Exception {
        // an appointment of the professional's in two days, with a video link: the first of Next
        AppStart.startServer();
        JsonObject call = StubServer.instance().store().find("appointments", 2).deepCopy();
        call.remove("id");
        call.addProperty("begin_date", LocalDate.now().plusDays(2) + "T10:00:00+00:00");
        call.addProperty("end_date", LocalDate.now().plusDays(2) + "T11:00:00+00:00");
        call.addProperty("videoconference_url", "https://meet.ikarian.test/room/soon");
        long id = StubServer.instance().store().insert("appointments", call).get("id").getAsLong();
        try {
            ProfessionalDashboardActivity activity = openTab();
            AppointmentsFragment tab = activity.appointmentsFragment;
            assertTrue(AppStart.idleUntil(() -> appointmentIds(tab).contains(id), 6000));
            // each separator between two days reads the later day
            assertTrue(AppStart.idleUntil(() -> separatorsReadingTheirDay(tab) > 0, 4000));
            RecyclerView list = tab.binding.appointmentsList;
            View videoCall = null;
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
                if (holder instanceof ProfessionalAppointmentsPagingAdapter.ProfessionalAppointmentViewHolder
                        && ((ProfessionalAppointmentsAdapter.AppointmentListItem) tab.adapter.peek(holder.getBindingAdapterPosition())).appointment.appointment.id == id) {
                    videoCall = ((ProfessionalAppointmentsPagingAdapter.ProfessionalAppointmentViewHolder) holder).binding.actionButton;
                }
            }
            assertTrue(videoCall.isShown());
            videoCall.performClick();
            assertTrue(AppStart.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 3000));
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(Uri.parse("https://meet.ikarian.test/room/soon"), opened.getData());
            // recreated as a rotation does: the new tab's view observes again and opens nothing by itself
            controller.recreate();
            AppStart.idle(1500);
            AppointmentsFragment restored = (AppointmentsFragment) controller.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AppointmentsFragment).findFirst().get();
            assertTrue(restored != tab && restored.getView() != null && restored.viewModel.selectedAppointment.hasActiveObservers());
            assertTrue(AppStart.idleUntil(() -> appointmentIds(restored).contains(id), 6000));
            assertTrue(AppStart.idleUntil(() -> separatorsReadingTheirDay(restored) > 0, 4000));
            assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            StubServer.instance().store().delete("appointments", id);
        }
    }

    /** The number of day separators the tab's list shows, each checked to read its item's day. */
    static int separatorsReadingTheirDay(AppointmentsFragment tab) {
        int shown = 0;
        RecyclerView list = tab.binding.appointmentsList;
        // laid out tall enough for every row
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof ProfessionalAppointmentsPagingAdapter.SeparatorViewHolder) {
                assertEquals(utility.DateTimeUtils.formatRelativeDay(tab.adapter.peek(holder.getBindingAdapterPosition()).getDate(), list.getContext()),
                        String.valueOf(((ProfessionalAppointmentsPagingAdapter.SeparatorViewHolder) holder).binding.titleText.getText()));
                shown++;
            }
        }
        return shown;
    }

    /** The ids of the appointment rows the tab's list holds, in their order. */
    static List<Long> appointmentIds(AppointmentsFragment tab) {
        List<Long> ids = new ArrayList<>();
        for (Object item : tab.adapter.snapshot()) {
            if (item instanceof ProfessionalAppointmentsAdapter.AppointmentListItem) {
                ids.add(((ProfessionalAppointmentsAdapter.AppointmentListItem) item).appointment.appointment.id);
            }
        }
        return ids;
    }

    @Test
    public void syncWorkerFetchesTheAppointments() throws Exception {
        openTab();
        assertEquals(ListenableWorker.Result.success(), RunWorker.run(SyncProfessionalAppointmentsWorker.class));
    }
}
