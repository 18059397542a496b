/*
 * Gives RandomBase its own java.util.Random for each thread, created on that thread's first
 * access.
 */
package unnamed

import java.util.Random

class RandomImpl : RandomBase(){

    private val implStorage = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override val impl: Random
        get() = implStorage.get()
}
