/*
 * Job that runs a suspend block with itself as both receiver and completion; the coroutine is
 * created without starting and begins only when startCoroutine calls startCancellable.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

class CoroutineJob(parentContext: CoroutineContext, block: suspend JobScope.() -> Unit) : StandaloneJob(parentContext, false) {

    private val continuation = block.createCoroutineUnintercepted(receiver = this, completion = this)

    override fun startCoroutine() {
        continuation.startCancellable(this)
    }
}
