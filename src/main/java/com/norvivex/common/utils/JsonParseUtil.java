package com.norvivex.common.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class JsonParseUtil {
    private static final Gson GSON = new Gson();

    public static <T> T jsonToBeen(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * The answer's top-level "code"; 0 when the body is empty or holds no code.
     */
    public static int jsonToBeenGetCode(String json) {
        try {
            JsonElement code = JsonParser.parseString(json).getAsJsonObject().get("code");
            return code == null || code.isJsonNull() ? 0 : code.getAsInt();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * Parses a JSON text that was itself held in a string field of an answer.
     */
    public static <T> T jsonToBeenStr(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
