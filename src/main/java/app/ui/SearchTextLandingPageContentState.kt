/*
 * Immutable view state for the text landing page's content, with defaults so an empty instance can
 * exist before any data arrives.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.common.reflist.search.model.RefSource

/**
 * Defaults are empty text, null models, an UN_DEFINE UI status, and OneShot wrappers holding null.
 */
data class SearchTextLandingPageContentState(
  val text: String = "",
  val labelModel: LabelModel? = null,
  val interactionModel: FeedbackWrapper? = null,
  val rsModel: OneShot<RsWordModel?> = OneShot(null),
  val networkStatus: SearchNetworkStatusData? = null,
  val uiStatus: CardListener = CardListener.UN_DEFINE,
  val webDocList: OneShot<List<Any>?> = OneShot(null),
  val refSourceList: OneShot<List<RefSource>?> = OneShot(null),
) : ViewState
