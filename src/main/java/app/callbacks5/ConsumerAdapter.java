/*
 * Saves data received by a consumer; kind chooses the branch. Kind 0 stores a BelteDor's choices
 * through the meal plan repository's DAO in one transaction. Any other kind inserts or replaces
 * the loader's appointment in the next-appointments repository. andThen gives the standard
 * Consumer chaining for every kind.
 */
package app.callbacks5;

import co.torravel.nutrium.beltedor.BelteDor;

import java.util.function.Consumer;

import java.util.Objects;

import appointments.NextAppointmentsSource;
import app.appointment.PatientLoader;

public final class ConsumerAdapter implements java.util.function.Consumer {
    public final int kind;
    public final Object target;

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MealPlanRepository mealPlanRepository = (MealPlanRepository) this.target;
                BelteDor belteDor = (BelteDor) obj;
                Objects.requireNonNull(mealPlanRepository);
                mealPlanRepository.daos.belteDorChoiceDao.saveInTx(belteDor.getBelteDorChoices(), null);
                return;
            default:
                NextAppointmentsSource nextAppointmentsSource = (NextAppointmentsSource) this.target;
                PatientLoader patientLoader = (PatientLoader) obj;
                // With insertOrReplace, an appointment whose key already exists overwrites the
                // stored row instead of failing.
                nextAppointmentsSource.repository.appointmentDao.insertOrReplace(patientLoader.appointment);
                return;
        }
    }

    public ConsumerAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.util.function.Consumer
    public final java.util.function.Consumer andThen(java.util.function.Consumer consumer) {
        switch (this.kind) {
            case 0:
                return Consumer.super.andThen(consumer);
            default:
                return Consumer.super.andThen(consumer);
        }
    }
}
