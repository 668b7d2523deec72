/*
 * Carries what a search landing page is built from as one Serializable value of read-only
 * properties: title and text strings, optional span-click, show and dismiss callbacks, and
 * optional label, feedback, word and source models plus web-doc, Aweme and RefSource lists.
 */
package app.ui

import android.content.Context
import android.view.View

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.pages.result.common.reflist.search.model.RefSource
import com.ss.android.ugc.aweme.search.pages.result.pov.model.SourceFromEntities
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

import java.io.Serializable

/**
 * Every property has a default, so the no-argument form gives an empty title and text with
 * everything else null. As a data class, its equals, hashCode and copy cover all fifteen
 * properties, callbacks included.
 */
data class SearchViewAllLandingPageModel(
    val title: String = "",
    val text: String = "",
    val docId: String? = null,
    val onSpanClick: Callback4<Int?, CharSequence?, Map<String, Any?>?, Context?, Unit>? = null,
    val onLandingPageShow: ((View?, String?) -> Unit?)? = null,
    val onLandingPageDismiss: ((Int?) -> Unit?)? = null,
    val labelModel: LabelModel? = null,
    val interactionModel: FeedbackWrapper? = null,
    val rsModel: RsWordModel? = null,
    val webDocList: List<Any?>? = null,
    val awemeList: List<Aweme?>? = null,
    val refSourceList: List<RefSource?>? = null,
    val sourceFromEntities: SourceFromEntities? = null,
    val searchMixFeed: SearchMixFeed? = null,
    val multiSummaryIndex: Int? = null,
) : Serializable
