/*
 * Small concurrency helpers: turning on remove-on-cancel for a scheduled executor by reflection,
 * reference-identity sets, copy-on-write lists and a lock wrapper that always releases.
 */
package unnamed

import java.lang.reflect.Method
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.locks.ReentrantLock

/**
 * Looked up once; if lookup fails the value is null and tryRemoveOnCancel returns false.
 */
private val removeOnCancelMethod: Method? = try {
    ScheduledThreadPoolExecutor::class.java.getMethod("setRemoveOnCancelPolicy", Boolean::class.javaPrimitiveType)
} catch (error: Throwable) {
    null
}

/**
 * Returns true only for a ScheduledThreadPoolExecutor whose reflective call succeeded; any thrown
 * error is swallowed and reported as false.
 */
fun tryRemoveOnCancel(executor: Executor): Boolean {
    try {
        if (executor is ScheduledThreadPoolExecutor) {
            val method = removeOnCancelMethod
            if (method != null) {
                method.invoke(executor, true)
                return true
            }
        }
    } catch (ignored: Throwable) {

    }
    return false
}

/**
 * Members compare by reference (===), not by equals.
 */
fun <E> newIdentitySet(expectedSize: Int): Set<E> = Collections.newSetFromMap(IdentityHashMap(expectedSize))

fun <E> newCopyOnWriteList(): MutableList<E> = CopyOnWriteArrayList()

/**
 * unlock runs in finally, so the lock is released even when action throws.
 */
inline fun <T> ReentrantLock.withLock(action: () -> T): T {
    lock()
    try {
        return action()
    } finally {
        unlock()
    }
}

fun noOp() {}
