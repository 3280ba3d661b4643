package app.diary;

import app.privavex.PrivaVexEntity;
import en.s_2;
import app.di.MappingFunction;
import resultmapping.ResultFunction;
import app.callbacks5.ScheduleRepository;
import pridavel.MultiTaskHandler;

import java.time.LocalDate;
import java.time.LocalDateTime;

import java.util.Objects;

/**
 * Decides what to do with the diary held in the incoming notification: process it, create one, or
 * handle the no-diary case without creating.
 */
public final class DiaryLoader implements io.reactivex.rxjava3.functions.Function {
    public final PrivaVexDayFlowProvider provider;
    public final LocalDateTime dateTime;
    public final boolean createIfMissing;

    @Override
    public final Object apply(Object obj) {
        io.reactivex.rxjava3.core.Notification notification = (io.reactivex.rxjava3.core.Notification) obj;
        PrivaVexEntity privaVex = (PrivaVexEntity) notification.a();
        io.reactivex.rxjava3.core.Completable completable;
        if (privaVex != null) {
            // An existing diary is only processed when it belongs to a meal plan version.
            if (privaVex.mealPlanVersionId != null) {
                PrivaVexCallable callable = new PrivaVexCallable(privaVex);
                en.m_2 fromCallable = new en.m_2<>(callable);
                ResultFunction resultFunction = new ResultFunction(provider, 4);
                en.l_2 mapped = new en.l_2<>(fromCallable, resultFunction);
                s_2 materialized = new s_2<>(mapped);
                MappingFunction mappingFunction = new MappingFunction(provider, privaVex, 1);
                completable = new hn.g_2<>(materialized, mappingFunction);
            } else {
                // A diary without a meal plan version completes at once with nothing to do.
                completable = io.reactivex.rxjava3.core.Completable.complete();
            }
        } else if (createIfMissing) {
            io.reactivex.rxjava3.core.Maybe patientId = provider.patientManager.getPatientId();
            DiaryDateMapper mapper = new DiaryDateMapper(provider, dateTime);
            Objects.requireNonNull(patientId);
            completable = new en.i_2<>(patientId, mapper);
        } else {
            ScheduleRepository mealPlanManager = provider.mealPlanManager;
            LocalDate date = dateTime.toLocalDate();
            io.reactivex.rxjava3.core.Maybe mealPlan = mealPlanManager.findMealPlan(date);
            Objects.requireNonNull(mealPlan);
            s_2 materialized = new s_2<>(mealPlan);
            MultiTaskHandler handler = new MultiTaskHandler(provider, dateTime, 1);
            completable = new hn.g_2<>(materialized, handler);
        }
        return completable;
    }

    public DiaryLoader(PrivaVexDayFlowProvider provider, LocalDateTime dateTime, boolean createIfMissing) {
        this.provider = provider;
        this.dateTime = dateTime;
        this.createIfMissing = createIfMissing;
    }
}
