/*
 * Repository for water intake goals that reads from the server through WaterIntakeGoalService and
 * from local storage through a DaoSession. getIntakeHistory chains the service's index call
 * through ResponseMapper, MultiMapper and a SwitchCallback bound to this repository.
 * getIntakeForDate runs a DataLoadTask for the date as a Maybe and maps its result. Both subscribe
 * on the io scheduler, so the work runs off the calling thread.
 */
package waterintake;

import co.torravel.nutrium.enums.WaterIntake;
import co.torravel.nutrium.waterintakegoal.network.WaterIntakeGoalService;

import app.callback.SwitchCallback;
import app.dao2.DaoSession;
import app.conversation2.MultiMapper;
import app.notification.ResponseMapper;
import app.mapping.ResultMappers;

import waterintakegoal.WaterIntakeGoal;
import measurement2.DataLoadTask;
import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;

import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

import java.time.LocalDate;

import java.util.List;
import java.util.Objects;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

public final class WaterIntakeRepositoryImpl implements WaterIntakeRepository {
    public WaterIntakeRepositoryImpl(WaterIntakeGoalService service, DaoSession mapper) {
        this.service = service;
        this.mapper = mapper;
    }

    @Override
    public final Observable<List<WaterIntakeGoal>> getIntakeHistory(long toTimestamp) {
        Observable response = this.service.index(toTimestamp);
        ResponseMapper responseMapper = ResponseMapper.INSTANCE;
        // Throws NullPointerException if the service returned no observable, before any of the
        // chain is built.
        Objects.requireNonNull(response);
        ObservableMap mapped = new ObservableMap<>(response, responseMapper);
        MultiMapper errorMapper = MultiMapper.ERROR_LOG_RESULT;
        // subscribeOn runs the request on io, and observeOn keeps the following SwitchCallback
        // mapping on io as well rather than on the thread that emitted.
        Observable scheduled = new ObservableMap<>(mapped, errorMapper).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
        SwitchCallback resultCallback = new SwitchCallback(this, 15);
        return new ObservableMap<>(scheduled, resultCallback);
    }

    @Override
    public final Maybe<WaterIntake> getIntakeForDate(LocalDate date) {
        DataLoadTask loadTask = new DataLoadTask(this, date, 4);
        // If the task returns null, MaybeFromCallable completes empty, so a date with nothing
        // stored yields an empty Maybe rather than an error.
        MaybeFromCallable fromCallable = new MaybeFromCallable<>(loadTask);
        ResultMappers resultMapper = ResultMappers.FOUR_CASE;
        return new MaybeMap<>(fromCallable, resultMapper).subscribeOn(Schedulers.io());
    }

    @Override
    public final Maybe<WaterIntake> getCurrentIntake() {
        // The date is read when this method is called, not at subscription, so a Maybe held past
        // midnight still loads the earlier day.
        return this.getIntakeForDate(LocalDate.now());
    }

    public final WaterIntakeGoalService service;
    public final DaoSession mapper;
}
