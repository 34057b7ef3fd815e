/*
 * Builds and installs one of several client plugins, chosen by the integer kind. prepare runs the
 * caller's configuration block against a fresh config object where the kind needs one, and copies
 * its fields into a new plugin object. install casts that object back to the type for the same
 * kind and attaches interceptors. They go to the client's request, response or receive pipelines,
 * or to the send plugin's interceptor list. Kinds 0 and 2 first add a phase of their own next to
 * an existing one. followRedirects re-sends a call for as long as its response status is a
 * redirect.
 */
package unnamed

import unnamed.ResponseTransformLambda as PluginInterceptor
import java.nio.charset.Charset
import java.util.LinkedHashMap
import java.util.LinkedHashSet

/**
 * One plugin implementation shared by several client plugins; [kind] selects which one
 * is prepared, installed and keyed.
 */
class PipelineFeature(val kind: Int) : ClientPlugin {

    /**
     * The cast in each branch expects the object that prepare returned for the same kind. Any
     * other object makes the `as` cast throw ClassCastException.
     */
    override fun install(plugin: Any, scope: Client) {
        when (kind) {
            0 -> {
                plugin as BodyProgressPlugin
                val observableContent = Phase("ObservableContent", 12)
                val pipeline = scope.requestPipeline
                val reference = PipelinePhases.requestRender
                val phases = pipeline.phases
                // The phase is inserted only when it is missing, so the pipeline holds at most one
                // ObservableContent phase.
                if (!pipeline.hasPhase(observableContent)) {
                    var index = pipeline.findPhaseIndex(reference)
                    if (index == -1) {
                        // The reference phase must already be in the pipeline. Otherwise install
                        // fails here, before any interceptor is added.
                        throw PhaseException("Phase $reference was not registered for this pipeline", 3)
                    }
                    // Place the new phase after every phase already inserted after the reference
                    var position = index + 1
                    val last = phases.size - 1
                    if (position <= last) {
                        // The scan moves index forward past each PhaseContent placed after the
                        // same reference, compared by identity. It stops at the first entry that
                        // is not a PhaseContent. For example, with [Render, A after Render, B
                        // after Render, C], index goes from 0 to 1 and then to 2, so the new phase
                        // is inserted at 3.
                        while (true) {
                            val content = phases.get(position) as? PhaseContent ?: break
                            val relation = content.relation as? AfterRelation
                            if (relation != null && relation.phase === reference) {
                                index = position
                            }
                            if (position == last) {
                                break
                            }
                            position++
                        }
                    }
                    phases.add(index + 1, PhaseContent(observableContent, AfterRelation(reference)))
                }
                // The progress interceptor runs in the new phase. A second interceptor is added to
                // the receive pipeline after its receiveAfter phase.
                pipeline.intercept(observableContent, ProgressInterceptor(3, null, 0))
                scope.receivePipeline.intercept(PipelinePhases.receiveAfter, SharedInterceptor(3, null, 1))
            }
            1 -> {
                val negotiation = plugin as NegotiationPlugin
                // Negotiation hooks both directions: request bodies at requestTransform and
                // response bodies at responseTransform.
                scope.requestPipeline.intercept(PipelinePhases.requestTransform, SharedInterceptor(negotiation, null, 2))
                scope.responsePipeline.intercept(PipelinePhases.responseTransform, PluginInterceptor(negotiation, null, 0))
            }
            2 -> {
                val validator = plugin as ValidatorPlugin
                scope.requestPipeline.intercept(PipelinePhases.requestBefore, PluginInterceptor(validator, null, 5))
                val beforeReceive = Phase("BeforeReceive", 12)
                val pipeline = scope.responsePipeline
                val reference = PipelinePhases.responseReceive
                if (!pipeline.hasPhase(beforeReceive)) {
                    val index = pipeline.findPhaseIndex(reference)
                    if (index == -1) {
                        throw PhaseException("Phase $reference was not registered for this pipeline", 3)
                    }
                    // Inserting at the reference's own index puts BeforeReceive directly before
                    // responseReceive, ahead of any phase placed earlier. No scan for other
                    // "before" phases is done.
                    pipeline.phases.add(index, PhaseContent(beforeReceive, BeforeRelation()))
                }
                pipeline.intercept(beforeReceive, PluginInterceptor(validator, null, 6))
                // The send plugin is looked up on the client, and the validator's third
                // interceptor is appended to its interceptor list.
                val send = ClientPlugins.sendPlugin(scope) as SendPlugin
                val interceptor = PluginInterceptor(validator, null, 7)
                send.interceptors.add(interceptor)
            }
            3 -> {
                val text = plugin as PlainTextPlugin
                scope.requestPipeline.intercept(PipelinePhases.requestRender, TextInterceptor(text, null, 0))
                scope.responsePipeline.intercept(PipelinePhases.responseTransform, TextInterceptor(text, null, 1))
            }
            4 -> {
                val redirect = plugin as RedirectPlugin
                val send = ClientPlugins.sendPlugin(scope) as SendPlugin
                val interceptor = SendInterceptor(redirect, scope, null, 2)
                send.interceptors.add(interceptor)
            }
            5 -> {
                plugin as LifecyclePlugin
                scope.requestPipeline.intercept(PipelinePhases.requestBefore, SharedInterceptor(scope, null, 5))
            }
            else -> {
                val send = plugin as SendPlugin
                scope.requestPipeline.intercept(PipelinePhases.requestSend, SendInterceptor(send, scope, null, 3))
            }
        }
    }

    /**
     * Kinds 0 and 5 never run the block. Kinds 4 and the default run it against a throwaway
     * SimpleConfig and return a plugin that takes nothing from it.
     */
    override fun prepare(block: ConfigBlock): Any {
        return when (kind) {
            0 -> BodyProgressPlugin()
            1 -> {
                val config = NegotiationConfig()
                block.invoke(config)
                NegotiationPlugin(config.registrations, config.ignoredTypes)
            }
            2 -> {
                val config = ValidatorConfig()
                block.invoke(config)
                ValidatorPlugin(
                    CollectionUtils.reversed(config.responseValidators),
                    CollectionUtils.reversed(config.exceptionHandlers),
                    config.expectSuccess
                )
            }
            3 -> {
                val config = ConfigHolder(15)
                block.invoke(config)
                // The casts are to nullable types, so unset config values pass through as null,
                // while a value of another type throws.
                PlainTextPlugin(
                    config.charsets as LinkedHashSet<*>?,
                    config.charsetQuality as LinkedHashMap<*, *>?,
                    config.fallbackCharset as Charset?
                )
            }
            4 -> {
                block.invoke(SimpleConfig(0))
                RedirectPlugin()
            }
            5 -> LifecyclePlugin()
            else -> {
                block.invoke(SimpleConfig(1))
                SendPlugin()
            }
        }
    }

    /**
     * When the first response is not a redirect, the original call comes back untouched. Otherwise
     * each hop builds its request from the previous hop's request.
     */
    suspend fun followRedirects(
        sender: RequestSender,
        request: RequestBuilder,
        original: ClientCall,
        client: Client
    ): ClientCall {
        if (!RedirectSupport.isRedirect(original.response().status())) {
            return original
        }
        var call: ClientCall = original
        var lastRequest: RequestBuilder = request
        val originProtocol = original.request().url().protocol
        val url = original.request().url()
        val host = url.host
        val defaultPort = url.protocol.defaultPort
        // Authority of the original URL: user info, host and a non-default port
        val builder = StringBuilder()
        val user = url.encodedUser.value as String?
        val password = url.encodedPassword.value as String?
        if (user != null) {
            builder.append(user)
            if (password != null) {
                builder.append(':')
                builder.append(password)
            }
            builder.append("@")
        }
        val authorityBuilder = StringBuilder(builder.toString())
        val specifiedPort = url.specifiedPort
        if (specifiedPort != 0 && specifiedPort != defaultPort) {
            authorityBuilder.append(
                StringBuilder(host).append(':')
                    .append(if (specifiedPort != 0) specifiedPort else defaultPort).toString()
            )
        } else {
            authorityBuilder.append(host)
        }
        val originAuthority = authorityBuilder.toString()
        // Each pass raises the redirect event on the client monitor, then copies the last request
        // and points the copy at the Location header.
        do {
            val monitor = client.monitor
            val event = RedirectPlugin.redirectEvent
            call.response()
            monitor.raise(event)
            val location = call.response().headers().get("Location")
            val logger = RedirectSupport.LOGGER
            // The log lines always name the URL of the first request, not the previous hop.
            val originUrl = request.url
            logger.log("Received redirect response to $location for request $originUrl")
            val next = RequestBuilder()
            next.takeFrom(lastRequest)
            val nextUrl = next.url
            ((nextUrl.parameters.builder as ValuesBuilder).values as MutableMap<Any?, Any?>).clear()
            if (location != null) {
                UrlBuilders.takeFrom(nextUrl, location)
            }
            val originName = originProtocol.name
            // The downgrade check compares the next URL with the first request's protocol. From an
            // http or ws origin, any target protocol is accepted. On a downgrade, the redirect
            // response itself is returned.
            if (originName == "https" || originName == "wss") {
                val nextName = nextUrl.protocol.name
                if (nextName != "https" && nextName != "wss") {
                    logger.log("Can not redirect $originUrl because of security downgrade")
                    return call
                }
            }
            // Each hop is compared with the first request's authority. So Authorization stays off
            // once the host has changed, even if a later hop returns to the original authority.
            if (originAuthority != UrlAuthorities.authority(nextUrl)) {
                (next.headers.values as MutableMap<Any?, Any?>).remove("Authorization")
                logger.log("Removing Authorization header from redirect for $originUrl")
            }
            lastRequest = next
            call = sender.execute(next)
        } while (RedirectSupport.isRedirect(call.response().status()))
        return call
    }

    /**
     * The key must match the plugin object that prepare builds for the same kind.
     */
    override val key: PluginKey
        get() = when (kind) {
            0 -> BodyProgressPlugin.KEY
            1 -> NegotiationPlugin.KEY
            2 -> ValidatorPlugin.KEY
            3 -> PlainTextPlugin.KEY
            4 -> RedirectPlugin.KEY
            5 -> LifecyclePlugin.KEY
            else -> SendPlugin.KEY
        }
}
