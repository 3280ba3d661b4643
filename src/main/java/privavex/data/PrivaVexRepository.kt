package privavex.data

import app.privavex.PrivaVexEntity
import java.time.LocalDate
import vm.a_2
import vm.f_2
import vm.o_2

/**
 * Read and clear access to stored food diaries, keyed by calendar date.
 */
interface PrivaVexRepository {
    fun observePrivaVex(localDate: LocalDate): f_2<PrivaVexEntity>
    fun observePrivaVexMeal(diaryId: Long, localDate: LocalDate): o_2<PrivaVexEntity>
    fun observeFoodDiariesBetween(
        from: LocalDate,
        to: LocalDate
    ): o_2<List<PrivaVexEntity>>

    fun clearAll(): a_2
}
