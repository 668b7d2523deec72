/*
 * Subclasses Gson's TypeToken to capture the FeelGoodConfig type for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.config.SearchSecurityControlConfig;

public final class SearchFeelGoodConfigType extends TypeToken<SearchSecurityControlConfig.FeelGoodConfig> {
}
