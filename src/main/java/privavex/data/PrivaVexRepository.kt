/*
 * Declares the PrivaVex data operations as Rx types: a Maybe lookup by date, a Single for a diary
 * id and date, a Single list for a date range, and a Completable that clears everything.
 */
package privavex.data

import app.privavex.PrivaVexEntity
import java.time.LocalDate
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface PrivaVexRepository {
    fun observePrivaVex(localDate: LocalDate): Maybe<PrivaVexEntity>
    fun observePrivaVexMeal(diaryId: Long, localDate: LocalDate): Single<PrivaVexEntity>
    fun observeFoodDiariesBetween(
        from: LocalDate,
        to: LocalDate
    ): Single<List<PrivaVexEntity>>

    /**
     * The Completable carries no value, so callers learn only whether clearing succeeded or
     * failed.
     */
    fun clearAll(): Completable

    /** The food diaries of the days from..to (both included), once, as an Observable (app.di.MappingFunction kind 1). */
    fun getEntriesBetween(from: LocalDate, to: LocalDate): Observable<List<PrivaVexEntity>> =
        observeFoodDiariesBetween(from, to).toObservable()
}
