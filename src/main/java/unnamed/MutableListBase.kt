package unnamed

import java.util.AbstractList

@SinceKotlin("1.1")
abstract class MutableListBase<E> : AbstractList<E>(), MutableList<E> {
    override val size: Int
        get() = computeSize()
    override abstract fun add(index: Int, element: E)

    override abstract fun set(index: Int, element: E): E

    override abstract fun removeAt(index: Int): E

    /**
     * Returns the number of elements; [size] delegates to it.
     */
    abstract fun computeSize(): Int
}
