/*
 * Keeps the given shoppingCartCallback in a private property and declares nothing else.
 */
package com.lm.sgb.callback

class ShoppingCartManagement(private val shoppingcartcallback: shoppingCartCallback) {

}
