/*
 * Captures the generic type HashMap<String, String> so Gson can deserialize into it despite type
 * erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class StringMapTypeToken extends TypeToken<HashMap<String, String>> {
    public StringMapTypeToken() {
    }
}
