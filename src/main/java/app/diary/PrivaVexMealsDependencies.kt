package app.diary

import app.privavex.data.PrivaVexMealRepository
import privavex.data.PrivaVexRepository

/**
 * Bundles the diary and diary meal repositories used together for meal lookups.
 */
class PrivaVexMealsDependencies(
    val privaVexManager: PrivaVexRepository,
    val privaVexMealManager: PrivaVexMealRepository
)
