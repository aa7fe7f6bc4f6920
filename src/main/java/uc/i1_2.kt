/*
 * Defines an abstract node bound to a j1_2 job, whose d() detaches it from that job's state with
 * compare-and-set loops instead of locks. d() reads the state through Q(): when the state is this
 * node, it swaps the state to a0_2.B; when it is a z0_2 with a non-null c, it marks this node
 * removed by replacing its next link with a q_2 wrapper of the successor; otherwise it returns.
 * job is lateinit, so it must be set before d() or toString() runs.
 */
package uc

import zc.LockFreeLinkedListNode

internal abstract class i1_2 : s_2(), p0_2,
    z0_2
{
    lateinit var job: j1_2

    override val a: Boolean get() = true
    override val c: m1_2? get() = null

    override fun d() {
        val currentJob = this.job
        while (true) { // lock-free loop on job state
            val state = currentJob.Q()
            if (state !is i1_2) {
                // the job still holds a list of nodes: unlink this node from it
                if (state is z0_2 && state.c != null) {
                    while (true) {
                        val next = m()
                        if (next is zc.q_2) return // already removed
                        if (next === this) return
                        val nextNode = next as LockFreeLinkedListNode
                        // The q_2 wrapper is cached on the successor through t, so later removals
                        // reuse it instead of allocating another.
                        var removedRef = LockFreeLinkedListNode.t.get(nextNode) as zc.q_2?
                        if (removedRef == null) {
                            removedRef = zc.q_2(nextNode)
                            LockFreeLinkedListNode.t.lazySet(nextNode, removedRef)
                        }
                        while (true) {
                            if (LockFreeLinkedListNode.q.compareAndSet(this, next, removedRef)) {
                                nextNode.e()
                                return
                            }
                            if (LockFreeLinkedListNode.q.get(this) !== next) break // next changed, read it again
                        }
                    }
                }
                return
            }
            if (state !== this) return // a different job node --- we were already removed
            // try remove
            val emptyState = androidx.activity.a0_2.B
            var replaced = false
            do {
                // This compare-and-set is retried only while the job still holds this node; once
                // the state changes, the outer loop reads it again.
                if (j1_2.q.compareAndSet(currentJob, state, emptyState)) {
                    replaced = true
                    break
                }
            } while (j1_2.q.get(currentJob) === state)
            if (replaced) return // removed successfully
            // otherwise just retry
        }
    }

    override fun toString(): String =
        javaClass.simpleName + "@" + c0_2.a(this) + "[job@" + c0_2.a(job) + "]"
}
