package auth

import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.conversation.Conversation
import app.conversation2.ConversationRepositoryImpl
import co.torravel.nutrium.conversation.ConversationDao
import app.dao2.DaoSession
import app.databinding.AbstractLanbeRoLoadingBinding
import app.event.Event
import app.lanmedex.PrivaVexMeal
import app.model.EntityRecord
import app.privavex.PrivaVexEntity
import co.torravel.nutrium.enums.UnitOfMeasurement
import co.torravel.nutrium.fitness.view.viewmodel.FitnessDataViewModel
import co.torravel.nutrium.fooddiarymealcomponent.PrivaVexBelteDor
import co.torravel.nutrium.lanbero.view.LanbeRoCheckoutFragment
import co.torravel.nutrium.mealcomponentchoice.BelteDorChoice
import co.torravel.nutrium.physicalactivity.view.PhysicalActivityRecordActivity
import co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivityRecordViewModel
import java.util.WeakHashMap

/*
 * The members DispatchingCallback reads, under the names it reads them by, on the classes that
 * hold them under other names.
 */

/** The session the repository stores conversations in. */
val ConversationRepositoryImpl.daoSession: DaoSession
    get() = database

/** Stores the conversations of a sync in one transaction (the list holds only conversations). */
@Suppress("UNCHECKED_CAST")
fun ConversationDao.insertOrReplaceInTx(conversations: List<Any?>) = insertOrReplaceInTx(conversations as List<Conversation>)

/** The diary's meals, read again from the database when [forceReload] is set. */
fun PrivaVexEntity.getPrivaVexMeals(forceReload: Boolean): List<PrivaVexMeal> = loadMeals(forceReload)

/** The meal's components, read again from the database when [forceReload] is set. */
fun PrivaVexMeal.getPrivaVexMealComponents(forceReload: Boolean): List<PrivaVexBelteDor> = loadComponents(forceReload)

/** Whether the quantity is given in the food's common measure (false when unknown). */
val BelteDorChoice.isMeasuredWithCommonMeasure: Boolean
    get() = measuredWithCommonMeasure == true

/** The quantity in grams. */
val BelteDorChoice.weight: Double?
    get() = quantityInGrams

/** Formats the record the checkout shows as the chosen address. */
val LanbeRoCheckoutFragment.formatter: EntityRecordFormatter
    get() = EntityRecordFormatter

/** The checkout's title and subtitle, the row that shows the chosen address. */
val AbstractLanbeRoLoadingBinding.addressRow: TitledRow
    get() = TitledRow(titleText, subtitleText)

/** Text of a record for a one-line row: its label, or its name when it has none. */
object EntityRecordFormatter {
    fun format(record: EntityRecord): String = record.label?.takeIf { it.isNotBlank() } ?: record.name.orEmpty()
}

/** A row of a title and a description. */
class TitledRow(private val title: TextView, private val description: TextView) {
    fun setTitle(text: CharSequence?) {
        title.text = text
    }

    fun setDescription(text: CharSequence?) {
        description.text = text
    }
}

/** Once the permission is granted, the fitness data are connected and read again. */
fun FitnessDataViewModel.onPermissionGranted() = checkConnection()

/** The errors the fitness screen shows. */
val FitnessDataViewModel.errorEvent: MutableLiveData<Event<Throwable>>
    get() = errorLiveData

/** The view model of the record form. */
val PhysicalActivityRecordActivity.recordViewModel: PhysicalActivityRecordViewModel
    get() = viewModel

/** Chooses the activity of this code, keeping the duration entered. */
fun PhysicalActivityRecordViewModel.selectActivity(code: String?) = selectActivity(code, null)

/** Sets the duration in minutes and recalculates the energy. */
fun PhysicalActivityRecordViewModel.setDuration(minutes: Int) = inputState.setCount(minutes, true)

/** The unit the record's value is entered in. */
class RecordUnit {
    @JvmField
    var unit: UnitOfMeasurement? = null
}

private val selectedUnits = WeakHashMap<PhysicalActivityRecordViewModel, MutableLiveData<UnitOfMeasurement>>()
private val recordUnits = WeakHashMap<PhysicalActivityRecordViewModel, RecordUnit>()

/** The unit chosen for the record's value, kept as long as the view model lives. */
val PhysicalActivityRecordViewModel.selectedUnit: MutableLiveData<UnitOfMeasurement>
    get() = synchronized(selectedUnits) { selectedUnits.getOrPut(this) { MutableLiveData() } }

/** The record's unit, kept as long as the view model lives. */
val PhysicalActivityRecordViewModel.record: RecordUnit
    get() = synchronized(recordUnits) { recordUnits.getOrPut(this) { RecordUnit() } }
