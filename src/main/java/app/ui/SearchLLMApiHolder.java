/*
 * Holds one SearchLLMApi.RealApi implementation. It is created through SearchLLMApi.retrofit when
 * the class is first initialized and is shared through the static api field.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.llm.core.api.SearchLLMApi;

public final class SearchLLMApiHolder {
    public static final SearchLLMApiHolder INSTANCE = new SearchLLMApiHolder();
    public static final SearchLLMApi.RealApi api;

    static {
        Object create = SearchLLMApi.retrofit.create(SearchLLMApi.RealApi.class);
        api = (SearchLLMApi.RealApi) create;
    }
}
