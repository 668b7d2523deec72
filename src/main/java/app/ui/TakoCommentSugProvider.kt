/*
 * Plugs the tako suggestion entry into the comment component system under type name "tako" and
 * view type 15. Both visibility checks apply the same chain in order. Landscape must be visible,
 * the aweme must be supported, and the tab must pass a gate whose test depends on PairedFlagGate.
 * After that, shouldPlayLandscape must be false and the aweme's sug word list must have a non-null
 * first entry. One check reads feed parameters from a CommentContextSource, and the other takes
 * them directly. createTakoView delegates view creation to TakoServiceDelegate and wires a click
 * callback to its click reporter.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.feed.model.Aweme

class TakoCommentSugProvider : CommentComponent {

    override fun getTypeName(): String = TYPE_NAME
    override fun getViewType(): Int = VIEW_TYPE

    /**
     * The position comes from TakoServiceDelegate.getMaxCount() and ignores the aweme argument.
     */
    override fun getFeedPosition(aweme: Aweme?): Int? = TakoServiceDelegate.getMaxCount()

    override fun onSourceBound(source: CommentContextSource?, aweme: Aweme?) {
        // Binding forwards this component, the aweme and the source to
        // CommentEventHelper.dispatch.
        CommentEventHelper.dispatch(this, aweme, source)
    }

    override fun canShowSugWords(
        source: CommentContextSource?,
        aweme: Aweme?
    ): Boolean {
        // A null aweme or source means no sug words.
        aweme ?: return false
        source ?: return false
        if (!TakoServiceDelegate.getLayoutInfo().isLandscapeVisible()) return false
        if (!TakoServiceDelegate.getLayoutInfo().isAwemeLandscapeSupported(aweme)) return false
        // With PairedFlagGate on, the FeedParam's eventType must be a landscape tab id; with it
        // off, isFeedParamsValid decides.
        val feedParam = source.commonModel.feedParam
        if (feedParam != null) {
            val pass = if (PairedFlagGate.isEnabled()) {
                TakoServiceDelegate.getLayoutInfo().isLandscapeTabId(feedParam.eventType)
            } else {
                TakoServiceDelegate.getLayoutInfo().isFeedParamsValid(feedParam)
            }
            if (!pass) return false
        }
        // This block runs only when feedParam is null, so exactly one of the two tab gates
        // applies. It then tests the commonModel eventType, against the home-or-search check when
        // the flag is off.
        if (source.commonModel.feedParam == null) {
            val pass = if (PairedFlagGate.isEnabled()) {
                TakoServiceDelegate.getLayoutInfo().isLandscapeTabId(source.commonModel.eventType)
            } else {
                TakoServiceDelegate.getLayoutInfo().isHomeOrSearchTab(source.commonModel.eventType)
            }
            if (!pass) return false
        }
        // A true result from shouldPlayLandscape blocks the sug words.
        if (TakoServiceDelegate.getLayoutInfo().shouldPlayLandscape(aweme, source.commonModel.eventType)) return false
        // An empty or missing sug word list, or a null first entry, gives false.
        return aweme.contentModel
            ?.standardBusinessModel?.tako
            ?.sugWordList?.firstOrNull() != null
    }

    /**
     * Uses the same chain as canShowSugWords but without a CommentContextSource. A null eventType
     * returns false even when feedParam is present, and the flag-dependent tab gate uses feedParam
     * when given, else eventType.
     */
    override fun canShowSugWordsForEvent(
        aweme: Aweme?,
        feedParam: FeedParam?,
        eventType: String?
    ): Boolean {
        aweme ?: return false
        eventType ?: return false
        if (!TakoServiceDelegate.getLayoutInfo().isLandscapeVisible()) return false
        if (!TakoServiceDelegate.getLayoutInfo().isAwemeLandscapeSupported(aweme)) return false
        if (feedParam != null) {
            val pass = if (PairedFlagGate.isEnabled()) {
                TakoServiceDelegate.getLayoutInfo().isLandscapeTabId(feedParam.eventType)
            } else {
                TakoServiceDelegate.getLayoutInfo().isFeedParamsValid(feedParam)
            }
            if (!pass) return false
        } else if (PairedFlagGate.isEnabled()) {
            if (!TakoServiceDelegate.getLayoutInfo().isLandscapeTabId(eventType)) return false
        } else {
            if (!TakoServiceDelegate.getLayoutInfo().isHomeOrSearchTab(eventType)) return false
        }
        if (TakoServiceDelegate.getLayoutInfo().shouldPlayLandscape(aweme, eventType)) return false
        return aweme.contentModel
            ?.standardBusinessModel?.tako
            ?.sugWordList?.firstOrNull() != null
    }

    override fun createTakoView(
        context: Context?,
        aweme: Aweme?,
        source: CommentContextSource?
    ): View? {
        // Without a context no view is made.
        context ?: return null
        // The tab name is resolved from the source's eventType. The click callback reports with
        // the source's FeedParam, which may be null.
        return TakoServiceDelegate.createView(
            context = context,
            aweme = aweme,
            resolvedTabName = SearchTabResolver.resolveTabName(source?.commonModel?.eventType),
            tabName = source?.commonModel?.tabName,
            searchId = source?.eventModel?.searchId
        ) { TakoServiceDelegate.getClickReporter().reportClick(aweme, feedParam = source?.commonModel?.feedParam) }
    }

    /**
     * The lifecycle hooks do nothing.
     */
    override fun onAttach() = Unit
    override fun onDetach() = Unit
    override fun onAwemeChanged(aweme: Aweme?) = Unit

    companion object {
        private const val TYPE_NAME = "tako"
        const val VIEW_TYPE = 15
    }
}
