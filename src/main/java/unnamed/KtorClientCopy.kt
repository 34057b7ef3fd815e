// The Ktor 2.3 client internals that PipelineFeature and ResponseTransformLambda (Ktor client
// code) name: plugins, pipelines, calls, requests. Each type holds only what those two files use;
// what would need Ktor's own machinery throws.
package unnamed

import io.ktor.events.EventDefinition
import io.ktor.http.ContentType
import io.ktor.http.HeaderValue
import io.ktor.http.URLProtocol
import io.ktor.http.parseHeaderValue
import io.ktor.util.AttributeKey
import io.ktor.util.Attributes
import java.nio.charset.Charset
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Ktor's HttpClientPlugin: prepare makes the plugin from its configuration, install hooks it into a client. */
interface ClientPlugin {
    val key: PluginKey

    fun prepare(block: ConfigBlock): Any

    fun install(plugin: Any, scope: Client)
}

/** A plugin's configuration block. */
typealias ConfigBlock = Function1<Any?, Unit>

/** The key of an installed plugin (Ktor's AttributeKey). */
class PluginKey(val name: String) {
    override fun toString() = "AttributeKey: $name"
}

/** Ktor's HttpClient, with its installed plugins by key. */
interface Client {
    val requestPipeline: Pipeline
    val responsePipeline: Pipeline
    val receivePipeline: Pipeline
    val monitor: ClientEvents
    val plugins: Map<PluginKey, Any>
}

/** Ktor's Events: the client's event monitor. */
interface ClientEvents {
    fun raise(event: EventDefinition<*>)
}

/** A phase of a pipeline (Ktor's PipelinePhase); the int is the compiled call's default-arguments mask. */
class Phase(val name: String, defaultsMask: Int) {
    override fun toString() = "Phase('$name')"
}

/** A phase and where it was inserted. */
class PhaseContent(val phase: Phase, val relation: Any)

/** Inserted after phase. */
class AfterRelation(val phase: Phase)

/** Inserted before the phase it precedes. */
class BeforeRelation

/** Ktor's InvalidPhaseException. */
class PhaseException(message: String, defaultsMask: Int) : Throwable(message)

/** Ktor's Pipeline: its phases, each with interceptors; execute runs them over a subject. */
interface Pipeline {
    val phases: MutableList<Any?>

    fun hasPhase(phase: Phase): Boolean

    fun findPhaseIndex(phase: Phase): Int

    fun intercept(phase: Phase, block: Any)

    fun execute(context: Any, subject: Any, continuation: ContinuationRef): Any?
}

/** The phases of the client's pipelines that the plugins hook into. */
object PipelinePhases {
    @JvmField val requestBefore = Phase("Before", 0)
    @JvmField val requestTransform = Phase("Transform", 0)
    @JvmField val requestRender = Phase("Render", 0)
    @JvmField val requestSend = Phase("Send", 0)
    @JvmField val receiveAfter = Phase("After", 0)
    @JvmField val responseReceive = Phase("Receive", 0)
    @JvmField val responseTransform = Phase("Transform", 0)
}

/** Ktor's PipelineContext: the call being intercepted, and proceedWith to hand on a subject. */
interface InterceptorContext {
    val context: Any

    fun proceedWith(continuation: ContinuationRef, subject: Any?): Any?
}

/** Interceptors of the plugins (suspend lambdas with no bodies; kind selects one). */
class ProgressInterceptor(captured: Any?, continuation: ContinuationRef?, kind: Int)

class SharedInterceptor(captured: Any?, continuation: ContinuationRef?, kind: Int)

class TextInterceptor(captured: Any?, continuation: ContinuationRef?, kind: Int)

class SendInterceptor(captured: Any?, client: Client, continuation: ContinuationRef?, kind: Int)

/** Ktor's BodyProgress. */
class BodyProgressPlugin {
    companion object {
        @JvmField val KEY = PluginKey("BodyProgress")
    }
}

/** Ktor's ContentNegotiation. */
class NegotiationPlugin(val registrations: List<Any?>, val ignoredTypes: Set<Any?>) {
    companion object {
        @JvmField val KEY = PluginKey("ContentNegotiation")
    }
}

/** Ktor's HttpCallValidator. */
class ValidatorPlugin(val responseValidators: List<Any?>, val exceptionHandlers: List<Any?>, val expectSuccess: Boolean) {
    companion object {
        @JvmField val KEY = PluginKey("HttpResponseValidator")
    }
}

/** Ktor's HttpPlainText. */
class PlainTextPlugin(val charsets: LinkedHashSet<*>?, val charsetQuality: LinkedHashMap<*, *>?, val fallbackCharset: Charset?) {
    companion object {
        @JvmField val KEY = PluginKey("HttpPlainText")
    }
}

/** Ktor's HttpRedirect, with the event it raises on each redirect. */
class RedirectPlugin {
    companion object {
        @JvmField val KEY = PluginKey("HttpRedirect")
        @JvmField val redirectEvent = EventDefinition<Any?>()
    }
}

/** Ktor's HttpRequestLifecycle. */
class LifecyclePlugin {
    companion object {
        @JvmField val KEY = PluginKey("RequestLifecycle")
    }
}

/** Ktor's HttpSend, with the interceptors of the send step. */
class SendPlugin {
    val interceptors = mutableListOf<Any>()

    companion object {
        @JvmField val KEY = PluginKey("HttpSend")
    }
}

/** ContentNegotiation's configuration. */
class NegotiationConfig {
    val registrations = mutableListOf<Any?>()
    val ignoredTypes = mutableSetOf<Any?>()
}

/** HttpCallValidator's configuration. */
class ValidatorConfig {
    val responseValidators = mutableListOf<Any?>()
    val exceptionHandlers = mutableListOf<Any?>()
    var expectSuccess = true
}

/** HttpPlainText's configuration (kind selects it). */
class ConfigHolder(kind: Int) {
    var charsets: Any? = LinkedHashSet<Charset>()
    var charsetQuality: Any? = LinkedHashMap<Charset, Float>()
    var fallbackCharset: Any? = Charsets.UTF_8
}

/** The configuration of a plugin that has none to read (kind selects the plugin). */
class SimpleConfig(kind: Int)

/** Ktor's plugin(HttpSend) lookup. */
object ClientPlugins {
    @JvmStatic
    fun sendPlugin(client: Client): Any = client.plugins[SendPlugin.KEY]
        ?: throw IllegalStateException("Plugin HttpSend is not installed. Consider using `install(HttpSend)` in client config first.")
}

/** Ktor's HttpClientCall: its request and response; storedResponse replaces the response. */
interface ClientCall {
    var storedResponse: ClientResponse?

    fun request(): ClientRequest

    fun response(): ClientResponse
}

/** Ktor's HttpRequest. */
interface ClientRequest {
    fun url(): Url

    fun headers(): Headers
}

/** Ktor's HttpResponse. */
interface ClientResponse {
    fun status(): Any

    fun headers(): Headers
}

/** Ktor's Headers. */
interface Headers {
    fun get(name: String): String?
}

/** Ktor's Url; the user and password are lazily encoded. */
interface Url {
    val protocol: URLProtocol
    val host: String
    val specifiedPort: Int
    val encodedUser: Lazy<Any?>
    val encodedPassword: Lazy<Any?>
}

/** Ktor's HttpRequestBuilder. */
class RequestBuilder {
    val url = UrlBuilder()
    val headers = ValuesBuilder()
    val attributes: Attributes = Attributes()

    fun takeFrom(builder: RequestBuilder): RequestBuilder =
        throw UnsupportedOperationException("copying a request is Ktor's HttpRequestBuilder.takeFrom")
}

/** Ktor's URLBuilder, as far as the redirect code reads it. */
class UrlBuilder {
    var protocol: URLProtocol = URLProtocol.HTTP
    val parameters = UrlParameters()
}

/** The query parameters of a UrlBuilder. */
class UrlParameters {
    val builder: Any = ValuesBuilder()
}

/** Ktor's StringValuesBuilderImpl: values by name. */
class ValuesBuilder {
    val values: MutableMap<String, MutableList<String>> = LinkedHashMap()
}

/** Ktor's URLBuilder.takeFrom(String). */
object UrlBuilders {
    @JvmStatic
    fun takeFrom(url: UrlBuilder, location: String): Unit =
        throw UnsupportedOperationException("parsing a URL is Ktor's URLBuilder.takeFrom")
}

/** Ktor's URLBuilder.authority. */
object UrlAuthorities {
    @JvmStatic
    fun authority(url: UrlBuilder): String = throw UnsupportedOperationException("a URL's authority is Ktor's URLBuilder.authority")
}

/** HttpSend's Sender, as the redirect code calls it. */
interface RequestSender {
    suspend fun execute(request: RequestBuilder): ClientCall
}

/** HttpSend's Sender, as a compiled state machine calls it. */
interface CallSender {
    fun execute(request: RequestBuilder?, continuation: ContinuationRef): Any?
}

/** HttpRedirect's support: which statuses redirect, and its log. */
object RedirectSupport {
    @JvmField val LOGGER = LibraryLog("io.ktor.client.plugins.HttpRedirect")

    /** 301, 302, 303, 307 and 308 redirect. */
    @JvmStatic
    fun isRedirect(status: Any): Boolean = (status as? io.ktor.http.HttpStatusCode)?.value in setOf(301, 302, 303, 307, 308)
}

/** A debug log under a library's tag. */
class LibraryLog(val tag: String) {
    fun log(message: String) {
        android.util.Log.d(tag, message)
    }
}

/** ContentNegotiation's log. */
object ContentNegotiationLogger {
    @JvmField val logger = LibraryLog("io.ktor.client.plugins.contentnegotiation.ContentNegotiation")
}

/** Ktor's HttpCallValidator, as its interceptors call it. */
interface CallValidator {
    fun handleException(cause: Throwable, request: Any, continuation: ContinuationRef): Any?

    fun validateResponse(response: ClientResponse, continuation: ContinuationRef): Any?
}

/** The attribute keys of HttpCallValidator. */
object ValidatorKeys {
    @JvmField val validatorKey = AttributeKey<Any>("ExpectSuccessAttributeKey")
}

/** A small lambda holding one captured value (kind selects it). */
class CapturedLambda(val kind: Int, val captured: Any?)

/** The request of a request builder (Ktor's HttpRequest over a builder). */
class BuilderRequest(val builder: RequestBuilder)

/** Ktor's HttpResponseContainer: a response body with its expected type. */
class MessageKey(val typeInfo: TypeDescriptor, val body: Any?)

/** Ktor's TypeInfo. */
interface TypeDescriptor

/** ContentNegotiation's converter of response bodies. */
interface ResponseConverter {
    fun convertResponse(url: Url, typeInfo: TypeDescriptor, body: Any?, contentType: Any, charset: Charset, continuation: ContinuationRef): Any?
}

/** Ktor's ContentType.parse. */
object ContentTypeParser {
    @JvmStatic
    fun parse(value: String): Any? = ContentType.parse(value)
}

/** Ktor's default charset. */
object TextCharsets {
    @JvmField val defaultCharset: Charset = Charsets.UTF_8
}

/** Ktor's parseHeaderValue. */
object HeaderValueParser {
    @JvmStatic
    fun parse(value: String?): List<HeaderValue> = parseHeaderValue(value)
}

/** Comparators (kind 11 puts header values of higher quality first). */
class IndexedComparator(val kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int =
        (second as HeaderValue).quality.compareTo((first as HeaderValue).quality)
}

/** A flow collector (kotlinx.coroutines' FlowCollector), as a compiled state machine calls it. */
interface SessionSegment {
    fun emit(value: Any?, continuation: ContinuationRef): Any?
}

/** Kotlin's Function marker. */
interface FunctionMarker

/** A suspend function of four arguments and its continuation. */
interface FiveArgFunction : Function5<Any?, Any?, Any?, Any?, Any?, Any?>, FunctionMarker

/** A suspend function of five arguments and its continuation. */
interface SixArgFunction : Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>, FunctionMarker

/** A suspend function of two arguments and its continuation. */
interface CombineLambda : Function3<Any?, Any?, Any?, Any?>, FunctionMarker

/** The call HttpClientCallLambda waits for (a deferred result). */
interface PendingCall {
    suspend fun await(): Any?

    companion object {
        /** call.await() in its compiled form: the result, or COROUTINE_SUSPENDED. */
        @JvmStatic
        fun awaitResult(call: PendingCall?, continuation: ContinuationRef): Any? =
            suspend { call!!.await() }.startCoroutineUninterceptedOrReturn(continuation)
    }
}
