/*
 * Builds a new object on every get() from two providers, and kind chooses what to build. Kind 0
 * gives a MeasurementsViewModel from a repository and a pager; any other kind gives a
 * PatientManager from a context and a patient store. Nothing is cached, so each call returns a
 * distinct instance.
 */
package app.callbacks2;

import android.content.Context;

import co.torravel.nutrium.measurement.view.viewmodel.MeasurementsViewModel;

import measurement2.MeasurementRepository;

import measurementpaging.MeasurementsPager;

import app.service.PatientStore;

import patient.PatientManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates either a {@link MeasurementsViewModel} or a {@link PatientManager}, selected by {@code kind}.
 */
public final class ProviderFactory implements Factory {

    public final Provider firstDependency;
    public final Provider secondDependency;
    public final int kind;

    public ProviderFactory(Provider firstDependency, Provider secondDependency, int kind) {
        this.kind = kind;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
    }

    @Override
    public final Object get() {
        Object result;
        switch (kind) {
            case 0: {
                // Provider order matters: the first and second providers must yield these types
                // for this kind, or the cast throws ClassCastException.
                MeasurementRepository repository = (MeasurementRepository) firstDependency.get();
                MeasurementsPager useCase = (MeasurementsPager) secondDependency.get();
                result = new MeasurementsViewModel(repository, useCase);
                break;
            }
            default: {
                Context context = (Context) firstDependency.get();
                PatientStore patientStore = (PatientStore) secondDependency.get();
                result = new PatientManager(context, patientStore);
                break;
            }
        }

        return result;
    }
}
