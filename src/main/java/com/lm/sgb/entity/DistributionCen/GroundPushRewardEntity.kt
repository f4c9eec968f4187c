/*
 * Mutable holder for one reward record, with each of its four text fields starting as an empty
 * string.
 */
package com.lm.sgb.entity.DistributionCen

class GroundPushRewardEntity {
    var commission: String = ""
    var title: String = ""
    var dateTimeStr: String = ""
    var type: String = ""
}
