package com.bytedance.keva;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stands for the maker's key-value store (keva): named repositories of typed values. Here a
 * repository lives in memory for the life of the process; a read of a missing key (or one stored
 * as another type) answers the caller's default.
 */
public class Keva {
    public static final int MODE_MULTI_PROCESS = 1;

    private static final Map<String, Keva> REPOS = new HashMap<>();

    private final String name;
    private final Map<String, Object> values = new HashMap<>();

    private Keva(String name) {
        this.name = name;
    }

    /** The repository name, made on first use. */
    public static synchronized Keva getRepo(String name) {
        return REPOS.computeIfAbsent(name, Keva::new);
    }

    /** The repository name; the mode (single or multi process) does not matter in memory. */
    public static Keva getRepo(String name, int mode) {
        return getRepo(name);
    }

    public static Keva getKeva(String name) {
        return getRepo(name);
    }

    public String name() {
        return name;
    }

    private synchronized <T> T read(String key, Class<T> type, T defaultValue) {
        Object value = values.get(key);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }

    private synchronized void write(String key, Object value) {
        values.put(key, value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return read(key, Boolean.class, defaultValue);
    }

    public void storeBoolean(String key, boolean value) {
        write(key, value);
    }

    public int getInt(String key, int defaultValue) {
        return read(key, Integer.class, defaultValue);
    }

    public void storeInt(String key, int value) {
        write(key, value);
    }

    public long getLong(String key, long defaultValue) {
        return read(key, Long.class, defaultValue);
    }

    public void storeLong(String key, long value) {
        write(key, value);
    }

    public float getFloat(String key, float defaultValue) {
        return read(key, Float.class, defaultValue);
    }

    public void storeFloat(String key, float value) {
        write(key, value);
    }

    public double getDouble(String key, double defaultValue) {
        return read(key, Double.class, defaultValue);
    }

    public void storeDouble(String key, double value) {
        write(key, value);
    }

    public String getString(String key, String defaultValue) {
        return read(key, String.class, defaultValue);
    }

    public void storeString(String key, String value) {
        write(key, value);
    }

    /** Reads from the disk copy only; in memory it is the same value. */
    public String getStringJustDisk(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public void storeStringJustDisk(String key, String value) {
        storeString(key, value);
    }

    @SuppressWarnings("unchecked")
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        Set<String> set = read(key, Set.class, null);
        return set != null ? new LinkedHashSet<>(set) : defaultValue;
    }

    public void storeStringSet(String key, Set<String> value) {
        write(key, value == null ? null : new LinkedHashSet<>(value));
    }

    public String[] getStringArray(String key, String[] defaultValue) {
        String[] array = read(key, String[].class, null);
        return array != null ? array.clone() : defaultValue;
    }

    public void storeStringArray(String key, String[] value) {
        write(key, value == null ? null : value.clone());
    }

    public synchronized boolean contains(String key) {
        return values.containsKey(key);
    }

    public synchronized void erase(String key) {
        values.remove(key);
    }

    public synchronized void clear() {
        values.clear();
    }

    public synchronized Map<String, ?> getAll() {
        return new HashMap<>(values);
    }

    public synchronized Set<String> getAllKey() {
        return new LinkedHashSet<>(values.keySet());
    }

    public byte[] getBytes(String key, byte[] defaultValue) {
        byte[] bytes = read(key, byte[].class, null);
        return bytes != null ? bytes.clone() : defaultValue;
    }

    public void storeBytes(String key, byte[] value) {
        write(key, value == null ? null : value.clone());
    }
}
