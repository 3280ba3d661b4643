/*
 * One object that serves as an RxJava Action, an RxJava Function and a Play Services completion
 * listener; the caller decides which role it plays. onComplete and run ignore kind. onComplete
 * forwards the task and the source state flow to DefaultGooglePayRepository.a. run finishes
 * setting up a ConversationActivity for a conversation. apply uses kind: kind 1 maps a measurement
 * to its units for recommendations, and any other kind decides whether the water intake goals need
 * syncing.
 */
package app.conversations.ui;

import analytics.EventPropertiesWithoutValue;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.conversation.Conversation;
import app.conversation.ConversationPresenter;
import app.goal.Goal;
import app.messagesync.SyncMessageTask;

import co.torravel.nutrium.conversation.view.ConversationActivity;
import co.torravel.nutrium.enums.ConversationCategory;
import co.torravel.nutrium.enums.WaterIntake;
import co.torravel.nutrium.recommendation.view.viewmodel.RecommendationsViewModel;
import co.torravel.nutrium.waterintakegoal.worker.SyncWaterIntakeGoalsWorker;

import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.stripe.android.googlepaylauncher.DefaultGooglePayRepository;

import pridavel.MultiTaskHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import measurement.Measurement;

import org.joda.time.LocalDate;

import waterintakegoal.WaterIntakeGoal;

public final class MultiActionHandler
implements io.reactivex.rxjava3.functions.Action,
io.reactivex.rxjava3.functions.Function,
OnCompleteListener {
    public final int kind;
    /**
     * Second captured value; its type depends on the role: a state flow, a Notification of
     * WaterIntake, a Goal or a Conversation.
     */
    public final Object source;
    public final Object target;

    public MultiActionHandler(Object object, Object object2, int n) {
        this.kind = n;
        this.target = object;
        this.source = object2;
    }

    /**
     * Ignores kind, so it must only be built with a DefaultGooglePayRepository target and a
     * MutableStateFlow source.
     */
    @Override
    public final void onComplete(Task task) {
        DefaultGooglePayRepository.a((DefaultGooglePayRepository)this.target, (kotlinx.coroutines.flow.MutableStateFlow)this.source, task);
    }

    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            default: {
                SyncWaterIntakeGoalsWorker syncWaterIntakeGoalsWorker = (SyncWaterIntakeGoalsWorker)this.target;
                // A Notification that holds no value (completion or error) returns null from
                // getValue, and a null current intake always leads to a sync when a dated goal
                // exists.
                io.reactivex.rxjava3.core.Notification intakeSource = (io.reactivex.rxjava3.core.Notification)this.source;
                Iterable iterable = (List)object;
                WaterIntake currentIntake = (WaterIntake)intakeSource.getValue();
                // only goals that have an effective date
                ArrayList arrayList = new ArrayList();
                for (Object t : iterable) {
                    LocalDate effectiveDate = ((WaterIntakeGoal)t).startDate;
                    if ((effectiveDate != null ? effectiveDate.toDate() : null) == null) continue;
                    arrayList.add(t);
                }
                // collectionSizeOrDefault returns the list's own size here, so the mapped list is
                // presized exactly.
                ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                Iterator iterator = arrayList.iterator();
                while (iterator.hasNext()) {
                    arrayList2.add(((WaterIntakeGoal)iterator.next()).waterIntake);
                }
                // The last dated goal in the order received counts as latest; nothing is sorted.
                // For example, goals [(no start, A), (dated, B), (dated, C)] with current B give
                // latest C, so sync runs. With current C, or with no dated goals at all, an empty
                // Completable is returned.
                WaterIntake latestIntake = (WaterIntake)kotlin.collections.CollectionsKt.lastOrNull(arrayList2);
                if (latestIntake != null && (currentIntake == null || currentIntake != latestIntake)) return syncWaterIntakeGoalsWorker.waterIntakeSync.sync();
                return io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE;
            }
            // Kind 1 leaves the switch and builds the recommendations mapping below it.
            case 1: 
        }
        RecommendationsViewModel recommendationsViewModel = (RecommendationsViewModel)this.target;
        Goal goal = (Goal)this.source;
        Measurement measurement = (Measurement)object;
        io.reactivex.rxjava3.core.Single units = recommendationsViewModel.unitOfMeasurementManager.getUnitsForType(measurement.measurementType);
        // Each unit result is mapped together with the goal and the measurement; 3 is the
        // handler's own kind.
        MultiTaskHandler multiTaskHandler = new MultiTaskHandler(goal, measurement, 3);
        // Fails with NullPointerException before wrapping if the unit lookup returned null.
        Objects.requireNonNull(units);
        return new io.reactivex.rxjava3.internal.operators.single.SingleMap<>(units, multiTaskHandler);
    }

    @Override
    public final void run() {
        // Ignores kind. The analytics event is logged only when the intent carries a param_source
        // extra and the conversation has a category.
        ConversationActivity conversationActivity = (ConversationActivity)this.target;
        Conversation conversation = (Conversation)this.source;
        String string2 = ConversationActivity.currentConversationId;
        String stringExtra = conversationActivity.getIntent().getStringExtra("param_source");
        if (stringExtra != null) {
            ConversationCategory category = conversation.category;
            if (category != null) {
                conversationActivity.analytics.logEvent("click_new_conversation", new EventPropertiesWithoutValue("conversations", category.key, stringExtra));
            }
        }
        Objects.requireNonNull(conversation);
        // The presenter is stored on the activity before the temporary check, and a temporary
        // conversation leaves the composer disabled.
        if ((conversationActivity.conversationWrapper = new ConversationPresenter(conversationActivity, conversation)).isTemporary()) {
            conversationActivity.setComposerEnabled(false);
        }
        // The patient id is copied onto the conversation before the sync task starts, so the task
        // sees it.
        conversation.patientId = conversationActivity.patientId;
        new SyncMessageTask(conversationActivity, conversation, conversationActivity.getUserType()).execute(new Void[0]);
        conversationActivity.lockSubjectField();
        conversationActivity.setInfoIcon(false, true, CommunityMaterial.Icon.cmd_information_outline);
        conversationActivity.infoMenuItem.setOnMenuItemClickListener(conversationActivity.new InfoMenuListener());
        // Refresh is set up last, after the sync has started and the subject field is locked.
        conversationActivity.setupRefresh();
    }
}
