package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing keeps List<? extends String> at runtime, which erasure would otherwise drop.
 */
public final class StringListTypeToken extends TypeToken<List<? extends String>> {
    public StringListTypeToken() {
    }
}
