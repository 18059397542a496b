@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.ExperimentalUnsignedTypes
import kotlin.SinceKotlin
import kotlin.WasExperimental
import kotlin.internal.InlineOnly

/**
 * Divides this unsigned long value by the other value, and returns the quotient.
 */
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@InlineOnly
public inline fun ULong.div(other: ULong): ULong {
    return ulongDivide(this, other)
}

/**
 * Divides this unsigned int value by the other value, and returns the quotient.
 */
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@InlineOnly
public inline fun UInt.div(other: UInt): UInt {
    return uintDivide(this, other)
}

/**
 * Calculates the remainder of dividing this value by the other value.
 */
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@InlineOnly
public inline fun ULong.rem(other: ULong): ULong {
    return ulongRemainder(this, other)
}

/**
 * Calculates the remainder of dividing this value by the other value.
 */
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@InlineOnly
public inline fun UInt.rem(other: UInt): UInt {
    return uintRemainder(this, other)
}
