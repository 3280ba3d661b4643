package unitofmeasurement

import app.measurement.UnitsRepository
import co.torravel.nutrium.enums.UnitOfMeasurement
import io.reactivex.rxjava3.core.Observable

/** The units the patient's settings give, for the dashboard widgets. */
class UnitOfMeasurementManager(private val unitsRepository: UnitsRepository) {

    /** A unit with the short label shown beside the values. */
    data class DisplayUnit(val unit: UnitOfMeasurement, val abbreviation: String)

    /** Water goes in fluid ounces when the settings use imperial distances, else in millilitres. */
    fun getWaterIntakeUnit(): Observable<DisplayUnit> =
        unitsRepository.defaultUnits()
            .map { units ->
                val water = if (units == UnitOfMeasurement.FOOT || units == UnitOfMeasurement.MILE) {
                    UnitOfMeasurement.FLUID_OUNCE
                } else {
                    UnitOfMeasurement.MILLILITER
                }
                DisplayUnit(water, water.symbol())
            }
            .toObservable()
}
