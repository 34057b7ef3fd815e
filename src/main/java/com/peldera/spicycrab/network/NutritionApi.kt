package com.peldera.spicycrab.network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.serialization.kotlinx.json.json
import java.io.IOException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import unnamed.ClarificationMode
import unnamed.DietaryTag
import unnamed.MessageContent

/** The estimate the model writes as the message content, in the keys the system prompt asks for. */
@Serializable
data class EstimateResponse(
  val name: String,
  val calories: Double,
  val protein: Double = 0.0,
  val carbs: Double = 0.0,
  val fat: Double = 0.0,
  val fiber: Double = 0.0,
  val sugar: Double = 0.0,
  val grams: Double = 0.0,
  @SerialName("serving_size") val servingSize: String = "",
  val notes: String = "",
  val items: List<EstimateItem> = emptyList(),
  val tags: List<String> = emptyList(),
  val category: String = "",
)

@Serializable
data class EstimateItem(
  val name: String,
  val quantity: String = "",
  val calories: Double = 0.0,
  val protein: Double = 0.0,
  val carbs: Double = 0.0,
  val fat: Double = 0.0,
  val fiber: Double = 0.0,
)

/**
 * The chat-completions client of the AI estimate: posts a [ChatRequest] (a system prompt and the
 * user's description, with the photo as a base64 JPEG part) to `{baseUrl}/chat/completions` with
 * the Bearer key, and reads the estimate from the first choice's message.
 */
class NutritionApi(private val baseUrl: () -> String) {
  private val json = Json { ignoreUnknownKeys = true; isLenient = true }
  private val client = HttpClient(OkHttp) {
    install(ContentNegotiation) { json(json) }
    install(HttpTimeout) { requestTimeoutMillis = 90_000; socketTimeoutMillis = 90_000 }
  }

  suspend fun estimate(apiKey: String, model: String, imageBase64: String?, description: String): Result<EstimateResponse> =
    runCatching {
      val request = ChatRequest(
        model,
        listOf(
          ChatMessage("system", MessageContent(SYSTEM_PROMPT)),
          ChatMessage("user", MessageContent(if (imageBase64 == null) description else description.ifBlank { PHOTO_ONLY }, imageBase64)),
        ),
        ResponseFormat(),
      )
      val response = client.post(baseUrl().trimEnd('/') + "/chat/completions") {
        bearerAuth(apiKey)
        contentType(ContentType.Application.Json)
        setBody(request)
      }
      val answer = runCatching { response.body<ChatResponse>() }
      val error = answer.getOrNull()?.error
      if (error != null || !response.status.isSuccess()) {
        throw IOException(error?.message ?: "HTTP ${response.status.value}")
      }
      // A success status whose body is no chat completion fails with the reading error itself.
      val content = (answer.getOrThrow().choices.firstOrNull() as Choice?)?.message?.content
        ?: throw IOException("The answer has no content")
      json.decodeFromString(EstimateResponse.serializer(), content)
    }

  companion object {
    const val DEFAULT_BASE_URL = "https://openrouter.ai/api/v1"

    /** The setting (in the API key's preferences) that points the client at another server. */
    const val BASE_URL_KEY = "openrouter_base_url"

    private const val PHOTO_ONLY = "Estimate the food in the photo."

    private val SYSTEM_PROMPT = """
      You estimate the nutrition of a meal from a photo and/or a description. Answer with one JSON
      object only: {"name": string, "calories": kcal, "protein": g, "carbs": g, "fat": g,
      "fiber": g, "sugar": g, "grams": g, "serving_size": string, "notes": string, "items": [{"name": string,
      "quantity": string, "calories": kcal, "protein": g, "carbs": g, "fat": g, "fiber": g}],
      "tags": [${DietaryTag.entries.joinToString { "\"${it.name}\"" }}],
      "category": one of ${ClarificationMode.entries.joinToString { "\"${it.name}\"" }}
      ("ASK_USER" when the portion or the food is unclear). Numbers are for the whole portion.
    """.trimIndent()
  }
}
