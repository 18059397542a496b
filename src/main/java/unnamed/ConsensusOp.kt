package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
internal abstract class ConsensusOp<T> : OperationNode() {
    @Volatile
    private var _consensus: Any? = Symbol.UNDECIDED

    val isDecided: Boolean get() = _consensus !== Symbol.UNDECIDED
    val consensus: Any? get() = _consensus

    fun decide(decision: Any?): Any? {
        if (assertionsEnabled() && decision === Symbol.UNDECIDED) throw AssertionError() // cannot decide on "UNDECIDED"
        // check consensus first
        val current = _consensus
        if (current !== Symbol.UNDECIDED) return current
        // Try to CAS from UNDECIDED to decision
        if (updater.compareAndSet(this, Symbol.UNDECIDED, decision)) return decision
        return _consensus // got decision by other thread
    }

    @Suppress("UNCHECKED_CAST")
    override fun perform(affected: Any?): Any? {
        val decision = _consensus
        val result = if (decision === Symbol.UNDECIDED) decide(prepare(affected as T)) else decision
        complete(affected as T, result)
        return result
    }

    abstract fun prepare(affected: T): Any?
    abstract fun complete(affected: T, failure: Any?)

    // ordering key used by isBefore; 0 unless overridden
    open val id: Long
        get() = 0L

    // this operation is its own operation
    override val next: ConsensusOp<*>
        get() = this

    companion object {
        private val updater =
            AtomicReferenceFieldUpdater.newUpdater(ConsensusOp::class.java, Any::class.java, "_consensus")
    }
}
