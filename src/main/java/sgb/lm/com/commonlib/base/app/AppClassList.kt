/*
 * Keeps a reassignable companion-object array of two fully qualified class names.
 */
package sgb.lm.com.commonlib.base.app

class AppClassList {
    companion object {
        var appClazz: Array<String> = arrayOf(
                "sgb.lm.com.commonlib.base.app.BaseApp",
                "com.tencent.qcloud.tim.demo.DemoApplication"
        )
    }
}
