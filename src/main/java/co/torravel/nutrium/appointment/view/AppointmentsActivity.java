/*
 * Shows the patient's appointments as calendar markers and a card list, read from the local
 * database that AppointmentUpdateService fills. onCreate queries the rows once, builds the markers
 * and the card, and wires the refresh, scroll and selection observers. It then acts on the launch
 * extras: it cancels a reminder notification, starts a payment request, logs an analytics event
 * and selects the given appointment. The selection lives in a MutableLiveData whose observer draws
 * it. On each resume and on task-change broadcasts, refreshData re-reads the selected entity and
 * rebuilds the markers from the list loaded in onCreate, while a permissions broadcast or a new
 * intent rebuilds the whole activity.
 */
package co.torravel.nutrium.appointment.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics.AnalyticsLogger;
import app.appointment.Appointment;
import app.appointment.AppointmentDisplay;
import app.appointment.ui.AppointmentRefreshListener;
import app.appointment.ui.AppointmentUpdateReceiver;
import app.appointment.ui.AppointmentsCard;
import app.appointment.ui.CalendarDayClickListener;
import app.appointment.ui.ViewModelConsumer;
import app.appointment.ui.ViewModelObserver;
import app.dao2.DaoSession;
import app.dispatch2.EventHandler;
import app.event.Event;
import app.event.EventObserver;
import app.patient.dashboard.PatientLoadingActivity;
import app.payment.AppointmentPaymentService;

import co.torravel.ikarian.R;
import co.torravel.nutrium.Application;
import co.torravel.nutrium.appointment.AppointmentDao;
import co.torravel.nutrium.dashboard.view.PatientDashboardActivity;
import co.torravel.nutrium.enums.AppointmentStatus;
import co.torravel.nutrium.enums.PatientDashboardPage;
import co.torravel.nutrium.enums.SchedulingStatus;
import co.torravel.nutrium.patient.Patient;

import analytics.EventProperties;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver;

import it.gmariotti.cardslib.library.view.CardViewNative;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import org.joda.time.DateTime;

import utility.AppEventBroadcaster;

public class AppointmentsActivity extends PatientLoadingActivity {

    /**
     * Used as the scroll target in selectAppointment and passed to ViewModelObserver.
     */
    public static final int defaultValue = 0;

    public DaoSession dataContainer;
    public NotificationManagerCompat notificationHelper;
    public AppointmentPaymentService appointmentPaymentService;
    public AnalyticsLogger analytics;

    /**
     * Created lazily by getSelectedAppointment, so read it through that getter rather than the
     * field.
     */
    public MutableLiveData<Appointment> selectedAppointment;
    public MutableLiveData<Event<Uri>> pdfUriLiveData;
    /**
     * Raw list of Appointment entities loaded once in onCreate, newest begin date first;
     * buildCalendarEvents and the list card both read it.
     */
    public ArrayList appointments;
    public CompactCalendarView calendarView;
    public SwipeRefreshLayout refreshLayout;
    public NestedScrollView scrollView;
    public CardViewNative nextAppointmentCard;
    public CardViewNative nextEmptyCard;

    /**
     * The three receivers are registered in onResume and unregistered in onPause, so broadcasts
     * are handled only while the screen is in front.
     */
    public TaskChangeReceiver taskChangeReceiver;
    public AppointmentUpdateReceiver updateReceiver;
    public PermissionsReceiver permissionsReceiver;
    /**
     * Holds the payment subscription so that onDestroy can dispose it.
     */
    public CompositeDisposable disposables;

    public final MutableLiveData<Appointment> getSelectedAppointment() {
        if (selectedAppointment == null) {
            selectedAppointment = new MutableLiveData<>();
        }
        return selectedAppointment;
    }

    @Override
    public final void onBackPressed() {
        // Only when this is the last activity of its task is the dashboard started first, so back
        // leads there instead of closing the task; super.onBackPressed then finishes this screen
        // in both cases.
        if (isTaskRoot()) {
            final Intent intent = new Intent(this, PatientDashboardActivity.class);
            PatientDashboardPage page = PatientDashboardPage.HOME;
            intent.putExtra("patient_dashboard_activity.extra.page", 1);
            // CLEAR_TOP brings back a dashboard already in the task and drops the activities above
            // it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        super.onBackPressed();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu; the up arrow comes from the action bar set up in
        // onCreate.
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointments);
        scrollView = findViewById(R.id.activity_appointment_list_sv);
        taskChangeReceiver = new TaskChangeReceiver();
        permissionsReceiver = new PermissionsReceiver();
        pdfUriLiveData = new MutableLiveData<>();
        disposables = new CompositeDisposable();
        Patient patient = Patient.fromContext(this);
        boolean allowStatusEdition = patient.changeAppointmentStatusEnabled;
        AppointmentDao appointmentDao = ((Application) getApplicationContext())
          .getDaoSession()
          .appointmentDao;
        QueryBuilder queryBuilder = appointmentDao.queryBuilder();
        // The patient flag picks the filter: both branches drop rows whose status is 2, and the
        // branch without status editing also drops rows whose scheduling status id is 2.
        if (allowStatusEdition) {
            AppointmentStatus deletedStatus = AppointmentStatus.DELETED;
            queryBuilder.where(AppointmentDao.Properties.Status.notEq(2), new WhereCondition[0]);
            queryBuilder.orderDesc(AppointmentDao.Properties.BeginDate);
        } else {
            AppointmentStatus deletedStatus = AppointmentStatus.DELETED;
            queryBuilder.where(AppointmentDao.Properties.Status.notEq(2), new WhereCondition[0]);
            SchedulingStatus canceledStatus = SchedulingStatus.CANCELED;
            queryBuilder.where(AppointmentDao.Properties.SchedulingStatusId.notEq(2), new WhereCondition[0]);
            queryBuilder.orderDesc(AppointmentDao.Properties.BeginDate);
        }
        // Loaded only here; refreshData later reuses this list rather than querying again.
        appointments = new ArrayList(queryBuilder.list());
        nextAppointmentCard = (CardViewNative) findViewById(R.id.list_cardId_next);
        nextEmptyCard = (CardViewNative) findViewById(R.id.list_cardId_next_empty);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        calendarView = (CompactCalendarView) findViewById(R.id.compactcalendar_view);
        // Must follow the query above, since buildCalendarEvents iterates appointments.
        calendarView.addEvents(buildCalendarEvents());
        calendarView.shouldDrawIndicatorsBelowSelectedDays(true);
        // The header shows the current month until an appointment is selected.
        showMonth(new Date());
        calendarView.setListener(new CalendarDayClickListener(this, calendarView));
        // The observer receives every value posted to the selection, including the null posted
        // below.
        getSelectedAppointment().observe(this, new ViewModelObserver(
          this,
          defaultValue
        ));
        pdfUriLiveData.observe(this, new EventObserver<>(new EventHandler(this, 1)));
        CardViewNative cvn = (CardViewNative) this.findViewById(R.id.list_cardId);
        // With no appointments the list card is hidden rather than given an empty card.
        if (appointments.size() > 0) {
            AppointmentsCard card = new AppointmentsCard(this, appointments);
            cvn.setCard(card);
        } else {
            cvn.setVisibility(View.GONE);
        }
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_appointment_list_src_pull_to_refresh);
        refreshLayout.setEnabled(true);
        refreshLayout.setColorSchemeResources(R.color.primary);
        // The spinner offsets come from the action bar height: it starts at height minus 20 and
        // ends at height plus the pull-to-refresh dimension, so a 56 px bar and a 40 px dimension
        // give 36 to 96.
        refreshLayout.setProgressViewOffset(false, getSupportActionBar().getHeight() - 20, getSupportActionBar().getHeight() + ((int) getResources().getDimension(R.dimen.pager_pull_to_refresh_offset_height)));
        refreshLayout.setOnRefreshListener(new AppointmentRefreshListener(this));
        updateReceiver = new AppointmentUpdateReceiver(this);
        scrollView.setOnScrollChangeListener(new ScrollListener());
        // This null and the appointment selected below both go through postValue, so when both are
        // posted in the same onCreate, only the later appointment reaches the observers.
        getSelectedAppointment().postValue(null);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getLong returns 0 when the extra is missing, and that id is still looked up below.
            final long appointmentId = extras.getLong("parcelable.appointment.id");
            final int notificationId = extras.getInt("param_notification_id", -1);
            final boolean fromReminder = extras.getBoolean("param_from_appointment_reminder_notification", false);
            // -1 means no notification id was passed; otherwise the reminder notification with
            // this tag and id is dismissed.
            if (notificationId != -1) {
              notificationHelper.cancel(
                "appointment_reminder",
                notificationId);
            }
            // Only the pay action starts a payment request; its result is observed on the main
            // thread by ViewModelConsumer, and errors go to onError.
            if ("appointments.action.pay".equals(getIntent().getAction())) {
                Maybe paymentResponse = appointmentPaymentService
                  .requestPayment(appointmentId)
                  .observeOn(AndroidSchedulers.mainThread());
                ViewModelConsumer onSuccess = new ViewModelConsumer(this, 0);
                Consumer<Throwable> onError = this::onError;
                // MaybeCallbackObserver is both the subscriber and a Disposable, which lets it be
                // added to disposables.
                MaybeCallbackObserver subscription = new MaybeCallbackObserver<>(onSuccess, onError, Functions.EMPTY_ACTION);
                paymentResponse.subscribe(subscription);
                disposables.add(subscription);
            }
            // Records the tap on the reminder notification, with the reminder value from the
            // extras as its last property.
            if (fromReminder) {
              analytics.logEvent(
                "click_notification",
                new EventProperties<>(
                  "appointments",
                  "appointment",
                  0,
                  extras.getString("patient_appointment_reminder_notification")
                )
              );
            }
            // An id with no stored appointment leaves the selection empty; selectAppointment reads
            // its beginDate.
            Appointment appointment = (Appointment) ((Application) getApplicationContext())
              .getDaoSession()
              .appointmentDao
              .load(appointmentId);
            if (appointment != null)
              selectAppointment(appointment);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels a payment request still in flight, so its callbacks do not reach the destroyed
        // activity.
        disposables.dispose();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent instead of the launching one; recreate
        // then rebuilds the screen from onCreate.
        setIntent(intent);
        recreate();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The action bar up arrow behaves like back, including the dashboard step for a task root.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        AppEventBroadcaster.unregister(this, updateReceiver);
        AppEventBroadcaster.unregister(this, taskChangeReceiver);
        AppEventBroadcaster.unregister(this, permissionsReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppEventBroadcaster.register(
          this,
          updateReceiver,
          "service.appointment.update"
        );
        AppEventBroadcaster.register(
          this,
          taskChangeReceiver,
          "task.appointment.change"
        );
        AppEventBroadcaster.register(
          this,
          permissionsReceiver,
          "broadcast.permissions_id"
        );
        // Runs on every resume, including the first one right after onCreate, so the markers and
        // the selection are rebuilt each time the screen returns.
        refreshData();
    }

    public final List<com.github.sundeepk.compactcalendarview.domain.Event> buildCalendarEvents() {
        ArrayList<com.github.sundeepk.compactcalendarview.domain.Event> events = new ArrayList<>();
        for (Object appointmentObject : appointments) {
          Appointment appointment = (Appointment) appointmentObject;
          Context context = this;
          // The status color comes from AppointmentDisplay and is overridden with primary_dark for
          // confirmed appointments.
          int color = new AppointmentDisplay(context, appointment).getStatusColor();
          if (appointment.isConfirmed()) {
            color = getResources().getColor(R.color.primary_dark);
          }
          // Joda turns beginDate into epoch milliseconds for the marker, and the appointment
          // itself is attached as the event's data.
          long beginDate = new DateTime(appointment.beginDate).getMillis();
          com.github.sundeepk.compactcalendarview.domain.Event event = new com.github.sundeepk.compactcalendarview.domain.Event(color, beginDate, appointment);
          events.add(event);
        }
        return events;
    }

    public final void refreshData() {
        Appointment selected = ((Appointment) this
          .getSelectedAppointment()
          .getValue());
        // The selected entity is re-read in place from the database, so changes from a sync reach
        // the value posted below.
        if (selected != null)
          ((org.greenrobot.greendao.AbstractDao) dataContainer.getDao(Appointment.class)).refresh(selected);
        // drop the calendar's current events before adding the reloaded ones
        calendarView.removeAllEvents();
        calendarView.invalidate();
        calendarView.addEvents(buildCalendarEvents());
        // Posting the same object again still makes the observers redraw, because LiveData
        // dispatches every posted value.
        getSelectedAppointment().postValue(selected);
    }

    public final void selectAppointment(Appointment appointment) {
        // Scrolling by the negative of the current offsets aims at the top-left, for example
        // scrollY 300 gives smoothScrollBy(0, -300); scrollTo then jumps there at once.
        scrollView.smoothScrollBy(
          defaultValue - scrollView.getScrollX(),
          defaultValue - scrollView.getScrollY());
        scrollView.scrollTo(defaultValue, defaultValue);
        // Moves the calendar to the appointment's month, and showMonth then relabels the header to
        // match.
        calendarView.setCurrentDate(appointment.beginDate);
        showMonth(appointment.beginDate);
        getSelectedAppointment().postValue(appointment);

    }

    public final void showMonth(Date date) {
        long timestamp = date.getTime();
        // These flags give month and year without the day, and the label is then upper-cased.
        int flags = DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NO_MONTH_DAY;
        String monthLabel = DateUtils.formatDateTime(this, timestamp, flags);
        TextView tv = findViewById(R.id.activity_appointment_list_tv_month_name);
        tv.setText(monthLabel.toUpperCase());
    }

    public final class PermissionsReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
          // Any permissions broadcast rebuilds the whole screen through onCreate.
          recreate();
        }
    }

    public final class TaskChangeReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
          // A task change only reloads the selection and the markers, without rebuilding the
          // screen.
          refreshData();
        }
    }

    public final class ScrollListener implements NestedScrollView.OnScrollChangeListener {
        @Override
        public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
          // Pull-to-refresh is turned off only while both scroll offsets are nonzero; a position
          // where either offset is zero turns it back on.
          if (scrollY != 0 && scrollX != 0) {
                refreshLayout.setEnabled(false);
          } else {
                refreshLayout.setEnabled(true);
          }
        }
  }
}
