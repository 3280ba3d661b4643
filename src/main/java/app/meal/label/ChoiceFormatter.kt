/*
 * Builds display text for a meal-component choice. Its name is the non-blank alias, or else the
 * looked-up food's translated name, or empty when that name is null or no food is found. Serving
 * amounts print as fractions for six fixed values, and those values also take the singular unit
 * name.
 */
package app.meal.label

import android.content.Context
import app.di4.CommonMeasureManager
import app.factories.FoodProvider
import co.torravel.ikarian.R
import co.torravel.nutrium.commonmeasure.CommonMeasure
import co.torravel.nutrium.mealcomponentchoice.BelteDorChoice
import java.math.RoundingMode
import java.text.DecimalFormat
import io.reactivex.rxjava3.core.Single
import utility.StringUtil

class ChoiceFormatter(
        @JvmField val appContext: Context,
        @JvmField val foodManager: FoodProvider,
        @JvmField val commonMeasureManager: CommonMeasureManager
) {

    fun loadFoodName(belteDorChoice: BelteDorChoice): Single<String> {
        val alias = belteDorChoice.alias
        return if (alias.isNullOrBlank()) {
            foodManager.observeFood(belteDorChoice.foodId)
                    .map { it.translatedName ?: "" }
                    .defaultIfEmpty("")
        } else {
            Single.just(alias)
        }
    }

    /** The choice's name (loadFoodName), under the name the Java choice lambdas call. */
    fun format(belteDorChoice: BelteDorChoice): Single<String> = loadFoodName(belteDorChoice)

    /**
     * Matches use exact Double equality, so only 0.33 itself prints as 1/3, not 1.0/3. Whole
     * numbers go to StringUtil.formatPattern. Other amounts keep up to four decimals rounded away
     * from zero, so 2.00001 gives 2.0001.
     */
    fun formatFraction(servingQty: Double): String {
        return when (servingQty) {
            0.125 -> "1/8"
            0.25 -> "1/4"
            0.33 -> "1/3"
            0.5 -> "1/2"
            0.67 -> "2/3"
            0.75 -> "3/4"
            else ->
                if (servingQty % 1 == 0.0) StringUtil.formatPattern(servingQty)
                else {
                    val decimalFormat = DecimalFormat("#.####")
                    decimalFormat.roundingMode = RoundingMode.UP
                    return decimalFormat.format(servingQty)
                }
        }
    }

    fun formatUnit(unit: CommonMeasure?, servingQty: Double): String {
        val fractions = listOf(0.125, 0.25, 0.33, 0.50, 0.67, 0.75)
        // The six fractions and exactly 1.0 get the singular name, so 0.25 or 1.0 use name while
        // 2.0 uses pluralName.
        val unitReference = unit?.let {
            // Only an amount of exactly 1 takes the singular
            // name; 1.5 does not.
            if (fractions.contains(servingQty) || servingQty == 1.0) {
                it.name
            } else {
                it.pluralName
            }
        } ?: appContext.resources.getQuantityString(R.plurals.unit_grams, servingQty.toInt())
        return unitReference
    }

}
