/*
 * Gson type token that captures a HashMap from string to detail tag style, for use in
 * deserialisation.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiDetailTagStyle;

import java.util.HashMap;

public final class TagStyleMapTypeToken extends TypeToken<HashMap<String, PoiDetailTagStyle>> {
}
