/*
 * Immutable banner record with schedule, display, link and coupon fields. As a data class it gets
 * value equality, copy and toString from its constructor properties.
 */
package com.lm.sgb.entity

data class BannerEntity(
    val bannerId: String,
    val title: String,
    val coverImg: String,
    val startDate: String,
    val startTime: String,
    val endDate: String,
    val endTime: String,
    val sort: Int,
    val status: Int,
    val skipType: Int,
    val skipUrl: String,
    val content: String,
    val isSelectCoupon: Int,
    val couponId: String,
    val position: String,
    val createTime: String,
    val receiveStatus: Int,
    val isExchange: Int,//是否可兑换
    val firstTypeId: String,  //路由分类id
    val skipId: String, //跳转id
    val financeCode: String,
    val exchangeStore: Int//是否为兑换商品
) {

}
