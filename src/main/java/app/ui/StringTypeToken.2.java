package app.ui;

import com.google.gson.reflect.TypeToken;

/**
 * Subclassing keeps String as the generic argument, so Gson can read it at runtime.
 */
public final class StringTypeToken extends TypeToken<String> {
    public StringTypeToken() {
    }
}
