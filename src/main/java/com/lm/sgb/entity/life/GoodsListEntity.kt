package com.lm.sgb.entity.life

/**
 * @des  商品列表实体
 */
data class GoodsListEntity(val type:String,val good_name:String,
                           val good_price:String,val good_num:String,
                           val good_id:Int)
