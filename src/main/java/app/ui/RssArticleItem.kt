/*
 * Wraps an RssArticle as a diff item whose item and content checks both use data-class equality,
 * with no change payload.
 */
package app.ui

import com.ss.android.ugc.aweme.models.RssArticle

data class RssArticleItem(val rssArticle: RssArticle) : DiffItem {
    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun areItemTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }
}
