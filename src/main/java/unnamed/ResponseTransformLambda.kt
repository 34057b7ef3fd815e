/*
 * Runs one of nine suspending bodies, chosen by kind, for HTTP client pipeline steps and for
 * emitting function results into a SessionSegment. invoke builds a fresh instance with the same
 * transformer and kind, parks its arguments in firstSlot and secondSlot, and starts invokeSuspend.
 * invokeSuspend is a state machine on label: label 0 starts the work and later labels resume after
 * a suspension. Kind 0 converts a response body by content type. Kinds 1 to 4 call the transformer
 * and emit its result, kinds 5 and 6 report failures to a CallValidator, kind 7 sends and
 * validates a request, and kind 8 runs a receive pipeline.
 */
package unnamed

import io.ktor.http.HeaderValue
import unnamed.Client as NetworkClient
import unnamed.Checks as CoroutineErrors
import java.nio.charset.Charset

// One suspend lambda class shared by several call sites; [kind] selects the body that runs.
class ResponseTransformLambda(
    @JvmField val transformer: Any?,
    continuation: ContinuationRef?,
    @JvmField val kind: Int
) : SuspendLambdaBase(3, continuation), ThreeArgFunction {

    /**
     * Resume point of the running body. It is 0 before the first step and is set just before each
     * suspending call, so the next invokeSuspend continues after that call. A value the body does
     * not expect raises the "resume before invoke" error.
     */
    @JvmField
    var label = 0

    /**
     * Holds the first value a body needs across suspensions. Its type depends on kind and label:
     * for example, a MessageKey at kind 0 label 0 and a TypeDescriptor at kind 0 label 1.
     */
    @JvmField
    var firstSlot: Any? = null

    /**
     * Holds the second value kept across suspensions. Kinds 0 to 4 and kind 8 clear it before
     * their last step, once nothing later reads it.
     */
    @JvmField
    var secondSlot: Any? = null

    /**
     * Same as the primary constructor but with the continuation first; kinds 2 and 3 are built
     * through it.
     */
    constructor(continuation: ContinuationRef?, transformer: FunctionMarker?, kind: Int) : this(
        transformer,
        continuation,
        kind
    )

    /**
     * The receiving instance serves only as a template. Each call makes a new instance, so every
     * run has its own label and slots. The argument types cast here must match what the matching
     * invokeSuspend branch casts the slots back to.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val unit = UnitValue.instance
        val target = transformer
        when (kind) {
            0 -> {
                val lookup = first as InterceptorContext?
                val container = second as MessageKey?
                val continuation = third as ContinuationRef?
                val lambda = ResponseTransformLambda(target as ResponseConverter?, continuation, 0)
                // transformResponse reads secondSlot as InterceptorContext and firstSlot as MessageKey,
                // so swapping these two assignments breaks its casts.
                lambda.secondSlot = lookup
                lambda.firstSlot = container
                return lambda.invokeSuspend(unit)
            }
            // The second argument is stored uncast because kind 1 passes it straight to the
            // two-argument transformer.
            1 -> {
                val segment = first as SessionSegment?
                val continuation = third as ContinuationRef?
                val lambda = ResponseTransformLambda(target as TwoArgFunction?, continuation, 1)
                lambda.secondSlot = segment
                lambda.firstSlot = second
                return lambda.invokeSuspend(unit)
            }
            // Kinds 2 to 4 store an array of call arguments instead of a single value.
            2 -> {
                val segment = first as SessionSegment?
                val args = second as Array<Any?>?
                val continuation = third as ContinuationRef?
                val lambda = ResponseTransformLambda(continuation, target as FiveArgFunction? as FunctionMarker?, 2)
                lambda.secondSlot = segment
                lambda.firstSlot = args
                return lambda.invokeSuspend(unit)
            }
            3 -> {
                val segment = first as SessionSegment?
                val args = second as Array<Any?>?
                val continuation = third as ContinuationRef?
                val lambda = ResponseTransformLambda(continuation, target as SixArgFunction?, 3)
                lambda.secondSlot = segment
                lambda.firstSlot = args
                return lambda.invokeSuspend(unit)
            }
            4 -> {
                val segment = first as SessionSegment?
                val args = second as Array<Any?>?
                val continuation = third as ContinuationRef?
                val lambda = ResponseTransformLambda(target as CombineLambda?, continuation, 4)
                lambda.secondSlot = segment
                lambda.firstSlot = args
                return lambda.invokeSuspend(unit)
            }
            // Unlike kinds 0 to 4, kinds 5 to 7 keep the first argument in firstSlot and the
            // second in secondSlot.
            5 -> {
                val lookup = first as InterceptorContext?
                val continuation = third as ContinuationRef?
                val lambda = ResponseTransformLambda(target as CallValidator?, continuation, 5)
                lambda.firstSlot = lookup
                lambda.secondSlot = second
                return lambda.invokeSuspend(unit)
            }
            6 -> {
                val lookup = first as InterceptorContext?
                val container = second as MessageKey?
                val continuation = third as ContinuationRef?
                val lambda = ResponseTransformLambda(target as CallValidator?, continuation, 6)
                lambda.firstSlot = lookup
                lambda.secondSlot = container
                return lambda.invokeSuspend(unit)
            }
            7 -> {
                val sender = first as CallSender?
                val builder = second as RequestBuilder?
                val continuation = third as ContinuationRef?
                val lambda = ResponseTransformLambda(target as CallValidator?, continuation, 7)
                lambda.firstSlot = sender
                lambda.secondSlot = builder
                return lambda.invokeSuspend(unit)
            }
            else -> {
                // Any kind not matched above, including negative values, reaches this branch and
                // builds kind 8, so it runs the receive-pipeline body.
                val lookup = first as InterceptorContext?
                val continuation = third as ContinuationRef?
                val lambda = ResponseTransformLambda(target as NetworkClient?, continuation, 8)
                lambda.secondSlot = lookup
                lambda.firstSlot = second
                return lambda.invokeSuspend(unit)
            }
        }
    }

    /**
     * Dispatches on kind only. Each branch reads label itself, so the same label value marks
     * different points in different kinds.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val unit = UnitValue.instance
        val target = transformer
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        when (kind) {
            0 -> return transformResponse(result)
            1 -> {
                val segment: SessionSegment
                val value: Any?
                when (label) {
                    // First step: call the transformer with the stored argument and this
                    // continuation. If it returns a value at once, control falls through to the
                    // emit below without suspending.
                    0 -> {
                        Coroutines.throwOnFailure(result)
                        segment = secondSlot as SessionSegment
                        val argument = firstSlot
                        val function = target as TwoArgFunction
                        // Re-stored so the segment is still in secondSlot when the call suspends
                        // and label 1 reads it back.
                        secondSlot = segment
                        label = 1
                        value = function.invoke(argument, this)
                        if (value === suspended) return suspended
                    }
                    // Resumed after the transformer suspended. result is either its return value
                    // or a failure, which throwOnFailure rethrows.
                    1 -> {
                        segment = secondSlot as SessionSegment
                        Coroutines.throwOnFailure(result)
                        value = result
                    }
                    // Resumed after emit suspended; nothing is left to do.
                    2 -> {
                        Coroutines.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Cleared before the emit because no later step reads the segment, so the finished
                // frame no longer holds it.
                secondSlot = null
                label = 2
                // Emits the result to the segment. A non-suspending emit ends the body here;
                // otherwise the resume returns through label 2.
                if (segment.emit(value, this) !== suspended) return unit
                return suspended
            }
            // Same steps as kind 1, but the transformer is called with args[0] to args[3] from the
            // array in firstSlot, so the array needs at least four entries.
            2 -> {
                val segment: SessionSegment
                val value: Any?
                when (label) {
                    0 -> {
                        Coroutines.throwOnFailure(result)
                        segment = secondSlot as SessionSegment
                        val args = firstSlot as Array<Any?>
                        val function = target as FiveArgFunction
                        secondSlot = segment
                        label = 1
                        value = function.invoke(args[0], args[1], args[2], args[3], this)
                        if (value === suspended) return suspended
                    }
                    1 -> {
                        segment = secondSlot as SessionSegment
                        Coroutines.throwOnFailure(result)
                        value = result
                    }
                    2 -> {
                        Coroutines.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                secondSlot = null
                label = 2
                if (segment.emit(value, this) !== suspended) return unit
                return suspended
            }
            // Same steps as kind 1, with args[0] to args[4] passed to the five-argument
            // transformer.
            3 -> {
                val segment: SessionSegment
                val value: Any?
                when (label) {
                    0 -> {
                        Coroutines.throwOnFailure(result)
                        segment = secondSlot as SessionSegment
                        val args = firstSlot as Array<Any?>
                        val function = target as SixArgFunction
                        secondSlot = segment
                        label = 1
                        value = function.invoke(args[0], args[1], args[2], args[3], args[4], this)
                        if (value === suspended) return suspended
                    }
                    1 -> {
                        segment = secondSlot as SessionSegment
                        Coroutines.throwOnFailure(result)
                        value = result
                    }
                    2 -> {
                        Coroutines.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                secondSlot = null
                label = 2
                if (segment.emit(value, this) !== suspended) return unit
                return suspended
            }
            // Same steps as kind 1, with only args[0] and args[1] passed to the CombineLambda.
            4 -> {
                val segment: SessionSegment
                val value: Any?
                when (label) {
                    0 -> {
                        Coroutines.throwOnFailure(result)
                        segment = secondSlot as SessionSegment
                        val args = firstSlot as Array<Any?>
                        val function = target as CombineLambda
                        secondSlot = segment
                        label = 1
                        value = function.invoke(args[0], args[1], this)
                        if (value === suspended) return suspended
                    }
                    1 -> {
                        segment = secondSlot as SessionSegment
                        Coroutines.throwOnFailure(result)
                        value = result
                    }
                    2 -> {
                        Coroutines.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                secondSlot = null
                label = 2
                if (segment.emit(value, this) !== suspended) return unit
                return suspended
            }
            // Registers the validator on the request builder under ValidatorKeys.validatorKey,
            // then proceeds. Any failure from proceeding, whether thrown at once or delivered on
            // resume, goes to validator.handleException together with the request. The unwrapped
            // cause is then rethrown.
            5 -> {
                val validator = target as CallValidator
                val lookup: InterceptorContext
                val failure: Throwable
                when (label) {
                    0 -> {
                        Coroutines.throwOnFailure(result)
                        lookup = firstSlot as InterceptorContext
                        val subject = secondSlot
                        // The try covers both the attribute write and proceedWith, so failures
                        // from either are caught and routed to the handler below. A normal finish
                        // returns from inside the try.
                        failure = try {
                            (lookup.context as RequestBuilder).attributes.put(
                                ValidatorKeys.validatorKey,
                                CapturedLambda(9, validator)
                            )
                            // Kept so the label-1 branch can read the context back if proceeding
                            // suspends and later fails.
                            firstSlot = lookup
                            label = 1
                            if (lookup.proceedWith(this, subject) === suspended) return suspended
                            return unit
                        } catch (e: Throwable) {
                            e
                        }
                    }
                    // Resumed after proceedWith suspended. Success ends the body, while a failed
                    // result is rethrown by throwOnFailure and caught as the failure.
                    1 -> {
                        lookup = firstSlot as InterceptorContext
                        failure = try {
                            Coroutines.throwOnFailure(result)
                            return unit
                        } catch (e: Throwable) {
                            e
                        }
                    }
                    // Resumed after handleException suspended. The saved cause is rethrown, unless
                    // the handler's own result was a failure, which throwOnFailure raises first.
                    2 -> {
                        val error = firstSlot as Throwable
                        Coroutines.throwOnFailure(result)
                        throw error
                    }
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The handler always sees the unwrapped cause, and that same cause is thrown
                // afterwards, so handling never turns a failure into a normal return.
                val cause = Failures.unwrap(failure)
                val builder = lookup.context as RequestBuilder
                val request = BuilderRequest(builder)
                // Stored so label 2 can rethrow it after a suspended handler resumes.
                firstSlot = cause
                label = 2
                if (validator.handleException(cause, request, this) === suspended) return suspended
                throw cause
            }
            // Same flow as kind 5 but without registering the validator. Here the context is a
            // ClientCall, and the request passed to the handler comes from that call.
            6 -> {
                val lookup: InterceptorContext
                val failure: Throwable
                when (label) {
                    0 -> {
                        Coroutines.throwOnFailure(result)
                        lookup = firstSlot as InterceptorContext
                        val container = secondSlot as MessageKey?
                        failure = try {
                            firstSlot = lookup
                            label = 1
                            if (lookup.proceedWith(this, container) === suspended) return suspended
                            return unit
                        } catch (e: Throwable) {
                            e
                        }
                    }
                    1 -> {
                        lookup = firstSlot as InterceptorContext
                        failure = try {
                            Coroutines.throwOnFailure(result)
                            return unit
                        } catch (e: Throwable) {
                            e
                        }
                    }
                    2 -> {
                        val error = firstSlot as Throwable
                        Coroutines.throwOnFailure(result)
                        throw error
                    }
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val cause = Failures.unwrap(failure)
                val validator = target as CallValidator
                val request = (lookup.context as ClientCall).request()
                firstSlot = cause
                label = 2
                if (validator.handleException(cause, request, this) === suspended) return suspended
                throw cause
            }
            // Sends the builder through the CallSender, then passes the call's response to
            // validateResponse and returns the call. The call is returned only if validation
            // finishes without throwing.
            7 -> {
                val value: Any?
                when (label) {
                    0 -> {
                        Coroutines.throwOnFailure(result)
                        val sender = firstSlot as CallSender
                        val builder = secondSlot as RequestBuilder?
                        firstSlot = null
                        label = 1
                        value = sender.execute(builder, this)
                        if (value === suspended) return suspended
                    }
                    1 -> {
                        Coroutines.throwOnFailure(result)
                        value = result
                    }
                    // Resumed after validation suspended; the call saved in firstSlot is the
                    // body's result.
                    2 -> {
                        val call = firstSlot as ClientCall?
                        Coroutines.throwOnFailure(result)
                        return call
                    }
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val call = value as ClientCall
                val validator = target as CallValidator
                val response = call.response()
                // Saved so the label-2 resume can return the same call.
                firstSlot = call
                label = 2
                if (validator.validateResponse(response, this) !== suspended) return call
                return suspended
            }
            else -> {
                val call: Any?
                val lookup: InterceptorContext
                val response: Any?
                when (label) {
                    0 -> {
                        Coroutines.throwOnFailure(result)
                        lookup = secondSlot as InterceptorContext
                        call = firstSlot
                        // A subject that is not a ClientCall stops the step here with an
                        // IllegalStateException.
                        if (call !is ClientCall) {
                            val message = "Error: HttpClientCall expected, but found " + call + "(" + call!!::class + ")."
                            throw IllegalStateException(message.toString())
                        }
                        val pipeline = (target as NetworkClient).receivePipeline
                        val clientResponse = call.response()
                        // Both values are re-stored so the label-1 branch can read them after the
                        // pipeline suspends.
                        secondSlot = lookup
                        firstSlot = call
                        label = 1
                        // The pipeline gets Unit and the call's current response; the value it
                        // returns becomes the call's stored response below.
                        response = pipeline.execute(unit, clientResponse, this)
                        if (response === suspended) return suspended
                    }
                    1 -> {
                        call = firstSlot
                        lookup = secondSlot as InterceptorContext
                        Coroutines.throwOnFailure(result)
                        response = result
                    }
                    2 -> {
                        Coroutines.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val newResponse = response as ClientResponse
                val clientCall = call as ClientCall
                // Set before proceeding, so the call handed on already carries the new response.
                clientCall.storedResponse = newResponse
                secondSlot = null
                firstSlot = null
                label = 2
                if (lookup.proceedWith(this, call) !== suspended) return unit
                return suspended
            }
        }
    }

    /**
     * Kind 0 body. It converts a response body to the requested type, using the response's
     * Content-Type and a charset picked from the request's Accept-Charset header. It then proceeds
     * with a new MessageKey holding the converted value. It returns without proceeding when no
     * content type is obtained or when the converter returns null.
     */
    private fun transformResponse(result: Any?): Any? {
        val unit = UnitValue.instance
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        val lookup: InterceptorContext
        val typeInfo: TypeDescriptor
        val converted: Any?
        if (label == 0) {
            Coroutines.throwOnFailure(result)
            lookup = secondSlot as InterceptorContext
            val container = firstSlot as MessageKey
            typeInfo = container.typeInfo
            val body = container.body
            val call = lookup.context as ClientCall
            // The content type comes from the response headers, while the charset preference below
            // comes from the request headers.
            val contentTypeHeader = call.response().headers().get("Content-Type")
            val contentType = if (contentTypeHeader != null) {
                ContentTypeParser.parse(contentTypeHeader)
            } else {
                null
            }
            // Without a content type the step logs and returns Unit, and proceedWith is not
            // called.
            if (contentType == null) {
                ContentNegotiationLogger.logger.log("Response doesn't have \"Content-Type\" header, skipping ContentNegotiation plugin")
                return unit
            }
            val requestHeaders = call.request().headers()
            val fallback = TextCharsets.defaultCharset
            // First supported charset from the request's Accept-Charset header, "*" meaning the default.
            val iterator = CollectionUtils.sortedWith(
                HeaderValueParser.parse(requestHeaders.get("Accept-Charset")),
                IndexedComparator(11)
            ).iterator()
            var charset: Charset? = null
            while (true) {
                if (!iterator.hasNext()) {
                    break
                }
                // Example: if the sorted values are "x-unknown" then "utf-8", the first is skipped
                // because Charset.isSupported is false, and UTF-8 is selected. A "*" reached first
                // selects the fallback instead.
                val name = (iterator.next() as HeaderValue).value
                if (name == "*") {
                    charset = fallback
                    break
                }
                if (Charset.isSupported(name)) {
                    charset = Charset.forName(name)
                    break
                }
            }
            // If there are no header values, or none is supported, charset stays null and the
            // fallback is used.
            val selectedCharset = charset ?: fallback
            val converter = transformer as ResponseConverter
            val url = call.request().url()
            // Only the context and typeInfo are needed after conversion, so typeInfo replaces the
            // container in firstSlot before the suspending convert.
            secondSlot = lookup
            firstSlot = typeInfo
            label = 1
            converted = converter.convertResponse(url, typeInfo, body, contentType, selectedCharset, this)
            if (converted === suspended) {
                return suspended
            }
        } else {
            // Label 1 resumes with the converter's output; label 2 resumes after proceedWith and
            // just finishes.
            if (label != 1) {
                if (label == 2) {
                    Coroutines.throwOnFailure(result)
                    return unit
                }
                CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            typeInfo = firstSlot as TypeDescriptor
            lookup = secondSlot as InterceptorContext
            Coroutines.throwOnFailure(result)
            converted = result
        }
        // A null conversion ends the step with Unit, and proceedWith is not called.
        if (converted == null) {
            return unit
        }
        // The new container is built from the requested typeInfo and the converted value.
        val container = MessageKey(typeInfo, converted)
        secondSlot = null
        firstSlot = null
        label = 2
        if (lookup.proceedWith(this, container) !== suspended) {
            return unit
        }
        return suspended
    }
}
