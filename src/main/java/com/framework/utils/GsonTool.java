/*
 * Wraps Gson and org.json for the app's response strings: one method splits a response into a
 * BaseEntity with resultCode, message, data and time, others turn JSON text into an object, a list
 * or a map, and one writes an object back to JSON. The object and list parsers log failures and
 * return null instead of throwing; the map helpers do not catch. Reading resultCode 1000 also
 * triggers a popup through CommonTool, limited by a timestamp kept in MyApplication.
 */
package com.framework.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lm.sgb.app.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import sgb.lm.com.commonlib.entity.BaseEntity;
import sgb.lm.com.commonlib.tools.KLog;

public class GsonTool {
    /**
     * The text is parsed into a JSONObject and printed again before Gson reads it, so input that
     * is not a JSON object, such as an array, fails here and yields null.
     */
    public static <T> T parserResponse(String mResult, Class<T> clazz) {
        if (StringUtil.isEmpty(mResult)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(mResult);
            Gson gson = new Gson();
            return gson.fromJson(json.toString(), clazz);
        } catch (Exception e) {
            KLog.INSTANCE.e("-----解析异常" + e.getMessage());
        }
        return null;
    }

    /**
     * Never returns null: fields missing from the JSON, or all of them when parsing fails, keep
     * BaseEntity's defaults.
     */
    public static BaseEntity getResult(String json) {
        BaseEntity baseEntity = new BaseEntity();
        try {
            JSONObject localJSONObject = new JSONObject(json);
            if (localJSONObject.has("resultCode")) {
                baseEntity.resultCode = localJSONObject.optInt("resultCode");
                KLog.INSTANCE.e("-----baseEntity.resultCode=" + baseEntity.resultCode);
                KLog.INSTANCE.e("-----result=" + json);
                // A stored time of -1 means the popup was never shown; otherwise it shows again
                // only after 10,000 ms. With the last popup at 50,000, a 1000 code at 59,999 is
                // skipped, and one at 60,000 shows it and stores 60,000.
                if (baseEntity.resultCode == 1000) {
                    if (MyApplication.getCktime() == -1L || System.currentTimeMillis() >= MyApplication.getCktime()
                            + 10 * 1000) {
                        MyApplication.setCktime(System.currentTimeMillis());
                        CommonTool.INSTANCE.toPopupPackage(MyApplication.getActivity());
                    }
                }
            }

            if (localJSONObject.has("message")) {
                baseEntity.message = localJSONObject.optString("message");
            }
            if (localJSONObject.has("data")) {
                // optString returns a nested object or array as its JSON text, so data can be
                // passed on to getObjectByJson or getListByJson.
                baseEntity.data = localJSONObject.optString("data");
            }

            if (localJSONObject.has("time")) {
                baseEntity.time = localJSONObject.optString("time");
            }
        } catch (Exception e) {
            KLog.INSTANCE.e("GETDATA--解析错误:========\n" + e.getMessage());
        }
        return baseEntity;
    }

    /**
     * 解析对象
     *
     * @param json 数据data block
     * @param cls  目标对象
     * @param <T>  泛型
     * @return 返回对象
     */
    @SuppressWarnings("unchecked")
    public static <T> T getObjectByJson(String json, Class<T> cls) {
        // Empty or null input returns null, as does any Gson failure, which is logged.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Object newEntity = null;
        try {
            GsonBuilder gsonBuilder = new GsonBuilder().disableHtmlEscaping();
            Gson gson = gsonBuilder.create();
            newEntity = gson.fromJson(json, cls);
        } catch (Exception e) {
            KLog.INSTANCE.e("----解析对象错误:=" + e.getMessage());
        }
        return (T) newEntity;
    }

    /**
     * 解析集合
     *
     * @param json 数据data block
     * @param cls  目标对象
     * @param <T>  泛型
     * @return 返回集合，解析失败时为null
     */
    public static <T> ArrayList<T> getListByJson(String json, Class<T> cls) {
        // Each element is turned back into a string and parsed on its own; elements that parse to
        // null are skipped, so the list can be shorter than the array. Text that is not an array
        // returns null, not an empty list.
        ArrayList<T> entity_s = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                String obj_json = jsonArray.getString(i);
                Object newEntity = getObjectByJson(obj_json, cls);
                if (null != newEntity) {
                    entity_s.add((T) newEntity);
                }
            }
        } catch (Exception e) {
            KLog.INSTANCE.e("GETDATA--解析集合错误:========\n" + e.getMessage());
            entity_s = null;
        }
        return entity_s;
    }

    /**
     * A null object becomes the text null.
     */
    public static String toJsonStr(Object object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    /**
     * Gson maps JSON numbers to Double for Object values, so 3 comes back as 3.0; invalid JSON
     * throws rather than returning null.
     */
    public static HashMap getFromMap(String cartCheckProdMap) {
        GsonBuilder gsonBuilder = new GsonBuilder().disableHtmlEscaping();
        Gson gson = gsonBuilder.create();
        HashMap map = gson.fromJson(cartCheckProdMap, new TypeToken<HashMap<String, Object>>() {
        }.getType());
        return map;
    }

    /**
     * Parses through the raw HashMap class with the same Double numbers; the result is typed
     * HashMap<String, Object> without a check.
     */
    public static HashMap<String, Object> getMap(String cartCheckProdMap) {
        Gson gson = new Gson();
        return gson.fromJson(cartCheckProdMap, HashMap.class);
    }
}
