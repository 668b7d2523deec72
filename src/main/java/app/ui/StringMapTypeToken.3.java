package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Keeps the String key and value types of the map, which erasure would otherwise drop.
 */
public final class StringMapTypeToken extends TypeToken<Map<String, ? extends String>> {
}
