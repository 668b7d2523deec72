/*
 * Holds one ad Aweme and its module key, and toString prints both.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class SingleAdFeed(
    val aweme: Aweme?,
    val moduleKey: String
) : SearchAdData() {
    override fun toString(): String = "SingleAd(aweme=$aweme, moduleKey=$moduleKey)"
}
