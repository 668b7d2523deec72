/*
 * Runs the menu's shared like history handler as a zero-argument function bound to a
 * VibeFeedMenuAssem. It opens the history page with values from the top-bar state, then reports
 * the click with the shared feed id looked up for the conversation. Unlike the introduction
 * action, it has no context check and takes the context from the root view.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.vibefeed.feed.topbar.assem.VibeFeedMenuAssem;

import kotlin.jvm.functions.Function0;

/**
 * Menu action that opens the shared like history page from the top button
 * and reports the "shared_like_history" menu click via [VibeInviteEventReporter].
 */
public final class SharedLikeHistoryClickAction extends FunctionReferenceBase implements Function0 {

    public SharedLikeHistoryClickAction(VibeFeedMenuAssem menuAssem) {
        super(0, menuAssem, VibeFeedMenuAssem.class,
                "onSharedLikeHistoryClicked", "onSharedLikeHistoryClicked()Z", 0);
    }

    @Override
    public Object invoke() {
        VibeFeedMenuAssem menuAssem = (VibeFeedMenuAssem) receiver;

        // The context comes from the root view, so the assem's root view must be non-null when
        // this runs.
        Context context = menuAssem.getRootView().getContext();
        TopBarHierarchyData vibeState1 = menuAssem.getVibeState();
        // The state is read again for every value and may be null; a null state or field becomes
        // an empty string.
        String routeConversationId = vibeState1 != null && vibeState1.conversationId != null
                ? vibeState1.conversationId : "";
        TopBarHierarchyData vibeState2 = menuAssem.getVibeState();
        String secUid = vibeState2 != null && vibeState2.secUid != null ? vibeState2.secUid : "";
        TopBarHierarchyData vibeState3 = menuAssem.getVibeState();
        // A missing entrance source defaults to shared_feed.
        String entranceFrom = vibeState3 != null && vibeState3.entranceFrom != null
                ? vibeState3.entranceFrom : "shared_feed";
        // The leading 0 and the two empty strings are passed as fixed values on every click.
        VibeFeedNavigator.openSharedLikeHistory(
                0,
                context,
                routeConversationId,
                secUid,
                "",
                "",
                "shared_feed_top_button",
                entranceFrom
        );

        TopBarHierarchyData vibeState4 = menuAssem.getVibeState();
        String conversationId = vibeState4 != null && vibeState4.conversationId != null
                ? vibeState4.conversationId : "";
        VibeFeedLocalStore localStore = VibeFeedStoreFactory.getLocalStore();
        TopBarHierarchyData vibeState5 = menuAssem.getVibeState();
        // The store is keyed by conversation id, and an empty string is used when none is known.
        String sharedFeedId = localStore.getSharedFeedId(
                vibeState5 != null && vibeState5.conversationId != null ? vibeState5.conversationId : ""
        );
        TopBarHierarchyData vibeState6 = menuAssem.getVibeState();
        // Without a scene, the report falls back to the private mutual feed scene.
        MutualFeedScene feedScene = vibeState6 != null && vibeState6.feedScene != null
                ? vibeState6.feedScene
                : MutualFeedScene.MUTUAL_FEED_SCENE_PRIVATE;
        VibeInviteEventReporter.reportPopupShow("shared_like_history", sharedFeedId, conversationId, feedScene);

        // TRUE is returned after both the navigation and the report.
        return Boolean.TRUE;
    }
}
