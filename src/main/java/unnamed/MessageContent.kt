/*
 * Models chat message content and converts it to and from JSON. serialize writes a plain string
 * when there is no image, and a two-part array otherwise. deserialize accepts either form. Both
 * directions need a JSON encoder or decoder and share the data-URL prefix, so an image round-trips
 * as its bare base64 text.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/** A chat message's content: its text and, for a photo, the base64 JPEG that goes with it. */
data class MessageContent(val text: String, val imageBase64: String? = null)

/**
 * The chat-completions form of [MessageContent]: a plain string, or with an image the array of
 * parts `[{"type":"text","text":…},{"type":"image_url","image_url":{"url":"data:image/jpeg;base64,…"}}]`.
 */
object MessageContentSerializer : KSerializer<MessageContent> {
  /**
   * Prepended on write and stripped on read. A URL without this exact prefix is kept whole as
   * imageBase64.
   */
  private const val DATA_URL = "data:image/jpeg;base64,"

  /**
   * A generic JsonElement descriptor, since the encoded shape can be either a primitive or an
   * array.
   */
  override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

  override fun serialize(encoder: Encoder, value: MessageContent) {
    // Other formats are rejected because the output is built as a JsonElement.
    val json = encoder as? JsonEncoder ?: throw SerializationException("MessageContent is JSON only")
    val image = value.imageBase64
    json.encodeJsonElement(
      if (image == null) JsonPrimitive(value.text)
      else buildJsonArray {
        add(buildJsonObject { put("type", "text"); put("text", value.text) })
        add(buildJsonObject {
          put("type", "image_url")
          putJsonObject("image_url") { put("url", DATA_URL + image) }
        })
      }
    )
  }

  override fun deserialize(decoder: Decoder): MessageContent {
    val json = decoder as? JsonDecoder ?: throw SerializationException("MessageContent is JSON only")
    return when (val element = json.decodeJsonElement()) {
      is JsonArray -> {
        // Each array item must be an object, or jsonObject throws.
        val parts = element.map { it.jsonObject }
        // Only the first part of each type is read. An array holding only an image part gives text
        // "".
        val text = parts.firstOrNull { it.type() == "text" }?.get("text")?.jsonPrimitive?.contentOrNull
        val url = parts.firstOrNull { it.type() == "image_url" }
          ?.get("image_url")?.jsonObject?.get("url")?.jsonPrimitive?.contentOrNull
        // With no image part, url is null and imageBase64 stays null.
        MessageContent(text.orEmpty(), url?.removePrefix(DATA_URL))
      }
      else -> MessageContent(element.jsonPrimitive.content)
    }
  }

  /**
   * Null when the part has no type key or its type is JSON null.
   */
  private fun JsonObject.type() = get("type")?.jsonPrimitive?.contentOrNull
}
