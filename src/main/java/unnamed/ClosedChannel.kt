/*
 * Marks a channel as closed: it serves as its own offer and receive result, answers every resume
 * attempt with Tokens.CLOSED, and turns its optional cause into the exception given to senders or
 * receivers.
 */
package unnamed

import kotlin.jvm.JvmField

import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.channels.ClosedSendChannelException

internal class ClosedChannel<E>(
    @JvmField val closeCause: Throwable?
) : AbstractChannelNode(), SendSegment<E> {
    override fun toString(): String = "Closed@${hexAddress()}[$closeCause]"

    /**
     * With no cause, a new ClosedSendChannelException is made, so a channel closed without a cause
     * still fails later sends.
     */
    fun getSendException(): Throwable = closeCause ?: ClosedSendChannelException("Channel was closed")
    fun getReceiveException(): Throwable = closeCause ?: ClosedReceiveChannelException("Channel was closed")

    // a closed channel is its own result
    override val offerResult: ClosedChannel<E> get() = this

    override val receiveResult: ClosedChannel<E> get() = this


    override fun onClosed(closed: ClosedChannel<*>) {
        // must never be reached
        if (assertionsEnabled()) throw AssertionError()
    }

    /**
     * Completes the given select step, if any, before reporting CLOSED.
     */
    override fun tryResumeSend(message: E, otherOp: SelectInstance.ResumeOp?): Token? {
        otherOp?.complete()
        return Tokens.CLOSED
    }

    override fun resumeSend() {}


    override fun tryResumeReceive(otherOp: SelectInstance.ResumeOp?): Token? {
        otherOp?.complete()
        return Tokens.CLOSED
    }

    override fun resumeReceive(element: E) {}


}
