/*
 * Lets a wrapped sequence be iterated only once: the atomic swap to null makes any second or
 * concurrent call fail.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

internal class ConsumeOnceSequence<T>(sequence: Sequence<T>) : Sequence<T> {
    private val source = AtomicReference<Sequence<T>?>(sequence)

    override fun iterator(): Iterator<T> {
        val seq = source.getAndSet(null) ?: error("This sequence can be consumed only once.")
        return seq.iterator()
    }
}
