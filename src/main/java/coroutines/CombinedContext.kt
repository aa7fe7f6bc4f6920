/*
 * Represents a coroutine context as a left-leaning chain in which each node holds one element plus
 * the rest of the context. Lookups walk from the outermost element leftward. Removal rebuilds only
 * the nodes in front of the removed key. Fold visits the elements oldest first.
 */
package coroutines

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class CombinedContext(
    private val element: CoroutineContext.Element,
    private val left: CoroutineContext
) : CoroutineContext, Serializable {

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // If this node holds the key, dropping it leaves just the left part.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            // Collapses to the lone element when nothing remains on the left.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            // The leftmost link is not combined, so the final lookup is left to it.
            if (next is CombinedContext) cur = next else return next[key]
        }
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other is CombinedContext) {
            if (other.size() != size()) return false
            // Same size, so equal when every element of this context is found in other
            var cur: CombinedContext = this
            while (true) {
                if (other[cur.element.key] != cur.element) return false
                val next = cur.left
                if (next is CombinedContext) cur = next else return other[(next as CoroutineContext.Element).key] == next
            }
        } else false
    }

    private fun size(): Int {
        var count = 0
        // Count the elements of this context
        var cur: CoroutineContext = this
        while (cur is CombinedContext) {
            count++
            cur = cur.left
        }
        // Adds one for the leftmost element, so two nodes over one element give 3.
        return count + 1
    }

    override fun hashCode(): Int {
        return left.hashCode() + element.hashCode()
    }

    override fun toString(): String {
        return "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        // Folds the left side first, so elements come out in insertion order, for example [A, B]
        // when B was added to A.
        return operation(left.fold(initial, operation), element)
    }
}
