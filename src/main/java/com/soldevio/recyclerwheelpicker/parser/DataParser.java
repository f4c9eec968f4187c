/*
 * Turns a raw JSON resource into trees of Data for the wheel picker. read loads the resource as
 * UTF-8 text, then the recursive parsers map each array element's id, data and items keys onto a
 * Data node and its children. parserData returns the whole tree, while parserSpecificData returns
 * only the part under nodes with matching text. Nested child lists, and the result of
 * parserSpecificData, pass through exchangeList, which drops the first entry whose text is 全部.
 */
package com.soldevio.recyclerwheelpicker.parser;

import android.content.Context;

import com.soldevio.recyclerwheelpicker.bean.Data;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sgb.lm.com.commonlib.tools.KLog;

public class DataParser {


    public static List<Data> parserSpecificData(Context context, int resId, String code, String childrenCode) {
        // Stays null when the JSON cannot be parsed, unlike parserData, which then yields an empty
        // list.
        List<Data> list = null;
        InputStream stream = context.getResources().openRawResource(resId);
        String json = read(stream, "utf-8");
        try {
            JSONArray array = new JSONArray(json);
            list = specificParse(array, code, childrenCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * The top-level list is returned without exchangeList, so a top entry named 全部 stays in it.
     */
    public static List<Data> parserData(Context context, int resId, boolean showAll) {
        InputStream stream = context.getResources().openRawResource(resId);
        String json = read(stream, "utf-8");
        return parse(json, showAll);
    }

    /**
     * 取出来 所处置的数据
     */
    private static List<Data> parse(String json, boolean showAll) {
        List<Data> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            list = parse(array, showAll);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    private static List<Data> specificParse(JSONArray beanArray, String code, String childrenCode) {
        List<Data> list = new ArrayList<>();
        if (beanArray == null) {
            return list;
        }

        for (int i = 0; i < beanArray.length(); i++) {
            JSONObject object = beanArray.optJSONObject(i);
            Data bean = new Data();
            bean.id = object.optInt("id");
            bean.data = object.optString("data");
            JSONArray array = object.optJSONArray("items");
            // Only the first top-level node whose text equals code is used; if none matches, the
            // result is an empty list.
            if (bean.data.equals(code)) {
                KLog.INSTANCE.e("---长度" + (array == null ? 0 : array.length()));
                KLog.INSTANCE.e("---长度" + array);
                // If code equals childrenCode, every child of the match is returned with its full
                // subtree; otherwise only the children of the child whose text is childrenCode.
                // Example: top node A has children B and C, and B holds x and y; codes A and B
                // give [x, y], while codes A and A give [B, C].
                return exchangeList(specificParse(array, childrenCode, code.equals(childrenCode)));
            }
        }

        return list;
    }

    /**
     * 取出来 所处置的数据
     */
    private static List<Data> specificParse(JSONArray beanArray, String code, boolean showAll) {
        List<Data> list = new ArrayList<>();
        if (beanArray == null) {
            return list;
        }
        for (int i = 0; i < beanArray.length(); i++) {
            JSONObject object = beanArray.optJSONObject(i);
            Data bean = new Data();
            bean.id = object.optInt("id");
            bean.data = object.optString("data");
            JSONArray array = object.optJSONArray("items");
            // With showAll every node and its subtree is kept; otherwise the loop only searches,
            // so no match gives an empty list.
            if (showAll) {
                bean.items = exchangeList(specificParse(array, code, true));
                list.add(bean);
            } else {
                if (bean.data.equals(code)) {
                    return exchangeList(specificParse(array, code, true));
                }
            }
        }

        return list;
    }

    /**
     * 取出来 所处置的数据
     */
    private static List<Data> parse(JSONArray beanArray, boolean showAll) {
        List<Data> list = new ArrayList<>();
        if (beanArray == null) {
            return list;
        }
        for (int i = 0; i < beanArray.length(); i++) {
            JSONObject object = beanArray.optJSONObject(i);
            Data bean = new Data();
            bean.id = object.optInt("id");
            // optInt gives 0 for a missing id, so only an explicit -1 is filtered out, along with
            // its whole subtree.
            if (showAll || bean.id != -1) {
                bean.data = object.optString("data");
                JSONArray array = object.optJSONArray("items");
                bean.items = exchangeList(parse(array, showAll));
                list.add(bean);
            }
        }
        return list;
    }

    public static String read(InputStream in, String charset) {
        // A missing stream or a failed read yields "[]", so the parsers see an empty array instead
        // of failing.
        if (null == in) {
            return "[]";
        }

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(in, charset));
            StringBuilder builder = new StringBuilder();
            String line;

            while ((line = reader.readLine()) != null) {
                builder.append(line + "\n");
            }

            in.close();

            return builder.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return "[]";
    }

    /**
     * Removes only the first element whose text is 全部 and returns the same list; elements must be
     * Data, since each one is cast.
     */
    public static <E> List<E> exchangeList(List<E> list) {
        for (int i = 0; i < list.size(); i++) {
            if (((Data) list.get(i)).data.equals("全部")) {
                list.remove(i);
                return list;
            }
        }
        return list;
    }
}
