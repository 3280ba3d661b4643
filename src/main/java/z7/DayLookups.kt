package z7

import io.reactivex.rxjava3.functions.Predicate

/**
 * Checks on a day's stored data ([owner] the day's repository, [date] the day); kind 2: the stored
 * list is used only when it holds something, otherwise the day is loaded afresh.
 */
class DayLookups(@JvmField val owner: Any, @JvmField val date: Any, @JvmField val kind: Int) : Predicate<Any> {

    override fun test(value: Any): Boolean = (value as List<*>).isNotEmpty()
}
