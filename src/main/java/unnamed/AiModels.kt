package unnamed

/**
 * An AI model option of the settings: its id, the model asked first ([modelName]) and the stronger
 * model that "retry" asks ([secondary], null when there is none).
 */
class FormState(@JvmField val id: String, @JvmField val modelName: String, @JvmField val secondary: String?) {
  /** DispatchingTask's name for [id]. */
  @JvmField val value = id

  /** NullaryActionLambda's name for [modelName]. */
  @JvmField val primary = modelName

  /**
   * SettingsMapper's full form: the option, then six figures of the model (the settings note
   * says costs and speed were measured) that no file reads.
   */
  constructor(id: String, modelName: String, secondary: String?, vararg measured: Any) : this(id, modelName, secondary)
}

/** The settings' AI model options and the choice of one from the settings. */
object AiModels {
  private const val ACCURATE = "openai/gpt-4o"
  private const val BALANCED = "openai/gpt-4o-mini"

  @JvmField
  val options = listOf(
    FormState("accurate", ACCURATE, null),
    FormState("balanced", BALANCED, ACCURATE),
    FormState("fast", "google/gemini-flash-1.5", BALANCED),
    FormState("open", "meta-llama/llama-3.2-90b-vision-instruct", ACCURATE),
  )

  @JvmField
  val defaultOption = options[1]

  /** The option [id] names; "custom" asks [customModel] (trimmed), with no stronger model. */
  fun select(id: String, customModel: String): FormState = when {
    id == "custom" && customModel.isNotBlank() -> FormState("custom", customModel.trim(), null)
    else -> options.firstOrNull { it.id == id } ?: defaultOption
  }
}
