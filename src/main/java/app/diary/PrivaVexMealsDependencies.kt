package app.diary

import app.privavex.data.PrivaVexMealRepository
import io.reactivex.rxjava3.core.Completable
import privavex.data.PrivaVexRepository

/**
 * Bundles the diary and diary meal repositories used together for meal lookups.
 */
class PrivaVexMealsDependencies(
    @JvmField val privaVexManager: PrivaVexRepository,
    @JvmField val privaVexMealManager: PrivaVexMealRepository
) {
    /**
     * Sync of the food diaries: the diaries of unsynced meals are flagged, then every unsynced
     * diary is sent with its meals and components (PrivaVexRepository.clearAll runs that exchange),
     * then the meals' changed photos are sent.
     */
    fun all(): Completable = privaVexMealManager.syncMeals().andThen(privaVexManager.clearAll())
        .andThen(privaVexMealManager.syncMealImages())
}
