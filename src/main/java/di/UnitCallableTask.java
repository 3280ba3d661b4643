/*
 * Supplies the patient's chosen weight unit on demand: call() reads it from the UnitRepository
 * under its weight key, passing PatientPreferencesFragment.defaultWeightUnit along as the default.
 */
package di;

import co.torravel.nutrium.enums.UnitOfMeasurement;

import java.util.concurrent.Callable;

import preferences.PatientPreferencesFragment;
import units.UnitRepository;

/**
 * Reads a unit the patient chose (kind 1: the weight unit).
 */
public final class UnitCallableTask implements Callable<UnitOfMeasurement> {
    public final UnitRepository repository;
    public final int kind;

    public UnitCallableTask(UnitRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public UnitOfMeasurement call() {
        // The static default is read on each call, so a change to it applies to later calls.
        return repository.unit(UnitRepository.WEIGHT_KEY, PatientPreferencesFragment.defaultWeightUnit);
    }
}
