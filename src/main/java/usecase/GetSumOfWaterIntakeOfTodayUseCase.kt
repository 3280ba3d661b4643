package usecase

import app.waterintake.WaterGoalRepository
import io.reactivex.rxjava3.core.Observable
import java.time.LocalDate

/** The water the patient logged today, in millilitres. */
class GetSumOfWaterIntakeOfTodayUseCase(private val waterIntakeLogRepository: WaterGoalRepository) {

    operator fun invoke(): Observable<Float> =
        waterIntakeLogRepository.getDailyTotal(LocalDate.now()).toObservable()
}
