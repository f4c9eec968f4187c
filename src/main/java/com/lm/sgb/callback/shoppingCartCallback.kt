package com.lm.sgb.callback

interface shoppingCartCallback {
    fun TextContent(textcontent:String)
}
