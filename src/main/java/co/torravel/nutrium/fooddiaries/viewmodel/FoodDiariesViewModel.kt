/*
 * Keeps the diary date being shown both as a plain field and as observable LiveData, alongside a
 * loading-state channel, for the food-diaries screen.
 */
package co.torravel.nutrium.fooddiaries.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.work2.ReminderRepository
import co.torravel.nutrium.base.BaseViewModel
import java.time.LocalDate
import java.util.Date
import app.event.Event
import utility.DateTimeUtils

class FoodDiariesViewModel(@JvmField val workerBuilderManager: ReminderRepository) :
    BaseViewModel() {


    @JvmField
    var currentDisplayDate: LocalDate = LocalDate.now()
    /**
     * Seeded from currentDisplayDate at construction; after that, assigning one does not update
     * the other, and getCurrentDateAsDate reads only the field.
     */
    @JvmField var displayDate: MutableLiveData<LocalDate> =
        MutableLiveData(currentDisplayDate)
    @JvmField val loadingState: MediatorLiveData<Event<Boolean>> = MediatorLiveData()

    fun getCurrentDateAsDate(): Date = DateTimeUtils.convertLocalDateToDate(currentDisplayDate)

}
