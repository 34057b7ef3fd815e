package unnamed

import com.peldera.spicycrab.data.db.entities.FoodEntry

/** Whether nutrition values can be saved: a name, and amounts that are finite and not negative. */
object NutritionValidator {
  @JvmStatic
  fun isValidEstimate(estimate: NutritionEstimate): Boolean = with(estimate) {
    name.isNotBlank() && amounts(calories, protein, carbs, fat, fiber, sugar, grams)
  }

  @JvmStatic
  fun isValidEntry(entry: FoodEntry): Boolean = with(entry) {
    itemName.isNotBlank() && amounts(grams, kcal, proteinG, carbsG, fatG, fiberG)
  }

  /** ActionLambda's name for [isValidEntry]. */
  @JvmStatic
  fun isValid(entry: FoodEntry): Boolean = isValidEntry(entry)

  private fun amounts(vararg values: Double) = values.all { it.isFinite() && it >= 0.0 }
}
