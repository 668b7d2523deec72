/*
 * Forwards a cloud result's score value to the related-search implementation, together with the
 * activity and video.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.pages.result.topsearch.rs.core.refactor.SearchCommentTopRelatedImpl

class SearchRelatedClickListener(
    private val activity: HostActivity,
    private val aweme: com.ss.android.ugc.aweme.feed.model.Aweme,
    private val relatedImpl: SearchCommentTopRelatedImpl
) : ResultCallback60 {

    /**
     * Type "byte_dt" reads key "1" and any other type reads "click"; a null result or a missing
     * key does nothing.
     */
    override fun onEvent(result: CloudResult?) {
        if (result?.type == "byte_dt") {
            result.values?.get("1")?.let {
                relatedImpl.onScoreResult(it, activity, aweme)
            }
        } else {
            result?.values?.get("click")?.let {
                relatedImpl.onScoreResult(it, activity, aweme)
            }
        }
    }
}
