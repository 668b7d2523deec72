/*
 * Suggestion lookup taking two strings and answered through a Continuation; DEFAULT points at an
 * empty holder.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.sug.core.model.SearchSugResponse;

public interface SearchSugApi2 {
    Object searchSug(String str, String str2, Continuation<? super SearchSugResponse> continuation);

    SearchSugApiHolder DEFAULT = SearchSugApiHolder.INSTANCE;
}
