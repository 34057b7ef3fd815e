package unnamed

/** An AI estimate of a meal, as the review screen shows and edits it before it is saved. */
data class NutritionEstimate(
  @JvmField val name: String,
  @JvmField val calories: Double,
  @JvmField val protein: Double,
  @JvmField val carbs: Double,
  @JvmField val fat: Double,
  @JvmField val fiber: Double,
  @JvmField val sugar: Double,
  /** The portion's weight. */
  @JvmField val grams: Double,
  @JvmField val servingSize: String,
  @JvmField val notes: String,
  @JvmField val modelName: String,
  @JvmField val items: List<FoodItem>,
  @JvmField val tags: List<DietaryTag>,
  @JvmField val category: ClarificationMode,
) {
  /** The AI item editor's heading: the serving the model estimated. */
  @JvmField val heading: String = servingSize
}

/** One food of an estimate with its quantity as the model gave it. */
data class FoodItem(
  @JvmField val name: String,
  @JvmField val quantity: String,
  @JvmField val calories: Double,
  @JvmField val protein: Double,
  @JvmField val carbs: Double,
  @JvmField val fat: Double,
  @JvmField val fiber: Double,
)

/** The dietary tags an estimate may carry; the model's tags are matched to these by name. */
enum class DietaryTag { VEGETARIAN, VEGAN, GLUTEN_FREE, HIGH_PROTEIN, LOW_CARB }

/** Whether the user should check an estimate: ASK_USER when the food or the portion is unclear. */
enum class ClarificationMode { NONE, ASK_USER }

/** The category of an estimated entry when no model name is known. */
object FoodDefaults {
  const val defaultCategory = "ai"
}
