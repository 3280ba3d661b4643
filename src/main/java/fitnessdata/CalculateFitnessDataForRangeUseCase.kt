package fitnessdata

import app.fitness.FitnessDataSource
import co.torravel.nutrium.enums.FitnessDataType
import io.reactivex.rxjava3.core.Observable
import java.time.LocalDateTime

/**
 * The total of a fitness data type between two moments: the fitness account's daily value when the
 * range is one day, else the type's total over the range.
 */
class CalculateFitnessDataForRangeUseCase(private val fitnessDataSource: FitnessDataSource) {

    operator fun invoke(type: FitnessDataType, from: LocalDateTime, to: LocalDateTime): Observable<Double> =
        if (from.toLocalDate() == to.toLocalDate()) {
            fitnessDataSource.getDailyValue(type).toObservable()
        } else {
            fitnessDataSource.getRangeValue(type, from, to).toObservable()
        }
}
