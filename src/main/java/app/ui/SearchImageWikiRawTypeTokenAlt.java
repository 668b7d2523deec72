/*
 * A second, identical Gson type token for SearchImageWikiRawData.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.search.performance.core.model.SearchImageWikiRawData;

public final class SearchImageWikiRawTypeTokenAlt extends TypeToken<SearchImageWikiRawData> {
}
