package unnamed

/**
 * Description : 协程配置
 *
 */
object CoroutineConfig {
    /**
     * 限制协程线程数
     */
    const val PARALLELISM_KEY = "kotlinx.coroutines.io.parallelism"
}
