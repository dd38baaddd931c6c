/*
 * Converts JSON and objects with one Gson instance. A private normalizer, toJsonElement, first
 * reduces any input to a JsonElement or null: a JsonElement passes through, a non-empty String is
 * parsed, and any other object, such as the maps and lists in BaseBody.data, is turned back into a
 * tree. Each public reader then maps that element to a bean, a list, or the inner data list of a
 * paged reply, returning null when there is nothing to read.
 */
package com.evrenia.rider.mode.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * json 与对象的转换。接口返回的 data 已被解析成 Map / List，保存的数据是 json 字符串，两种都可以传入
 */
public class MyGsonUtil {

    /**
     * One shared Gson instance is used for every conversion in this class.
     */
    private static Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * 转换为对象，为空时返回 null
     */
    public static <T> T getBeanByJson(Object data, Class<T> clazz) {
        JsonElement element = toJsonElement(data);
        return element == null ? null : gson.fromJson(element, clazz);
    }

    /**
     * 转换为集合，为空时返回 null
     */
    public static <T> List<T> getBeanListByJson(Object data, TypeToken<List<T>> typeToken) {
        JsonElement element = toJsonElement(data);
        // The TypeToken is what keeps the element type. Without it, Gson would build maps instead
        // of beans.
        return element == null ? null : gson.<List<T>>fromJson(element, typeToken.getType());
    }

    /**
     * 分页数据：列表在 data 字段中，为空时返回 null
     */
    public static <T> List<T> getBeanListByData(Object data, TypeToken<List<T>> typeToken) {
        JsonElement element = toJsonElement(data);
        // Returns null when the input is a top-level array or a primitive, because only an object
        // can hold a "data" key.
        if (element == null || !element.isJsonObject()) {
            return null;
        }
        // If "data" is missing, get returns null, so this returns null as well.
        return getBeanListByJson(element.getAsJsonObject().get("data"), typeToken);
    }

    private static JsonElement toJsonElement(Object data) {
        // && binds before ||, so this reads as: null, or a JsonNull element.
        if (data == null || data instanceof JsonElement && ((JsonElement) data).isJsonNull()) {
            return null;
        }
        if (data instanceof JsonElement) {
            return (JsonElement) data;
        }
        if (data instanceof String) {
            // Only null or "" short-circuits here. Any other text is parsed, including text that
            // is not an object.
            return TextUtils.isEmpty((String) data) ? null : new JsonParser().parse((String) data);
        }
        // A map from BaseBody.data becomes a JsonObject. For example {id=3.0} turns into
        // {"id":3.0}, which fills an int id with 3.
        return gson.toJsonTree(data);
    }
}
