package unnamed

/**
 * The Application's start-up work for one kind of process.
 */
interface ProcessHelper {
    fun onApplicationCreate()
}
