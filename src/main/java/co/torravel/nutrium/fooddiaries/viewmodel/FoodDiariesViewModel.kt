package co.torravel.nutrium.fooddiaries.viewmodel

import androidx.lifecycle.g0_2
import androidx.lifecycle.j0_2
import app.work2.WorkManagerScheduler
import co.torravel.nutrium.base.BaseViewModel
import java.time.LocalDate
import java.util.Date
import app.event.Event
import utility.DateTimeUtils

class FoodDiariesViewModel(val workerBuilderManager: WorkManagerScheduler) :
    BaseViewModel() {


    /**
     * Starts at today's date and is the value the LiveData below is seeded with.
     */
    var currentDisplayDate: LocalDate = LocalDate.now()
    /**
     * Seeded once from currentDisplayDate; later changes to either one don't update the other.
     */
    var displayDate: j0_2<LocalDate> =
        j0_2(currentDisplayDate)
    val loadingState: g0_2<Event<Boolean>> = g0_2()

    fun getCurrentDateAsDate(): Date = DateTimeUtils.convertLocalDateToDate(currentDisplayDate)

}
