/*
 * Wraps a two-argument function for restricted suspension: the first resume invokes it with the
 * receiver, the second passes the result on, and a third throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * A one-shot continuation that invokes [block] once and then terminates.
 */
internal class OneShotContinuation(private val receiver: Any?, completion: Continuation<Any?>, private val block: Function2<Any?,Continuation<Any?>,Any?>) : RestrictedContinuationImpl(completion = completion) {

    /**
     * Same 0, 1, 2 progression, so the block cannot run twice.
     */
    private var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (state) {
            0 -> {
                state = 1
                // A failed resume rethrows here before the block is called.
                result.getOrThrow()
                // This value is the result of the branch, so a direct return completes
                // immediately.
                block.invoke(receiver, this@OneShotContinuation)
            }
            1 -> {
                state = 2
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
