/*
 * Gson type token for SearchImageWikiRawData, usable wherever a Type object is needed.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.search.performance.core.model.SearchImageWikiRawData;

public final class SearchImageWikiRawTypeToken extends TypeToken<SearchImageWikiRawData> {
}
