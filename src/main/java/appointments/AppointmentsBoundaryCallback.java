/*
 * Feeds the appointment paging list in one of two modes: 0 fetches through cacheFetcher and 1
 * through remoteFetcher. c() decides from a stored refresh time whether an initial refresh runs.
 * d() turns each paging load into a fetch from a start time. mode and windowMillis are read on
 * every call, so they must be set before paging starts.
 */
package appointments;


import app.appointment.PatientLoader;
import app.conversation3.DelegatingCallback;
import app.dispatch2.OperatorDispatcher;

import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.Date;

import androidx.paging.LoadType;
import androidx.paging.PagingState;
import androidx.paging.RemoteMediator;

import nextappointments.NextAppointmentsFetcher;

import o3.d_2;

import preferences.PreferencesStore;

import previousappointments.PreviousAppointmentsFetcher;

import utility.DateTimeUtils;

import io.reactivex.rxjava3.core.Single;

public final class AppointmentsBoundaryCallback extends d_2<Date, PatientLoader> {
    public final NextAppointmentsFetcher cacheFetcher;
    public int mode;
    public final PreferencesStore preferences;
    public final PreviousAppointmentsFetcher remoteFetcher;
    public final ArrayList results;
    public long windowMillis;

    public interface OnRefreshListener {
        void onRefresh();
    }

    @Override
    public final Single<RemoteMediator.InitializeAction> c() {
        String string;
        // Only mode 1 reads the previous-appointments timestamp; every other value reads the
        // next-appointments one.
        if (this.mode == 1) {
            string = "last_refresh_professional_previous_appointments_timestamp";
        } else {
            string = "last_refresh_professional_next_appointments_timestamp";
        }
        // The initial refresh runs only when the stored time is more than a minute old. For
        // example, with a stored time of 10:00:00 and a current time of 10:00:30, 10:00:00 is not
        // before 9:59:30, so the refresh is skipped.
        return DateTimeUtils.fromEpochMillis(this.preferences.getLong(string, 0L)).isBefore(LocalDateTime.now().minusMinutes(1)) ? Single.just(RemoteMediator.InitializeAction.LAUNCH_INITIAL_REFRESH)
                : Single.just(RemoteMediator.InitializeAction.SKIP_INITIAL_REFRESH);
    }

    @Override
    public final Single<RemoteMediator.MediatorResult> d(LoadType loadType, PagingState<Date, PatientLoader> state) {
        boolean refresh;
        LocalDateTime localDateTime = LocalDateTime.now();
        int loadSize = state.getConfig().pageSize;
        // LoadType ordinals are 0 REFRESH, 1 PREPEND and 2 APPEND.
        int ordinal = loadType.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                // Prepend never fetches; it reports the end of pagination at once, so pages only
                // grow forward.
                return Single.just(new RemoteMediator.MediatorResult.Success(true));
            }
            if (ordinal == 2) {
                PatientLoader lastItem = state.lastItemOrNull();
                // Append continues from the begin date of the last loaded appointment, or from now
                // when nothing is loaded.
                if (lastItem != null) {
                    localDateTime = DateTimeUtils.toLocalDateTime2(lastItem.appointment.beginDate);
                } else {
                    localDateTime = LocalDateTime.now();
                }
                if (localDateTime == null) {
                    return Single.just(new RemoteMediator.MediatorResult.Success(true));
                }
            }
            refresh = false;
        } else {
            // Only refresh uses initialLoadSize and passes true as the refresh flag.
            loadSize = state.getConfig().initialLoadSize;
            refresh = true;
        }
        if (localDateTime == null) {
            localDateTime = LocalDateTime.now();
        }
        int currentMode = this.mode;
        if (currentMode != 0) {
            if (currentMode == 1) {
                // Both fetchers get the same start time, window, size and flag. Each result maps
                // through DelegatingCallback, and errors resume through
                // OperatorDispatcher.MODE_10.
                return this.remoteFetcher.fetch(localDateTime, this.windowMillis, loadSize, refresh).map(new DelegatingCallback(this, 10)).onErrorResumeNext(OperatorDispatcher.MODE_10);
            }
            // Any mode other than 0 or 1 fails the load here.
            throw new IllegalArgumentException(
                    new StringBuilder("Invalid mode: ").append(this.mode).toString());
        }
        return this.cacheFetcher.fetch(localDateTime, this.windowMillis, loadSize, refresh).map(new DelegatingCallback(this, 10)).onErrorResumeNext(OperatorDispatcher.MODE_10);
    }

    public AppointmentsBoundaryCallback(PreviousAppointmentsFetcher remoteFetcher, PreferencesStore preferencesStore,
            NextAppointmentsFetcher cacheFetcher) {
        this.preferences = preferencesStore;
        this.remoteFetcher = remoteFetcher;
        this.cacheFetcher = cacheFetcher;
        this.results = new ArrayList();
    }
}
