/*
 * Declares a suspending request to the search landing page path, sending search id, doc id, page
 * unique id, card type and page type as query parameters.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.entitycard.api.EntityCardLandingPageResponse;

public interface SearchLandingPageApi {

    @ApiMarker
    @ApiPath("/aweme/v1/search/landing_page/")
    Object fetchLandingPage(@QueryParam("search_id") String searchId, @QueryParam("doc_id") long docId, @QueryParam("page_unique_id") String pageUniqueId, @QueryParam("card_type") int cardType, @QueryParam("page_type") int pageType, Continuation<? super EntityCardLandingPageResponse> continuation);
}
