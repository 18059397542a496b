/*
 * Builds CompletableDeferred values from the library's internal implementation, which the
 * suppressed visibility checks make reachable, and completes one from a Result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CompletableDeferredImpl
import kotlinx.coroutines.Job

internal fun <T> createDeferred(parent: Job? = null): CompletableDeferred<T> =
    CompletableDeferredImpl<T>(parent)

internal fun <T> completedDeferred(value: T): CompletableDeferred<T> =
    CompletableDeferredImpl<T>(null).apply { complete(value) }

@Suppress("UNCHECKED_CAST")
internal infix fun <T> CompletableDeferred<T>.completeWithResult(result: Result<T>): Boolean {
    val exception = result.exceptionOrNull()
    // A success holding null still completes normally, because only a non-null exception leads to
    // completeExceptionally.
    return if (exception == null) complete(result.getOrNull() as T)
    else completeExceptionally(exception)
}
