/*
 * Lets DiaryLoader read a diary's meal plan version id lazily inside Maybe.fromCallable, where a
 * null id would give an empty Maybe.
 */
package app.diary;

import app.privavex.PrivaVexEntity;

import java.util.concurrent.Callable;

public final class PrivaVexCallable implements Callable {
    public final PrivaVexEntity privaVex;

    @Override
    public final Object call() {
        return privaVex.mealPlanVersionId;
    }

    public PrivaVexCallable(PrivaVexEntity privaVex) {
        this.privaVex = privaVex;
    }
}
