/*
 * Triggers a guide on the owner when a written key-value pair names a particular tab. write passes
 * its two strings to one of four bodies by kind. Kinds 0 and 1 show the EcVideoGuideAssem guide
 * with its stored guideInfo, and kinds 2 and 3 post a tab-switch sub-page event on
 * EcSearchNoCartFeedVideoGuideAssem.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.feedreach.ecvideoguide.EcVideoGuideAssem
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.ui.EcSearchNoCartFeedVideoGuideAssem

class TabSwitchGuideListener(
    var owner: Any,
    // Selects which of the listener bodies below runs
    val kind: Int
) : KeyValueWriter {

    companion object {
        @JvmStatic
        fun triggerHomeTabGuide(self: TabSwitchGuideListener, s: String?, s1: String?) {
            // Only the first string is compared and the second is unused. A null first string
            // never matches, and nothing happens while canShowGuide is false.
            if ((self.owner as EcVideoGuideAssem).canShowGuide && s == "HOME") {
                val l0 = self.owner as EcVideoGuideAssem
                l0.showGuide(EntryAction.TAB_SWITCH, l0.guideInfo)
            }
        }

        @JvmStatic
        fun triggerForYouTabGuide(self: TabSwitchGuideListener, s: String?, s1: String?) {
            if ((self.owner as EcVideoGuideAssem).canShowGuide && s == "For You") {
                val l0 = self.owner as EcVideoGuideAssem
                l0.showGuide(EntryAction.TAB_SWITCH, l0.guideInfo)
            }
        }

        @JvmStatic
        fun triggerSearchHomeGuide(self: TabSwitchGuideListener, s: String?, s1: String?) {
            if ((self.owner as EcSearchNoCartFeedVideoGuideAssem).canShowGuide && s == "HOME") {
                (self.owner as EcSearchNoCartFeedVideoGuideAssem).postSubPageEvent(GuideAction.TAB_SWITCH)
            }
        }

        @JvmStatic
        fun triggerSearchForYouGuide(self: TabSwitchGuideListener, s: String?, s1: String?) {
            if ((self.owner as EcSearchNoCartFeedVideoGuideAssem).canShowGuide && s == "For You") {
                (self.owner as EcSearchNoCartFeedVideoGuideAssem).postSubPageEvent(GuideAction.TAB_SWITCH)
            }
        }
    }

    /**
     * Kinds 0 and 2 react to "HOME" and kinds 1 and 3 to "For You"; any other kind does nothing.
     */
    override fun write(s: String?, s1: String?) {
        when (kind) {
            0 -> triggerHomeTabGuide(this, s, s1)
            1 -> triggerForYouTabGuide(this, s, s1)
            2 -> triggerSearchHomeGuide(this, s, s1)
            3 -> triggerSearchForYouGuide(this, s, s1)
        }
    }
}
