/*
 * Thread helpers: newThread builds a thread that runs block, applies the optional daemon,
 * priority, name and class loader settings, and starts it unless start is false; getOrSet fills a
 * ThreadLocal lazily.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.internal.InlineOnly

fun newThread(start: Boolean = true, daemon: Boolean = false, contextClassLoader: ClassLoader? = null, name: String? = null, priority: Int = -1, block: () -> Unit): Thread {
    val thread = object: Thread() {
        override fun run() {
            block()
        }
    }
    if (daemon) {
        thread.isDaemon = true
    }
    // Priority is applied only when positive, so the default of -1 keeps the inherited priority.
    if (priority > 0) {
        thread.priority = priority
    }
    if (name != null) {
        thread.name = name
    }
    if (contextClassLoader != null) {
        thread.contextClassLoader = contextClassLoader
    }
    if (start) {
        thread.start()
    }

    return thread
}

/**
 * A stored null counts as missing, so block runs again on every call for as long as it returns
 * null.
 */
@InlineOnly
inline fun <T> ThreadLocal<T>.getOrSet(block: () -> T): T {
    val value = get()
    return when (value) {
        null -> {
            val answer = block()
            set(answer)
            answer
        }
        else -> value
    }
}
