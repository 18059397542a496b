/*
 * Holds launch settings, but only request is kept as a property.
 */
package app.lifecycle

import android.app.Activity

import unnamed.LaunchRequest

/**
 * id, singleTop and activityClass are plain constructor parameters and are not stored.
 */
class LaunchOptions(
    id: Int? = null,
    singleTop: Boolean = false,
    activityClass: Class<out Activity>? = null,
    @JvmField var request: LaunchRequest? = null
)
