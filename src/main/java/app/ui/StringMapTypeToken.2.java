/*
 * A Gson type token that captures HashMap<String, String> for deserializing string-to-string maps.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class StringMapTypeToken extends TypeToken<HashMap<String, String>> {
}
