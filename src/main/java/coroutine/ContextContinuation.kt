/*
 * Runs a two-argument function once, with the given receiver and an explicit context, as the first
 * step of a continuation, then hands the next resumed result to the completion; the suppression
 * gives access to the internal ContinuationImpl base.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * A one-shot continuation that invokes [block] once and then terminates.
 */
internal class ContextContinuation(completion: Continuation<Any?>, context: CoroutineContext, private val block: Function2<Any?,Continuation<Any?>,Any?>, private val receiver: Any?) : ContinuationImpl(completion, context) {

    /**
     * Goes 0 before the block runs, 1 while waiting for the block's result, and 2 once done; any
     * later resume fails.
     */
    private var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (state) {
            0 -> {
                state = 1
                result.getOrThrow()
                // If the block suspends, its later resume re-enters at state 1.
                return block.invoke(receiver, this)
            }
            1 -> {
                state = 2

                return result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
    }
}
