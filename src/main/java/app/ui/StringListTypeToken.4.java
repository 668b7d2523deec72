package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Keeps the List<? extends String> element type at runtime for Gson deserialization.
 */
public final class StringListTypeToken extends TypeToken<List<? extends String>> {
}
