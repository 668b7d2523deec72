/*
 * Captures HashMap<String, String> as a Gson type token, so the generic type survives erasure
 * during deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class StringMapTypeToken extends TypeToken<HashMap<String, String>> {
}
