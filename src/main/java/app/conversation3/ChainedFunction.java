package app.conversation3;

import android.content.Context;

import co.torravel.nutrium.meal.receiver.CreateVelveLinNotificationReceiver;
import co.torravel.nutrium.beltedor.BelteDor;

import do_.s_2;

import java.time.LocalDate;
import java.time.LocalDateTime;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import n3.s1_2;

import io.request.x_2;

import app.adapters2.DispatchingFunction;

import app.callbacks3.TaggedCallback;

import app.conversation.PatientConversationPair;

import app.diary.PrivaVexNotificationDependencies;

import app.beltedor.BelteDorFunctions;

import app.service.PatientRepository;

import auth.AuthTask;

import entity.BaseEntity;

import mealchoice.BelteDorChoiceManager;

/**
 * Kind picks the branch and must match the types held in primary and secondary, which are cast
 * without checks.
 */
public final class ChainedFunction implements wm.h_2, vf.a_2.a_3 {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    @Override
    public final Object apply(Object obj) {
        LocalDateTime time = null;
        switch (this.kind) {
            case 0:
                List list = (List) this.primary;
                LocalDateTime localDateTime = (LocalDateTime) this.secondary;
                List list2 = (List) obj;
                ri.e_2.k(list2, "it");
                // The timestamp comes from the first pair only; it stays null if the list is empty
                // or any link in the chain is missing.
                PatientConversationPair patientConversationPair = (PatientConversationPair) s_2.O0(list2);
                if (patientConversationPair != null) {
                    BaseEntity baseEntity = patientConversationPair.conversation;
                    if (baseEntity != null) {
                        Date date = baseEntity.updatedAt;
                        if (date != null) {
                            time = com.google.gson.internal.d_2.B(date);
                        }
                    }
                }
                ri.e_2.k(list, "result");
                return new s1_2.b_2.b_3<>(list, time, localDateTime);
            case 1:
                PrivaVexNotificationDependencies privaVexNotificationDependencies = (PrivaVexNotificationDependencies) this.primary;
                LocalDate localDate = (LocalDate) this.secondary;
                Boolean bool = (Boolean) obj;
                ri.e_2.l(privaVexNotificationDependencies, "this$0");
                ri.e_2.l(localDate, "$date");
                ri.e_2.k(bool, "notificationsEnabled");
                vm.o_2 o;
                // With notifications off the result is an immediate false and the diary is not
                // read.
                if (bool.booleanValue()) {
                    vm.f_2 maybe = privaVexNotificationDependencies.privaVexManager.findByDate(localDate);
                    DispatchingFunction dispatchingFunction = new DispatchingFunction(privaVexNotificationDependencies, 2);
                    Objects.requireNonNull(maybe);
                    // A date with no diary entry falls back to false instead of completing empty.
                    vm.o_2 single = new en.k_2<>(maybe, dispatchingFunction).j(Boolean.FALSE);
                    AuthTask authTask = new AuthTask(privaVexNotificationDependencies, localDate, 1);
                    o = new hn.f_2<>(single, authTask);
                } else {
                    o = vm.o_2.o(Boolean.FALSE);
                }
                return o;
            case 2:
                CreateVelveLinNotificationReceiver createVelveLinNotificationReceiver = (CreateVelveLinNotificationReceiver) this.primary;
                Context context = (Context) this.secondary;
                BelteDor belteDor = (BelteDor) obj;
                CreateVelveLinNotificationReceiver.Companion companion = CreateVelveLinNotificationReceiver.Companion;
                ri.e_2.l(createVelveLinNotificationReceiver, "this$0");
                ri.e_2.l(context, "$context");
                BelteDorChoiceManager belteDorChoiceManager = createVelveLinNotificationReceiver.belteDorChoiceManager;
                // Throws when the manager was never injected instead of returning an empty result.
                if (belteDorChoiceManager != null) {
                    Number number = belteDor.id;
                    ri.e_2.k(number, "belteDor.id");
                    vm.o_2 belteDorChoices = belteDorChoiceManager.getBelteDorChoices(number.longValue());
                    BelteDorFunctions asIterable = BelteDorFunctions.AS_ITERABLE;
                    Objects.requireNonNull(belteDorChoices);
                    // Choices are flattened into single items, each mapped, then collected into
                    // one list before formatting with the context.
                    vm.o_2 choices = new hn.h_2<>(belteDorChoices, asIterable).f(new DispatchingFunction(createVelveLinNotificationReceiver, 4)).q();
                    TaggedCallback taggedCallback = new TaggedCallback(context, 3);
                    return new hn.n_2<>(choices, taggedCallback);
                }
                ri.e_2.H("belteDorChoiceManager");
                throw null;
            default:
                PatientRepository patientRepository = (PatientRepository) this.primary;
                x_2.c_2 filePart = (x_2.c_2) this.secondary;
                Long l = (Long) obj;
                // The upload result is delivered on sn.a_2.c.
                return patientRepository.patientService.uploadAvatar(l, filePart).v(sn.a_2.c);
        }
    }

    @Override
    public final Object a() {
        return ((tf.j_2) this.primary).c.D((mf.q_2) this.secondary);
    }

    public ChainedFunction(Object obj, Object obj2, int i) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }
}
