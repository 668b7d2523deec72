/*
 * Captures the generic type List of Pair of String and List of SearchHistory as a Gson TypeToken
 * subclass, so the type survives erasure.
 */
package app.ui;

import android.util.Pair;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.search.model.SearchHistory;

import java.util.List;

public class SearchHistoryTypeToken
        extends TypeToken<List<Pair<String, List<SearchHistory>>>> {
}
