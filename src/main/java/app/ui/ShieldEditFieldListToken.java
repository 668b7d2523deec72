/*
 * Gson type token for reading a JSON array as a List of ShieldEditFieldInfo entries.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.profile.model.ShieldEditFieldInfo;

import java.util.List;

public class ShieldEditFieldListToken extends TypeToken<List<ShieldEditFieldInfo>> {
}
