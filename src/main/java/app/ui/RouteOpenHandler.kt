/*
 * Handles banner callbacks. It opens a banner's route, restores PUBLIC privacy when the message is
 * deleted, and ignores read events.
 */
package app.ui

import android.content.Context
import com.bytedance.router.SmartRouter

class RouteOpenHandler : ChatMessageCallback2 {
    override fun onRouteOpen(
        context: Context?,
        banner: CommonBannerData,
        route: String?
    ) {
        // With a null context, the route is not opened.
        context?.let { ctx ->
            SmartRouter.buildRoute(ctx, route).open()
        }
    }

    override fun onMessageDeleted(banner: CommonBannerData) {
        // The level is read before dispatching, so resetToPublic receives the level that was in
        // effect before the change.
        val previousLevel = ShareManagerHolder.manager.statusManager.privacy
        ShareManagerHolder.manager.statusManager.dispatch(ChatPrivacyLevel.PUBLIC) {
            it.resetToPublic(previousLevel)
        }
    }

    override fun onMessageRead(banner: CommonBannerData) {
    }

}
