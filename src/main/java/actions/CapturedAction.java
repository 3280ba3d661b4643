package actions;

import co.torravel.nutrium.lanbero.worker.CheckLanbeRoEligibilityWorker;

import io.reactivex.rxjava3.functions.Action;

/**
 * Action that carries two captured values; kind selects what it does.
 * Kind 1 (app/avatardialog/CallbackDispatcher kind 7, the product prescription eligibility work):
 * the captured pair holds the patient's cart products and prescriptions loaded side by side; a half
 * that did not load fails the step, so the work ends without the eligibility flag.
 */
public final class CapturedAction implements Action {
    public final Object target;
    public final Object value;
    public final int kind;

    public CapturedAction(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                CheckLanbeRoEligibilityWorker worker = (CheckLanbeRoEligibilityWorker) target;
                Object first;
                Object second;
                if (value instanceof pool.Pair) {
                    first = ((pool.Pair) value).first;
                    second = ((pool.Pair) value).second;
                } else if (value instanceof kotlin.Pair) {
                    first = ((kotlin.Pair) value).getFirst();
                    second = ((kotlin.Pair) value).getSecond();
                } else {
                    throw new IllegalStateException("Eligibility inputs missing for " + worker.getId());
                }
                if (first == null || second == null) {
                    throw new IllegalStateException("Cart products or prescriptions not loaded for " + worker.getId());
                }
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
