/*
 * RxJava consumer that turns a visit-record result back into JSON with GsonTool and logs it at
 * error level.
 */
package com.lm.sgb.ui.life.deatil

import com.framework.utils.GsonTool
import io.reactivex.functions.Consumer
import sgb.lm.com.commonlib.entity.BaseEntity
import sgb.lm.com.commonlib.tools.KLog

internal object DetailProvideActivityVisitRecordConsumer : Consumer<BaseEntity<String>> {
    override fun accept(t: BaseEntity<String>) {
        KLog.e("添加访问记录:" + GsonTool.toJsonStr(t))
    }
}
