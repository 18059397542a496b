/*
 * Delegates to a SharedFlow but routes every collect through a SubscribedFlowCollector built from
 * the caller's collector and the action. The replay cache is read straight from the wrapped flow.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SubscribedFlowCollector

class SubscribedSharedFlow<T : Any>(
    private val sharedFlow: SharedFlow<T>,
    private val action: suspend FlowCollector<T>.() -> Unit
) : SharedFlow<T> {

    override val replayCache: List<T>
        get() = sharedFlow.replayCache

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        sharedFlow.collect(SubscribedFlowCollector(collector, action))
    }

}
