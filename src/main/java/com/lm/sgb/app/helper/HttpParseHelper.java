/*
 * Parses a JSON response by taking its "data" object and mapping it to the requested class with
 * Gson, behind a lazily created singleton.
 */
package com.lm.sgb.app.helper;

import com.framework.utils.StringUtil;
import com.google.gson.Gson;

import org.json.JSONObject;

public class HttpParseHelper {
    private static HttpParseHelper sHttpParseHelper;

    public static synchronized HttpParseHelper getInstance() {
        if (sHttpParseHelper == null) {
            sHttpParseHelper = new HttpParseHelper();
        }
        return sHttpParseHelper;
    }

    public <T> T parserResponse(String response, Class<T> calzz) {
        // Empty input returns null without parsing.
        if (StringUtil.isEmpty(response)) return null;
        try {
            JSONObject jsonObject = new JSONObject(response);
            // If "data" is absent or not an object, jsonData is null, the toString call throws,
            // the catch prints it, and the method returns null.
            JSONObject jsonData = jsonObject.optJSONObject("data");

            return new Gson().fromJson(jsonData.toString(), calzz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
