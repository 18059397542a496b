package unnamed

/**
 * What a result callback returns: nothing.
 */
typealias CallbackResult = Unit
