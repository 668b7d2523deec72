package com.bytedance.mt.protector.impl;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

/** Stands for the maker's crash protector for Gson calls: here each is Gson's own call. */
public final class GsonProtectorUtils {
    private GsonProtectorUtils() {
    }

    public static String toJson(Gson gson, Object src) {
        return gson.toJson(src);
    }

    public static String toJson(Gson gson, Object src, Type type) {
        return gson.toJson(src, type);
    }

    public static <T> T fromJson(Gson gson, String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public static <T> T fromJson(Gson gson, String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static <T> T fromJson(Gson gson, JsonElement json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public static <T> T fromJson(Gson gson, JsonElement json, Type type) {
        return gson.fromJson(json, type);
    }

    public static JsonElement toJsonTree(Gson gson, Object src) {
        return gson.toJsonTree(src);
    }

    public static JsonElement parse(JsonParser parser, String json) {
        return JsonParser.parseString(json);
    }
}
