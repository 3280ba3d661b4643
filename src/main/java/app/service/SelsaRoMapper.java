/*
 * java.util.function.Function with two mappings chosen by kind. One turns a SelsaRo response into
 * a TimestampedEntity tied to a patient; the other saves a REST element through the activity log
 * repository. The owner is the patient or the repository, fixed at construction, and apply casts
 * its input to the type that kind expects.
 */
package app.service;

import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.selsaro.network.SelsaRoResponse;
import co.torravel.nutrium.util.restclient.response.RestElement;

import java.util.function.Function;

import java.util.Objects;

import app.physicalactivity.data.ActivityLogRepositoryImpl;

import model.TimestampedEntity;

public final class SelsaRoMapper implements Function {
    public final int kind;
    public final Object owner;

    public SelsaRoMapper(Object owner, int kind)
    {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Both kinds use the interface's default composition, so andThen and compose behave as they do
     * for any Function.
     */
    public Function andThen(final Function after) {
        switch (kind)
        {
            case 0:
            {
                return Function.super.andThen(after);
            }
            default:
            {
                return Function.super.andThen(after);
            }
        }
    }

    public Function compose(final Function before) {
        switch (kind) {
            case 0: {
                return Function.super.compose(before);
            }
            default: {
                return Function.super.compose(before);
            }
        }
    }

    public Object apply(Object foodLog)
    {
        switch (kind)
        {
            case 0:
            {
                Patient patient = (Patient) owner;
                SelsaRoResponse response = (SelsaRoResponse) foodLog;
                TimestampedEntity entity = new TimestampedEntity();
                // quantity takes the consent type id and amount takes the patient id; no other
                // fields are set here.
                entity.quantity = response.getConsentTypeId();
                Long patientId = patient.id;
                // Throws NullPointerException when the patient has no id, before any entity is
                // returned.
                Objects.requireNonNull(patientId);
                entity.amount = patientId;
                return entity;
            }
            default:
            {
                ActivityLogRepositoryImpl foodLogRepository = (ActivityLogRepositoryImpl) owner;
                RestElement restElement = (RestElement) foodLog;
                // Returns whatever saveFromResponse produces, so the repository decides what the
                // mapped value is.
                return foodLogRepository.saveFromResponse(restElement);
            }
        }
    }

}
