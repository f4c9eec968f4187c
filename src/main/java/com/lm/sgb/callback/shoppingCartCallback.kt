/*
 * Single-method interface, so a lambda taking the text can implement it.
 */
package com.lm.sgb.callback

fun interface shoppingCartCallback {
    fun TextContent(textcontent:String)
}
