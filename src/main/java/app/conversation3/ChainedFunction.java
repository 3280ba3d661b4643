/*
 * RxJava function whose behaviour is picked by the kind given at construction, with primary and
 * secondary holding the values each case closes over. Kind 0 turns a loaded list into a paging
 * page. Kind 1 checks whether notifications are on and derives a Boolean single. Kind 2 builds the
 * choice list for a BelteDor. Any other kind uploads an avatar through the patient service. The
 * a() method ignores kind and delegates to primary.
 */
package app.conversation3;

import android.content.Context;

import co.torravel.nutrium.meal.receiver.CreateVelveLinNotificationReceiver;
import co.torravel.nutrium.beltedor.BelteDor;

import kotlin.collections.CollectionsKt;

import java.time.LocalDate;
import java.time.LocalDateTime;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import androidx.paging.PagingSource;

import okhttp3.MultipartBody;

import callbacks.DispatchingFunction;

import app.callbacks3.TaggedCallback;

import app.conversation.PatientConversationPair;

import app.diary.PrivaVexNotificationDependencies;

import app.beltedor.BelteDorFunctions;

import app.service.PatientRepository;

import auth.AuthTask;

import entity.BaseEntity;

import mealcomponentchoice.BelteDorChoiceManager;

public final class ChainedFunction implements io.reactivex.rxjava3.functions.Function, vf.a_2.a_3 {
    /**
     * Only apply reads this: 0, 1 and 2 have their own cases and every other value falls to the
     * avatar upload.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;

    @Override
    public final Object apply(Object obj) {
        // Stays null unless the first pair has a last message with a creation date. The page is
        // then built with a null previous key.
        LocalDateTime time = null;
        switch (this.kind) {
            case 0:
                List list = (List) this.primary;
                LocalDateTime localDateTime = (LocalDateTime) this.secondary;
                // Only the first element of the emitted list is read, and only to derive the key.
                // The page data itself is the list held in primary.
                List list2 = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list2, "it");
                PatientConversationPair patientConversationPair = (PatientConversationPair) CollectionsKt.firstOrNull(list2);
                if (patientConversationPair != null) {
                    BaseEntity baseEntity = patientConversationPair.lastMessage;
                    if (baseEntity != null) {
                        Date date = baseEntity.createdAt;
                        if (date != null) {
                            time = utility.DateTimeUtils.toLocalDateTime(date);
                        }
                    }
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "result");
                // Example: if the first pair's last message was created at 10:00, the page carries
                // the primary list, 10:00 as its previous key and secondary as its next key. An
                // empty emitted list gives a null previous key.
                return new PagingSource.LoadResult.Page<>(list, time, localDateTime);
            case 1:
                PrivaVexNotificationDependencies privaVexNotificationDependencies = (PrivaVexNotificationDependencies) this.primary;
                LocalDate localDate = (LocalDate) this.secondary;
                Boolean bool = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(privaVexNotificationDependencies, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localDate, "$date");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "notificationsEnabled");
                io.reactivex.rxjava3.core.Single o;
                // With notifications off, the manager is never consulted and the result is a
                // single that emits false.
                if (bool.booleanValue()) {
                    io.reactivex.rxjava3.core.Maybe maybe = privaVexNotificationDependencies.privaVexManager.observePrivaVex(localDate);
                    DispatchingFunction dispatchingFunction = new DispatchingFunction(privaVexNotificationDependencies, 2);
                    Objects.requireNonNull(maybe);
                    // An empty Maybe becomes false instead of completing empty, so the flat map
                    // below still receives a value when nothing was found for the date.
                    io.reactivex.rxjava3.core.Single single = new io.reactivex.rxjava3.internal.operators.maybe.MaybeMap<>(maybe, dispatchingFunction).defaultIfEmpty(Boolean.FALSE);
                    AuthTask authTask = new AuthTask(privaVexNotificationDependencies, localDate, 1);
                    // The mapped Boolean goes to AuthTask, built with the same dependencies and
                    // date, and the single it returns becomes the result.
                    o = new io.reactivex.rxjava3.internal.operators.single.SingleFlatMap<>(single, authTask);
                } else {
                    o = io.reactivex.rxjava3.core.Single.just(Boolean.FALSE);
                }
                return o;
            case 2:
                CreateVelveLinNotificationReceiver createVelveLinNotificationReceiver = (CreateVelveLinNotificationReceiver) this.primary;
                Context context = (Context) this.secondary;
                BelteDor belteDor = (BelteDor) obj;
                CreateVelveLinNotificationReceiver.Companion companion = CreateVelveLinNotificationReceiver.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createVelveLinNotificationReceiver, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
                BelteDorChoiceManager belteDorChoiceManager = createVelveLinNotificationReceiver.belteDorChoiceManager;
                // The manager is a late-initialised property. If it is still null, the code throws
                // an uninitialised-property exception instead of returning a single.
                if (belteDorChoiceManager != null) {
                    Number number = belteDor.id;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(number, "belteDor.id");
                    io.reactivex.rxjava3.core.Single belteDorChoices = belteDorChoiceManager.getBelteDorChoices(number.longValue());
                    BelteDorFunctions asIterable = BelteDorFunctions.AS_ITERABLE;
                    Objects.requireNonNull(belteDorChoices);
                    // The choices are flattened into single items, each mapped by
                    // DispatchingFunction kind 4 with the receiver, and then gathered back into
                    // one list.
                    io.reactivex.rxjava3.core.Single choices = new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapIterableObservable<>(belteDorChoices, asIterable).map(new DispatchingFunction(createVelveLinNotificationReceiver, 4)).toList();
                    TaggedCallback taggedCallback = new TaggedCallback(context, 3);
                    // TaggedCallback kind 3, holding the context, maps the finished list to the
                    // value this case returns.
                    return new io.reactivex.rxjava3.internal.operators.single.SingleMap<>(choices, taggedCallback);
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("belteDorChoiceManager");
                throw null;
            default:
                PatientRepository patientRepository = (PatientRepository) this.primary;
                MultipartBody.Part filePart = (MultipartBody.Part) this.secondary;
                // obj is the Long passed to uploadAvatar together with the file part held in
                // secondary.
                Long l = (Long) obj;
                // The upload result is delivered on io.reactivex.rxjava3.schedulers.Schedulers.io().
                return patientRepository.patientService.uploadAvatar(l, filePart).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
        }
    }

    @Override
    public final Object a() {
        // Second entry point, through the vf interface. It ignores kind, reads field c of primary
        // and calls D on it with secondary as the argument.
        return ((tf.j_2) this.primary).c.D((mf.q_2) this.secondary);
    }

    /**
     * Arguments come in the order primary, secondary, then kind. Each case casts its fields
     * without checking, so the objects passed must match the types the chosen kind expects.
     */
    public ChainedFunction(Object obj, Object obj2, int i) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }
}
