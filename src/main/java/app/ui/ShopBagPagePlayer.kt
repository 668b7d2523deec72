/*
 * Tracks whether the page is bound to a container, which tab is selected and whether a refresh is
 * under way, and uses these flags to start or stop video playback. bindContainer marks the page
 * ready once, adds a listener to the body list and resumes with "start". setSchema resumes
 * playback only when the page is ready and tab 0 is selected. Leaving tab 0 detaches and mutes the
 * player, while returning to it refreshes and resumes, unless the live-poster config is on and a
 * refresh is pending. A "refreshStart" state sets refreshPending, and only "refreshEnd", "start"
 * or "scrollAfterRefresh" clear it.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mixmall.container.ECMMKContainerController
import kotlin.jvm.internal.AwS591S0100000_29

class ShopBagPagePlayer : AbstractPlayStrategy(), MixContainerView, MixComponent {

    @Volatile
    var pageReady = false

    @Volatile
    var tabIndex = 0

    @Volatile
    var refreshPending = false

    var deferredResume = false

    var autoPlay = false

    @Volatile
    var firstResume = true

    override fun setSchema(state: String) {
        StringBuilderUtils.log(
            StringBuilderUtils.newStringBuilder()
                .append("resumePlay by ").append(state)
                .append(", pageReady:").append(pageReady)
                .append(", tabIndex:").append(tabIndex)
        )
        DsaLogger.logState()

        if (state == "refreshEnd" || state == "start" || state == "scrollAfterRefresh") {
            refreshPending = false
        }

        if (pageReady) {
            attached = true
            if (tabIndex == 0) {
                firstResume = true
                triggerPlay(true, false)
            }
        }
    }

    override fun bindContainer(controller: ECMMKContainerController) {
        // Binding happens only once, so a second controller is ignored and its list gets no
        // listener.
        if (pageReady) {
            return
        }
        DsaLogger.logState()
        pageReady = true

        controller.config.containerView.bodyList.addListener(AwS591S0100000_29(this, 200))
        setSchema("start")
    }

    override fun setTabIndex(index: Int) {
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("onTabSelected: ").append(index))
        DsaLogger.logState()
        tabIndex = index

        if (index != 0) {
            updateTabState("onTabSelected", true)
        } else {
            if (ConfigLoader.isLivePosterEnabled() && refreshPending) {
                DsaLogger.logState()
            } else {
                onRefresh()
                setSchema("onTabSelected")
            }
        }
    }

    override fun updateTabState(state: String, shouldMute: Boolean) {
        if ("refreshStart" == state) {
            refreshPending = true
        }
        attached = false
        if (shouldMute) {
            iVideoPlayer?.setMuted(true)
            if (ConfigLoader.isLivePosterEnabled()) {
                iVideoPlayer = null
            }
        }
    }
}
