/*
 * A UtilityBase subclass whose private constructor blocks creating instances from outside.
 */
package unnamed

public class UtilityHolder private constructor() : UtilityBase()
