/*
 * Wraps one shared Gson instance to turn objects into JSON text and back, and to turn a JSON array
 * into a typed list.
 */
package com.norvivex.common.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static String gsonString(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T gsonToBean(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> List<T> jsonToList(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        // Each element is converted on its own with the Class, which gets round generic type
        // erasure. The text must be a JSON array, or getAsJsonArray throws IllegalStateException.
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(GSON.fromJson(element, clazz));
        }
        return list;
    }
}
