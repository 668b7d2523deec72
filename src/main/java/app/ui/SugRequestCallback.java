/*
 * Declares callbacks for a suggestion request: a response with its query and request time, a
 * timeout, or an error message.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.sug.repo.EcSearchSugResponse;

public interface SugRequestCallback {
    void onSugResponse(EcSearchSugResponse response, boolean isRefresh, String query, long requestTime);

    void onSugTimeout(long requestTime);

    void onSugError(String error);
}
