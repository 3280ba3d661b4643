package watergoal

import io.reactivex.rxjava3.core.Maybe
import waterintake.WaterIntakeRepository

/** The patient's current daily water goal, in millilitres; empty when no goal is set. */
class WaterIntakeGoalManager(private val waterIntakeRepository: WaterIntakeRepository) {

    fun getWaterIntakeGoal(): Maybe<Float> =
        waterIntakeRepository.getCurrentIntake().map { it.volumeMl }
}
