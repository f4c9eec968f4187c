/*
 * Callback that reports a chosen item as a type name and a value name.
 */
package com.lm.sgb.callback

interface SelectTypeCallback {

    fun selectItem(typeName: String, valueName: String)
}
