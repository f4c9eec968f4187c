package com.framework.utils

/**
 * A shared on-screen position [x, y]; the home lists read its y while they scroll.
 */
object Utils {
    @JvmField
    val location = IntArray(2)
}
