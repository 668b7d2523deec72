package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Same captured map type as StringMapTypeToken, for Gson deserialization.
 */
public final class StringMapTypeToken2 extends TypeToken<Map<String, ? extends String>> {
}
