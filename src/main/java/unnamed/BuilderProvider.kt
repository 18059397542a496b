package unnamed

/**
 * A callback without arguments that returns a value (e.g. Unit for "back pressed", "timer tick").
 */
typealias BuilderProvider<T> = () -> T
