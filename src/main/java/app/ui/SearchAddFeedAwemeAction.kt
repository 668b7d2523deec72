/*
 * Declares an action item that carries intermediate-page aweme info for adding to the feed.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.middlepage.core.repo.signal.SearchIntermediateAwemeInfo

data class SearchAddFeedAwemeAction(val awemeInfo: SearchIntermediateAwemeInfo) : ActionItem
