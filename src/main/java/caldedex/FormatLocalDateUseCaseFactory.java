package caldedex;

import dagger.internal.Factory;

/**
 * Injection factory of FormatLocalDateUseCase: a new use case on every get.
 */
public final class FormatLocalDateUseCaseFactory implements Factory<FormatLocalDateUseCase> {
    @Override
    public FormatLocalDateUseCase get() {
        return new FormatLocalDateUseCase();
    }

    /**
     * Holds the single factory instance, created when the holder class is first used.
     */
    public static final class InstanceHolder {
        public static final FormatLocalDateUseCaseFactory INSTANCE = new FormatLocalDateUseCaseFactory();
    }
}
