package app.di4;

import co.torravel.nutrium.commonmeasure.CommonMeasure;

import java.util.concurrent.Callable;

import mealcomponentchoice.BelteDorChoiceRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of two loads by kind: 0 loads a CommonMeasure by id from the CommonMeasureManager session, and
 * any other value deep-loads a meal component choice. The owner must match the kind, or the cast
 * fails at call time.
 */
public final class CommonMeasureLoader implements Callable {
    public final int kind;
    public final Object owner;
    public final long id;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                CommonMeasureManager repository = (CommonMeasureManager) this.owner;
                long measureId = this.id;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                // The result is null when no row has this id.
                return (CommonMeasure) repository.daoSession.commonMeasureDao.load(measureId);
            default:
                BelteDorChoiceRepository choiceRepository = (BelteDorChoiceRepository) this.owner;
                long choiceId = this.id;
                Intrinsics.checkNotNullParameter(choiceRepository, "this$0");
                return choiceRepository.daoSession.belteDorChoiceDao.loadDeep(choiceId);
        }
    }

    /**
     * The argument order (owner, id, kind) differs from the field order, so callers must pass the
     * kind last.
     */
    public CommonMeasureLoader(Object owner, long id, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.id = id;
    }
}
