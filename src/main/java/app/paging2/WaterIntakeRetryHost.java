package app.paging2;

import app.appointment.notification.ReminderMappers;
import app.callback.SwitchCallback;
import app.entity.WaterIntakeLogEntity;
import app.service.PatientStore;
import app.waterintake.WaterGoalRepository;

import en.i_2;

import hn.q_2;

import java.util.ArrayList;

import n3.h0_2;
import n3.t1_2;
import n3.u1_2;

import Single;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

/**
 * Loads water intake logs for the current id on refresh and tells registered callbacks once that
 * refresh has run.
 */
public final class WaterIntakeRetryHost extends o3.d_2<Object, WaterIntakeLogEntity> {

    public final WaterGoalRepository api;
    public final PatientStore database;
    public final ArrayList<RetryCallback> listeners;
    public boolean invalidated;

    public WaterIntakeRetryHost(PatientStore database, WaterGoalRepository api){
        this.database = database;
        this.api = api;
        this.listeners = new ArrayList<>();
        this.invalidated = false;
    }


    @Override
    public final o_2<u1_2.b_2> d(h0_2 loadType, t1_2<Object, WaterIntakeLogEntity> state) {
        // Only REFRESH fetches from the api; prepend and append answer at once without a request.
        if(loadType == h0_2.REFRESH){
            Completable download = new i_2<>(database.getCurrentId(), new SwitchCallback(api, 16));
            // Listeners are notified only after the download step, not before it starts.
            Completable notified = download.d(new cn.i_2(new ListenerNotifier(this)));
            o_2 refreshed = new en.d_2<>(Maybe.l(new u1_2.b_2.b_3(true)), notified)
                    .j(new u1_2.b_2.b_3(true));
            // Errors from the refresh chain are mapped by ON_REFRESH_ERROR instead of being passed
            // on as they are.
            return new q_2<>(refreshed, ReminderMappers.ON_REFRESH_ERROR);
        }
        return o_2.o(new u1_2.b_2.b_3(true));
    }

    @Override
    public final o_2<u1_2.a_2> c() {
        // Stays LAUNCH_INITIAL_REFRESH until a completed refresh has notified listeners.
        return o_2.o(invalidated ? u1_2.a_2.SKIP_INITIAL_REFRESH : u1_2.a_2.LAUNCH_INITIAL_REFRESH);
    }

    public interface RetryCallback{
        void onInvalidated();
    }
}
