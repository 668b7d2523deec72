/*
 * Repository that fetches the RSS link, articles and link refresh through the shared RssApi
 * service and maps the responses to app models. A status code other than 0 means failure.
 */
package app.ui

import com.ss.android.ugc.aweme.models.RssArticle
import java.text.SimpleDateFormat
import java.util.Date

class RssRepoImpl : RssLinkRepo {

    override suspend fun fetchFeedLinkByUserId(): RssFeedLink? {
        val resp = RssServiceHolder.service.fetchRssUser()
        // A non-zero status yields null; success with no feeds still returns a link whose URL is
        // null.
        if (resp.statusCode != 0) return null
        return RssFeedLink(resp.rssFeed?.firstOrNull()?.rssUrl)
    }

    override suspend fun fetchRssArticles(
        rssUrl: String,
        limit: Int?,
        language: String
    ): List<RssArticle> {
        val resp = NetworkTimeoutCheckerExt.check {
            RssServiceHolder.service.fetchRssFeed(rssUrl, limit, language)
        }
        // Failure here throws RssApiException with the server message, unlike the null return in
        // fetchFeedLinkByUserId.
        if (resp.statusCode != 0) throw RssApiException(resp.msg)
        return resp.rssFeed?.entries?.map { entry ->
            val date = entry.date?.let {
                SimpleDateFormat("MM/dd/yyyy", LocaleUtils.current()).format(Date(it)) ?: ""
            } ?: ""
            // An unknown or missing status falls back to UNPUBLISHED.
            val status = ArticleStatus.values().firstOrNull { it.status == entry.status }
                ?: ArticleStatus.UNPUBLISHED

            RssArticle(
                entry.title.orEmpty(),
                entry.description.orEmpty(),
                entry.rssUrl.orEmpty(),
                entry.guid.orEmpty(),
                entry.imageUrl.firstOrNull()?.urlList ?: emptyList(),
                date,
                status,
                entry.linkUrl.orEmpty(),
                entry.itemIds.orEmpty(),
                entry.hasMaxImages ?: false
            )
        } ?: emptyList()
    }

    override suspend fun refreshRssLink(uidDefault: String): RssLink {
        val resp = NetworkTimeoutCheckerExt.check {
            RssServiceHolder.service.updateRss(uidDefault)
        }
        // The status is passed through unchecked, so callers must inspect it.
        return RssLink(uidDefault, resp.statusCode, resp.msg)
    }
}
