package unnamed

/**
 * A callback that takes one value (e.g. whether a switch is on) and returns a result.
 */
typealias BooleanCallback<T, R> = (T) -> R
