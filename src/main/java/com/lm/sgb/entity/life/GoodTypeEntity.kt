package com.lm.sgb.entity.life

/**
 * @des  生活分类获取实体
 */
data class GoodTypeEntity(val type_name:String)
