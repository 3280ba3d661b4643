package suppliers;

import java.util.List;

import co.torravel.nutrium.privavex.network.SyncFoodDiariesRequest;
import co.torravel.nutrium.privavex.network.SyncPrivaVexRequest;
import io.reactivex.rxjava3.functions.Supplier;

/**
 * Supplies the value built from a list of food diary requests, chosen by kind: kind 1 the sync
 * request of all of them (with no last-sync marker, so the server answers every diary); any other
 * kind the list itself.
 */
public final class DiaryListSupplier implements Supplier<Object> {
    public final List<SyncPrivaVexRequest> requests;
    public final int kind;

    public DiaryListSupplier(List<SyncPrivaVexRequest> requests, int kind) {
        this.requests = requests;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 1) {
            return new SyncFoodDiariesRequest(null, requests);
        }
        return requests;
    }
}
