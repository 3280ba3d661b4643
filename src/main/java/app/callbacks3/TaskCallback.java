/*
 * Gathers many unrelated callbacks into one class: RxJava Consumer, Function, BiFunction and
 * Action, a task completion listener, a dialog list callback, an activity result callback and a
 * SyncGuard section. Only accept and the one-argument apply look at kind to choose a body. Every
 * other method ignores kind and casts target to one fixed type. A caller must therefore build the
 * instance with a target that fits the interface it registers it under, and for accept or apply
 * also with the matching kind. Both onComplete overloads count down a latch, and onError is routed
 * through accept.
 */
package app.callbacks3;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.MutableLiveData;

import app.physicalactivity.data.ActivityLogRepositoryImpl;
import activitylog.UpdatedAtSelector;

import auth.AccountAuthRepository;

import chart.ChartCursor;

import co.torravel.nutrium.account.exceptions.UnauthorizedGoogleAccountException;
import co.torravel.nutrium.dashboard.view.viewmodel.PatientDashboardViewModel;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.fooddiarymeal.view.UpdatePrivaVexMealActivity;
import co.torravel.nutrium.mealplan.ui.PridaVelViewModel;
import co.torravel.nutrium.measurement.worker.HandleLikeOnMeasurementWorker;
import co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivityRecordViewModel;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoAddressViewModel;
import co.torravel.nutrium.recommendation.view.viewmodel.RecommendationsViewModel;
import co.torravel.nutrium.util.restclient.response.RestElement;
import co.torravel.nutrium.util.restclient.response.RestResponse;
import co.torravel.nutrium.waterintake.view.WaterIntakeViewModel;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.encoders.EncodingException;
import com.stripe.android.payments.StripeBrowserLauncherActivity;


import encoding.PayloadEncoder;

import app.event.Event;

import eventstore.LocalEventStore;

import filters.GoalFilter;

import fitness.FitnessSummary;

import app.goal.Goal;

import guard.SyncGuard;

import java.time.LocalDate;
import java.util.OptionalLong;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import logging.TransportLog;

import logs.UploadBatch;
import logs.UploadResult;
import logs.UploadResultParser;

import measurement.Measurement;

import measurement2.MeasurementRepositoryImpl;

import androidx.paging.RemoteMediator;

import io.reactivex.rxjava3.internal.operators.maybe.MaybeFilter;

import pool.Pair;

import preferences.PreferencesStore;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;


import model.ShoppingListIndex;
import shoppinglist.ShoppingListMediator;

import shoppinglistrepository.ShoppingListRepositoryImpl;

import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import sync.ListenerActions;
import sync.RemoteSyncMediator;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import transport.EventUploader;

import utility.DateTimeUtils;

import app.model.Resource;

import app.waterintake.WaterIntakeLogRepositoryImpl;

import widget.WidgetItem;

public final class TaskCallback implements Consumer, Function, OnCompleteListener,
        MaterialDialog.ListCallback, BiFunction, Action, SyncGuard.Section, ActivityResultCallback {
    // Selects which of the callback bodies below runs.
    public final int kind;
    /**
     * Cast on every call to the type the invoked method expects; it is never replaced after
     * construction.
     */
    public final Object target;

    @Override
    public void onActivityResult(Object obj) {
        // The activity result is forwarded unchanged together with the target activity.
        StripeBrowserLauncherActivity.i((StripeBrowserLauncherActivity) this.target, (ActivityResult) obj);
    }

    @Override
    public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
        // Only the selected index is passed on; the dialog, view and item text are ignored.
        UpdatePrivaVexMealActivity.onItemSelected((UpdatePrivaVexMealActivity) this.target, i);
    }

    public TaskCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public Object execute() {
        // Runs as a SyncGuard section, and its return value is exactly what purge returns.
        return ((LocalEventStore) this.target).purge();
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        // Used as a BiFunction: the two measurements are passed to calculateBmi in the order they
        // arrive, first then second.
        MeasurementRepositoryImpl repository = (MeasurementRepositoryImpl) this.target;
        Measurement first = (Measurement) obj;
        Measurement second = (Measurement) obj2;
        return repository.calculateBmi(first, second);
    }

    /** A task finished, told without the task (adapters2.DispatchingAdapter.onComplete): the waiting latch is released. */
    public void onComplete() {
        ((CountDownLatch) this.target).countDown();
    }

    /** A task failure (app.dispatch2.ActionDispatcher.onFailure): handed to the kind's error consumer, as accept takes it. */
    public void onError(Exception error) {
        // Because the error goes through accept, kind decides how it is handled; for example, kind
        // 1 hands it to PridaVelViewModel.handleError.
        accept(error);
    }

    /**
     * The latch is released whether the task succeeded or failed, because the task's result is
     * never read.
     */
    @Override
    public void onComplete(Task task) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void accept(Object obj) {
        // For accept, kinds 0 to 3 have their own bodies, and any other kind builds the
        // water-intake chart.
        switch (this.kind) {
            case 0: {
                PatientDashboardViewModel viewModel = (PatientDashboardViewModel) this.target;
                Throwable error = (Throwable) obj;
                // The error is not handled inline; a HandleErrorCoroutine built from the view
                // model and the error is passed on together with the view model.
                c0.a_2.I(b0.p_2.A(viewModel), null, 0,
                        new HandleErrorCoroutine(viewModel, error, null), 3);
                return;
            }
            case 1:
                ((PridaVelViewModel) this.target).handleError((Throwable) obj);
                return;
            case 2:
                ((PhysicalActivityRecordViewModel.ActivityRecordFormState) this.target).measurement = (Measurement) obj;
                return;
            case 3: {
                LanbeRoAddressViewModel viewModel = (LanbeRoAddressViewModel) this.target;
                Pair pair = (Pair) obj;
                // The pair's second resource supplies the first data argument and its first
                // resource the second, so the pair's order is swapped here.
                viewModel.addressStateEvent.postValue(new Event<>(new LanbeRoAddressViewModel.AddressState(
                        viewModel.prescription, ((Resource) pair.second).data, ((Resource) pair.first).data)));
                return;
            }
            default: {
                // Expects a Pair holding a start day and a map from LocalDate to Float intake.
                WaterIntakeViewModel viewModel = (WaterIntakeViewModel) this.target;
                Pair pair = (Pair) obj;
                MutableLiveData chartLiveData = viewModel.chartLiveData;
                LocalDate day = (LocalDate) pair.first;
                Map intakeByDay = (Map) pair.second;
                ArrayList<Object[]> list = new ArrayList<>();
                LocalDate today = LocalDate.now();
                // One row per day up to today, days without a log count as zero.
                for (; !day.isAfter(today); day = day.plusDays(1L)) {
                    Float amount = (Float) intakeByDay.get(day);
                    long millis = DateTimeUtils.toEpochMillis(day.atStartOfDay());
                    // intValue truncates, so a logged 1.9 plots as 1.
                    int value = amount == null ? 0 : amount.intValue();
                    list.add(new Object[]{Long.valueOf(millis), Integer.valueOf(value)});
                }
                ChartCursor table = viewModel.dataTable;
                if (table.rows.size() >= 0) {
                    // Old rows are dropped and the cursor is set before the first row, so the
                    // table is rebuilt from scratch on every emission.
                    table.rows.clear();
                    table.position = -1;
                    table.notifyChanged();
                }
                ChartCursor table1 = viewModel.dataTable;
                for (Object[] values : list) {
                    ChartCursor.Row row = new ChartCursor.Row();
                    // Each row is sized to the table's column count: surplus values are cut off,
                    // and missing ones stay null; two values in a three-column table leave the
                    // third null.
                    int length = table1.columns.length;
                    row.values = new Object[length];
                    int min = Math.min(length, values.length);
                    System.arraycopy(values, 0, row.values, 0, min);
                    boolean wasEmpty = table1.rows.size() == 0;
                    table1.rows.add(row);
                    // The cursor moves to 0 only when the first row goes into an empty table.
                    if (wasEmpty) {
                        table1.position = 0;
                    }
                }
                // Listeners are notified once after all rows are added, not once per row.
                table1.notifyChanged();
                chartLiveData.postValue(viewModel.dataTable);
                MutableLiveData<LocalDate> selectedDateLiveData = viewModel.selectedDateLiveData;
                // Posting the current selected date again makes its observers run again against
                // the new chart data.
                selectedDateLiveData.postValue(selectedDateLiveData.getValue());
                return;
            }
        }
    }

    @Override
    public Object apply(Object obj) throws IOException {
        // For apply, kinds 0, 1, 5, 6, 7 and 9 to 12 have their own bodies, and any other kind
        // runs the HTTP upload.
        switch (this.kind) {
            case 0: {
                AccountAuthRepository repository = (AccountAuthRepository) this.target;
                Throwable error = (Throwable) obj;
                // Both branches return a failed Single; only errors the repository classifies as
                // unauthorized are replaced by UnauthorizedGoogleAccountException.
                return repository.isUnauthorizedError(error)
                        ? Single.error(new UnauthorizedGoogleAccountException())
                        : Single.error(error);
            }
            case 1: {
                FitnessSummary summary = (FitnessSummary) this.target;
                UnitOfMeasurement unit = (UnitOfMeasurement) obj;
                UnitOfMeasurement meter = UnitOfMeasurement.METER;
                // Both the distance and the target distance go through METER.convert with the
                // chosen unit, and the copy records that unit.
                return FitnessSummary.copy(summary, meter.convert(summary.distance, unit),
                        meter.convert(summary.targetDistance, unit), unit, 1);
            }
            case 5: {
                RemoteSyncMediator syncMediator = (RemoteSyncMediator) this.target;
                syncMediator.listeners.forEach(ListenerActions.NOTIFY_SYNCED);
                // Listeners are told about the sync before the Paging result is returned; true
                // means end of pagination reached.
                return new RemoteMediator.MediatorResult.Success(true);
            }
            case 6:
                // Ignores the input and always emits the stored notification data.
                return (HandleLikeOnMeasurementWorker.NotificationData) this.target;
            case 7: {
                ActivityLogRepositoryImpl repository = (ActivityLogRepositoryImpl) this.target;
                List list = (List) obj;
                // An empty list gives an empty OptionalLong, so the stored sync timestamp is left
                // unchanged.
                OptionalLong latest = list.stream().mapToLong(UpdatedAtSelector.INSTANCE).max();
                if (latest.isPresent()) {
                    long asLong = latest.getAsLong();
                    Date date = new Date(asLong);
                    PreferencesStore.Editor editor = repository.preferences.edit();
                    // The Date round-trip stores the same millisecond value as the maximum found.
                    editor.putLong("latest_physical_activity_log_updated_at_from_sync", date.getTime());
                    editor.save();
                }
                // The list passes through unchanged; this step only records the newest updatedAt.
                return list;
            }
            case 9: {
                RecommendationsViewModel viewModel = (RecommendationsViewModel) this.target;
                Goal goal = (Goal) obj;
                Long id = goal.id;
                LocalDate deadline = DateTimeUtils.convertDateToLocalDate(goal.deadline);
                String description = goal.description;
                // A null description becomes an empty string, and the id is unboxed below, so a
                // goal must carry an id.
                String text = description == null ? "" : description;
                long longValue = id;
                WidgetItem.Content.GoalContent item = new WidgetItem.Content.GoalContent(longValue, text, deadline);
                Number referenceId = goal.measurementId;
                Single result;
                // If the goal references a measurement, that measurement is looked up and filtered
                // by GoalFilter; when the lookup finds nothing or the filter rejects it, the plain
                // goal item is emitted instead.
                if (referenceId != null) {
                    Maybe maybe = viewModel.repository.findById(referenceId.longValue());
                    GoalFilter filter = new GoalFilter(viewModel, goal, 1);
                    result = new MaybeFilter<>(maybe, filter).defaultIfEmpty(item);
                } else {
                    result = Single.just(item);
                }
                return result;
            }
            case 10:
                return ShoppingListRepositoryImpl.recoverFromNetworkError((ShoppingListRepositoryImpl) this.target,
                        (Throwable) obj);
            case 11: {
                ShoppingListMediator shoppingListMediator = (ShoppingListMediator) this.target;
                ShoppingListIndex index = (ShoppingListIndex) obj;
                // Marked initialized before listeners run, so they already see the initialized
                // state.
                shoppingListMediator.initialized = true;
                shoppingListMediator.listeners.forEach(ListenerActions.NOTIFY_LOADED);
                // For example, page 3 of 5 means more pages remain and gives Success(false), while
                // page 5 of 5 ends pagination with Success(true).
                boolean hasMorePages = index.page < index.pageCount;
                return new RemoteMediator.MediatorResult.Success(!hasMorePages);
            }
            case 12: {
                WaterIntakeLogRepositoryImpl repository = (WaterIntakeLogRepositoryImpl) this.target;
                RestResponse response = (RestResponse) obj;
                // The response payload must be a RestElement for this cast.
                return repository.upsertFromRemote((RestElement) response.getData());
            }
            default: {
                EventUploader uploader = (EventUploader) this.target;
                EventUploader.Request request = (EventUploader.Request) obj;
                TransportLog.debug("Making request to: %s", request.url);
                HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                // The connect timeout is fixed at 30 s, while the read timeout comes from the
                // uploader.
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(uploader.readTimeout);
                connection.setDoOutput(true);
                // Redirects are not followed automatically; 301, 302 and 307 are handed back below
                // along with their Location.
                connection.setInstanceFollowRedirects(false);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.5"));
                // These headers describe the gzip-compressed JSON body written through
                // GZIPOutputStream below.
                connection.setRequestProperty("Content-Encoding", "gzip");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Accept-Encoding", "gzip");
                String apiKey = request.apiKey;
                // The key header is sent only when the request carries a key.
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                }
                // Only failures while sending the body are turned into error responses.
                try (OutputStream outputStream = connection.getOutputStream();
                        OutputStream stream = new GZIPOutputStream(outputStream)) {
                    PayloadEncoder encoder = uploader.encoder;
                    UploadBatch batch = request.batch;
                    OutputStreamWriter writer = new OutputStreamWriter(stream);
                    encoder.encode(batch, new BufferedWriter(writer));
                } catch (ConnectException | UnknownHostException e) {
                    TransportLog.error("CctTransportBackend");
                    return new EventUploader.Response(500, null, 0L);
                } catch (EncodingException | IOException e) {
                    TransportLog.error("CctTransportBackend");
                    return new EventUploader.Response(400, null, 0L);
                }
                // Reached only after try-with-resources has closed the gzip stream and written its
                // trailer, so the body is complete before the status is read.
                int responseCode = connection.getResponseCode();
                TransportLog.debug("Status Code: %d", responseCode);
                TransportLog.debugTagged("CctTransportBackend", "Content-Type: %s",
                        connection.getHeaderField("Content-Type"));
                TransportLog.debugTagged("CctTransportBackend", "Content-Encoding: %s",
                        connection.getHeaderField("Content-Encoding"));
                if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                    if (responseCode != 200) {
                        // A non-redirect status other than 200 is returned with no URL and a zero
                        // wait.
                        return new EventUploader.Response(responseCode, null, 0L);
                    }
                    // The body is decompressed only when the server marks it as gzip.
                    try (InputStream inputStream = connection.getInputStream();
                            InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                    ? new GZIPInputStream(inputStream) : inputStream) {
                        InputStreamReader reader = new InputStreamReader(stream);
                        // The only value taken from the parsed body is the server's requested wait
                        // in milliseconds.
                        long waitMillis = ((UploadResult) UploadResultParser.parse(new BufferedReader(reader))).waitMillis;
                        return new EventUploader.Response(responseCode, null, waitMillis);
                    }
                }
                String headerField = connection.getHeaderField("Location");
                // Redirect statuses return the Location header as a URL, again with a zero wait.
                URL url = new URL(headerField);
                return new EventUploader.Response(responseCode, url, 0L);
            }
        }
    }

    @Override
    public void run() {
        LanbeRoAddressViewModel viewModel = (LanbeRoAddressViewModel) this.target;
        // reloadRequired must already hold a value, because it is unboxed; when it is true the
        // view model reloads, otherwise it posts a ContinueAction carrying the prescription.
        if (viewModel.reloadRequired.getValue().booleanValue()) {
            viewModel.reload();
        } else {
            viewModel.navigationEvent.postValue(
                    new Event<>(new LanbeRoAddressViewModel.ContinueAction(viewModel.prescription)));
        }
    }
}
