/*
 * Wraps an Int index in IndexedBase and declares reset and commit codes.
 */
package unnamed

class BufferPosition(index: Int): IndexedBase<Int>(index) {

    companion object {
        const val CODE_RESET = 1001

        const val CODE_COMMIT = 1002
    }
}
