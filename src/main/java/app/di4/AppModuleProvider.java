/*
 * Serves as a javax.inject Provider whose kind, fixed at construction, picks what get() builds.
 * Kinds 0 to 2 wrap the result of the Provider held in source into a CommonMeasureManager,
 * BelteDorChoiceRepository or MeasurementUseCase. Any other kind reads source as an AppModule and
 * returns the application's cache directory. Source must match the kind, or the cast fails when
 * get() runs.
 */
package app.di4;

import app.dao2.DaoSession;
import app.di2.AppModule;

import java.io.File;
import java.util.Objects;

import javax.inject.Provider;

import mealcomponentchoice.BelteDorChoiceRepository;

import measurement2.MeasurementRepository;

import measurementdomain.MeasurementUseCase;

public final class AppModuleProvider implements Provider {
    public final int kind;
    public final Object source;

    @Override // javax.inject.Provider
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new CommonMeasureManager((DaoSession) ((Provider) this.source).get());
            case 1:
                return new BelteDorChoiceRepository((DaoSession) ((Provider) this.source).get());
            case 2:
                return new MeasurementUseCase((MeasurementRepository) ((Provider) this.source).get());
            default:
                return provideCacheDir((AppModule) this.source);
        }
    }

    public AppModuleProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    public static File provideCacheDir(AppModule appModule) {
        File cacheDir = appModule.application.getCacheDir();
        Objects.requireNonNull(cacheDir, "Cannot return null from a non-@Nullable @Provides method");
        return cacheDir;
    }
}
