package com.bytedance.hybrid.spark;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stands for the maker's hybrid container kit (spark) context (a stub: the kit is not served): what
 * one web or Lynx container is opened with: its schema (URL), the query parameters added to it, the
 * services that its pages may ask for by type, and the id of the container.
 */
public class SparkContext {
    /** The id of the container that this context opens; unique for each context. */
    public final String containerId = UUID.randomUUID().toString();

    private String schema;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<Class<?>, Object> services = new LinkedHashMap<>();

    public String getContainerId() {
        return containerId;
    }

    public String getSchema() {
        return schema;
    }

    public SparkContext setSchema(String schema) {
        this.schema = schema;
        return this;
    }

    public String getUrl() {
        return schema;
    }

    public SparkContext setUrl(String url) {
        return setSchema(url);
    }

    /** Adds a query parameter to the container's URL; null values are left out. */
    public SparkContext putParam(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return this;
    }

    public SparkContext appendParam(String key, String value) {
        return putParam(key, value);
    }

    public SparkContext addQueryParam(String key, String value) {
        return putParam(key, value);
    }

    public SparkContext putStringParam(String key, String value) {
        return putParam(key, value);
    }

    public SparkContext putIntParam(String key, int value) {
        return putParam(key, String.valueOf(value));
    }

    public Map<String, String> getParams() {
        return params;
    }

    /** Makes service the one that the container's pages get for type. */
    public <T> SparkContext registerService(Class<T> type, T service) {
        services.put(type, service);
        return this;
    }

    /** The service registered for type, or null. */
    public <T> T getService(Class<T> type) {
        return type.cast(services.get(type));
    }
}
