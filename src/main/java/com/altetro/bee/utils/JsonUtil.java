/*
 * Reads top-level fields from response JSON with one shared Gson. Every public method goes through
 * parseObject, which yields null for null text, unparsable text or a top-level array or value, and
 * then picks the key. None of them throws on bad input; they return null, an empty string or false
 * instead and log the parse error.
 */
package com.altetro.bee.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 接口返回的 JSON 解析
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    /**
     * 顶层字段的文本值：字符串/数字/布尔取其文本，对象/数组取其 JSON 文本，
     * 字段缺失或为 null 时为 ""，内容不是 JSON 对象时为 null
     */
    public static String getJsonCodeFromString(String json, String key) {
        JsonObject object = parseObject(json);
        if (object == null) {
            return null;
        }
        JsonElement element = object.get(key);
        if (element == null || element.isJsonNull()) {
            return "";
        }
        // Example: {"code":200} gives "200", {"ok":true} gives "true", and {"data":{"a":1}} gives
        // the compact text {"a":1}.
        if (element.isJsonPrimitive()) {
            return element.getAsString();
        }
        return element.toString();
    }

    /**
     * 顶层字段的布尔值(true 或 "true" 为 true)，其余情况为 false
     */
    public static boolean getJsonBoolean(String json, String key) {
        JsonElement element = getElement(json, key);
        // Accepts true, "true" or "TRUE"; 1, "yes", an object or a missing key all give false.
        return element != null && element.isJsonPrimitive() && "true".equalsIgnoreCase(element.getAsString());
    }

    /**
     * 顶层字段 key 的对象转为 cls，字段缺失、为 null 或解析失败时为 null
     */
    public static <T> T getJsonObject(String json, Class<T> cls, String key) {
        JsonElement element = getElement(json, key);
        if (element == null || element.isJsonNull()) {
            return null;
        }
        try {
            // A primitive or an array where an object is expected makes Gson throw; the exception
            // is caught and turned into null.
            return GSON.fromJson(element, cls);
        } catch (Exception e) {
            LogUtil.e("getJsonObject:" + e);
            return null;
        }
    }

    /**
     * 顶层字段 key 的数组逐项转为 cls，字段缺失、不是数组或解析失败时为 null
     */
    public static <T> List<T> getJsonList(String json, Class<T> cls, String key) {
        JsonElement element = getElement(json, key);
        if (element == null || !element.isJsonArray()) {
            return null;
        }
        try {
            JsonArray array = element.getAsJsonArray();
            List<T> list = new ArrayList<>();
            // If any single item fails to convert, the whole list is discarded and null is
            // returned; an empty array gives an empty list.
            for (JsonElement item : array) {
                list.add(GSON.fromJson(item, cls));
            }
            return list;
        } catch (Exception e) {
            LogUtil.e("getJsonList:" + e);
            return null;
        }
    }

    /**
     * 顶层字段 key 的值，内容不是 JSON 对象或字段缺失时为 null
     */
    private static JsonElement getElement(String json, String key) {
        JsonObject object = parseObject(json);
        return object == null ? null : object.get(key);
    }

    private static JsonObject parseObject(String json) {
        if (json == null) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(json);
            if (element.isJsonObject()) {
                return element.getAsJsonObject();
            }
        } catch (Exception e) {
            LogUtil.e("parse json:" + e);
        }
        return null;
    }
}
