/*
 * Wraps one shared Gson instance for serialising objects and for parsing JSON into a class or a
 * generic TypeToken type.
 */
package com.soltebex.txutils.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * json转换；空串和格式错误的json解析为null
 */
public class JsonUtils {
    /**
     * Gson instances hold no per-call state, so one instance serves every call.
     */
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        // The cast selects the private Type overload, not this method itself.
        return fromJson(json, (Type) clazz);
    }

    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        // A TypeToken carries full generic information, such as List<String>, which a Class object
        // cannot express.
        return fromJson(json, typeToken.getType());
    }

    private static <T> T fromJson(String json, Type type) {
        // Null or empty input returns null before Gson is reached.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }
}
