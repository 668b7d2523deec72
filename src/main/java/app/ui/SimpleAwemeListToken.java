/*
 * Gson type token for a list of simplified aweme entries, captured with a wildcard element type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.creative.model.forward.SimpleAweme;

import java.util.List;

public final class SimpleAwemeListToken extends TypeToken<List<? extends SimpleAweme>> {
}
