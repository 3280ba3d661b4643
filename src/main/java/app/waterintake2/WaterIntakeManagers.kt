/*
 * Bundles the liquid container, water goal log and water intake goal dependencies; it only holds
 * them.
 */
package app.waterintake2

import app.waterintake.WaterGoalRepository
import watergoal.WaterIntakeGoalManager
import liquidcontainer.LiquidContainerRepository

class WaterIntakeManagers(
    val liquidContainerManager: LiquidContainerRepository,
    val waterIntakeLogManager: WaterGoalRepository,
    val waterIntakeGoalManager: WaterIntakeGoalManager
)
