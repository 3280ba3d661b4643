package unitofmeasurement

import app.dispatch2.OperatorDispatcher
import app.measurement.UnitsRepository
import co.torravel.nutrium.enums.UnitOfMeasurement
import io.reactivex.rxjava3.core.Observable

/** The units the patient's settings give, for the dashboard widgets. */
class UnitOfMeasurementManager(private val unitsRepository: UnitsRepository) {

    /** A unit with the short label shown beside the values. */
    data class DisplayUnit(val unit: UnitOfMeasurement, val abbreviation: String)

    /** Water goes in the volume unit of the patient's settings; litres are shown as millilitres. */
    fun getWaterIntakeUnit(): Observable<DisplayUnit> =
        unitsRepository.volumeUnits()
            .map { units ->
                val water = OperatorDispatcher.MODE_6.apply(units) as UnitOfMeasurement
                DisplayUnit(water, water.symbol())
            }
            .toObservable()
}
