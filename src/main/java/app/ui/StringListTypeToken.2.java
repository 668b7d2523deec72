package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing keeps List<String> visible at runtime so Gson can deserialize the generic type.
 */
public class StringListTypeToken extends TypeToken<List<String>> {
}
