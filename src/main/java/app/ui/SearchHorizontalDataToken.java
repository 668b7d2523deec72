/*
 * Gson type token for parsing JSON into SearchHorizontalData.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.search.lynx.xsearch.horizontallist.core.model.SearchHorizontalData;

public final class SearchHorizontalDataToken extends TypeToken<SearchHorizontalData> {
}
