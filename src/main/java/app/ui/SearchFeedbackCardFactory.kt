/*
 * Factory that matches only the "SearchSingleFeedback" type and builds a FeedbackComponent host
 * for it. It reports no assem type and has nothing to free on release.
 */
package app.ui

import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext

public class SearchFeedbackCardFactory : NimbleViewFactory {
    override fun matchesType(type: String): Boolean {
        return "SearchSingleFeedback".equals(type)
    }

    override fun createTemplateHost(context: NimbleTemplateContext): NimbleTemplateHost {
        return FeedbackComponent(context)
    }

    override fun assemType(): AssemType? {
        return null
    }

    override fun release() {
    }
}
