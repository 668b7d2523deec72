/*
 * Gson type token for a list of setting regions, captured with a wildcard element type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.offline.region.model.SettingRegion;

import java.util.List;

public final class SettingRegionListToken extends TypeToken<List<? extends SettingRegion>> {
}
