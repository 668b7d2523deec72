package com.bytedance.ies.nle.editor_jni;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands for the maker's editor model library (NLE): a node of the edit model, with an id, a
 * UUID and string extras (kept with the model) and transient extras (kept while it runs).
 */
public class NLENode {
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final long id = NEXT_ID.getAndIncrement();
    protected String uuid = UUID.randomUUID().toString();
    protected final Map<String, String> extras = new HashMap<>();
    protected final Map<String, String> transientExtras = new HashMap<>();

    public long getId() {
        return id;
    }

    public String getUUID() {
        return uuid;
    }

    /** The extra under key, or null. */
    public String getExtra(String key) {
        return extras.get(key);
    }

    public void setExtra(String key, String value) {
        extras.put(key, value);
    }

    public boolean hasExtra(String key) {
        return extras.containsKey(key);
    }

    public void removeExtraWithKey(String key) {
        extras.remove(key);
    }

    /** The extra under key, or fallback where there is none. */
    public String getSafeStringExtra(String key, String fallback) {
        String value = extras.get(key);
        return value != null ? value : fallback;
    }

    public void setTransientExtra(String key, String value) {
        transientExtras.put(key, value);
    }

    public void removeTransientExtraWithKey(String key) {
        transientExtras.remove(key);
    }
}
