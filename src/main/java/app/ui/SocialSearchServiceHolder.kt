/*
 * Gets the social search service from ImageCheckerContext on first access and returns that same
 * instance every time after that.
 */
package app.ui

import com.ss.android.ugc.aweme.socialsharesearch.api.ISocialSearchService

object SocialSearchServiceHolder {
    private val searchService: ISocialSearchService by lazy {
        ImageCheckerContext.getSocialSearchService()
    }

    @JvmStatic
    fun getSearchService(): ISocialSearchService {
        return searchService
    }
}
