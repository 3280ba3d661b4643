/*
 * Packs four deferred lookups into one Callable, picked by kind and fed one captured object: the
 * last-message time of a conversation list's first item, goals without a compliance date ordered
 * by deadline, the signed-in account's patient, or a fetch of all dashboard widgets. Each branch
 * casts data to the type it needs, so data that does not match its kind fails with
 * ClassCastException only when call runs. ShoppingListLoader runs kind 0 through
 * MaybeFromCallable, where a null return becomes an empty Maybe.
 */
package app.conversation3;

import account.model.AccountModel;

import app.conversation.ProfessionalConversationItem;

import kotlin.jvm.internal.Intrinsics;

import co.torravel.nutrium.exceptions.PatientNotFoundException;

import co.torravel.nutrium.goal.GoalDao;

import co.torravel.nutrium.patient.Patient;

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;

import kotlin.collections.CollectionsKt;

import entity.BaseEntity;

import app.goal.query.GoalRepositoryImpl;

import java.time.LocalDateTime;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import app.service.PatientRepository;

import org.greenrobot.greendao.query.WhereCondition;
import querying.EntityQuery;

public final class DashboardCallable implements Callable {
    // Selects which of the grouped callables runs.
    public final int kind;

    /**
     * Expected types: a List for kind 0, GoalRepositoryImpl for 1, PatientRepository for 2, and
     * PatientDashboardWidgetsViewModel for any other kind.
     */
    public final Object data;

    @Override
    public final Object call() throws PatientNotFoundException {
        switch (this.kind) {
            case 0:
                List result = (List) this.data;
                Intrinsics.checkNotNullExpressionValue(result, "result");
                // An empty list gives null here, and the null checks below also leave the result
                // null when the item has no last message or creation date, so this branch returns
                // null instead of throwing.
                ProfessionalConversationItem firstItem = (ProfessionalConversationItem) CollectionsKt.firstOrNull(result);
                LocalDateTime localDateTime = null;
                if (firstItem != null) {
                    BaseEntity baseEntity = firstItem.lastMessage;
                    if (baseEntity != null) {
                        Date date = baseEntity.createdAt;
                        if (date != null) {
                            localDateTime = utility.DateTimeUtils.toLocalDateTime(date);
                        }
                    }
                }
                return localDateTime;
            case 1:
                GoalDao goalDao = ((GoalRepositoryImpl) this.data).daoSession.goalDao;
                EntityQuery queryBuilder = new EntityQuery<>(goalDao);
                WhereCondition condition = GoalDao.Properties.ComplianceDate.isNull();
                // Empty array for the extra-conditions varargs, so the query has only the
                // null-ComplianceDate filter and returns the earliest deadline first.
                WhereCondition[] moreConditions = new WhereCondition[0];
                queryBuilder.conditions.add(condition, moreConditions);
                queryBuilder.orderBy(" ASC", GoalDao.Properties.Deadline);
                return queryBuilder.list();
            case 2:
                PatientRepository patientRepository = (PatientRepository) this.data;
                AccountModel account = patientRepository.session.getAccount();
                // A missing account, an account without a patient, and a patient id the DAO cannot
                // load all end in PatientNotFoundException.
                if (account != null && account.hasPatient()) {
                    Patient patient = (Patient) patientRepository.database.patientDao.load(account.patientId);
                    if (patient != null) {
                        return patient;
                    }
                }
                throw new PatientNotFoundException();
            default:
                PatientDashboardWidgetsViewModel viewModel = (PatientDashboardWidgetsViewModel) this.data;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                return viewModel.widgetSource.fetchAll();
        }
    }

    /**
     * Argument order is data first, then kind.
     */
    public DashboardCallable(Object dataTaken, int kind) {
        this.kind = kind;
        this.data = dataTaken;
    }
}
