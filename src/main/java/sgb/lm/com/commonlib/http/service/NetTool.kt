/*
 * Builds OkHttp request bodies from parameter maps, either as url-encoded forms or as UTF-8 JSON
 * made with GsonTool, logging the parameters as it goes.
 */
package sgb.lm.com.commonlib.http.service

import com.framework.utils.GsonTool
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.RequestBody
import sgb.lm.com.commonlib.tools.KLog

object NetTool {

    fun getBody(params: HashMap<String, out String?>): RequestBody {
        val formBody = FormBody.Builder()
        for ((key, value) in params) {
            // Null values are dropped, so the key is left out of the form entirely rather than
            // sent empty.
            if (value != null) {
                formBody.add(key, value)
            }
        }
        return formBody.build()
    }

    fun getObjBody(params: HashMap<String, out Any?>): RequestBody {
        val formBody = FormBody.Builder()
        KLog.e("参数" + params)
        for ((key, value) in params) {
            if (value != null) {
                // Strings go in as they are; any other value is sent as its JSON text, so a nested
                // map becomes a JSON object string in that field.
                formBody.add(key, if (value is String) value else GsonTool.toJsonStr(value))
            }
        }
        KLog.e(GsonTool.toJsonStr(formBody.build()))
        return formBody.build()
    }

    fun getJsonBody(params: HashMap<String, Any>): RequestBody {
        val contentType = MediaType.parse("application/json;charset=UTF-8")
        val content = GsonTool.toJsonStr(params)
        KLog.e("---json的方式提交" + content)
        return RequestBody.create(contentType, content)
    }

    /**
     * Overload for any object; the whole value is serialized as the JSON body instead of a map.
     */
    fun getJsonBody(params: Any?): RequestBody {
        val contentType = MediaType.parse("application/json;charset=UTF-8")
        val content = GsonTool.toJsonStr(params)
        KLog.e("---json的方式提交" + content)
        return RequestBody.create(contentType, content)
    }

}
