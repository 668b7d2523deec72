/*
 * Load-state listener for the suggested-relation fragment that acts only on relation events and
 * ignores scroll and state events. When a recommended user ends up followed, mutually followed or
 * follow-requested, it shows a follow-finish prompt, provided the fragment still has a context. If
 * either auth experiment is enabled it configures and shows the unified auth guide popup.
 * Otherwise it asks the push permission service for permission, with a callback that carries the
 * context, fragment and user.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.unifiedauthapi.experiment.ChannelAuthEdmAndSmsGuideV3;
import com.ss.android.ugc.aweme.unifiedauthapi.experiment.ChannelsAuthRefactorExp;
import com.ss.android.ugc.aweme.unifiedauthapi.model.PopupInstanceConfig;
import com.ss.android.ugc.aweme.unifiedauthapi.model.UnifiedAuthPopupConfig;
import com.ss.android.ugc.aweme.unifiedauthapi.push.IUniAuthGuidePopupApi;
import com.ss.android.ugc.awemepushapi.IPushPermissionApi;
import com.ss.android.ugc.profile.business.ur.following.ui.SuggestRelationFragment;

import java.util.List;

public final class SuggestFollowEventHandler implements LoadStateListener {
    public final SuggestRelationFragment fragment;

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i) {
    }

    @Override
    public final void onStateEvent(LoadResult loadResult) {
    }

    public SuggestFollowEventHandler(SuggestRelationFragment suggestRelationFragment) {
        this.fragment = suggestRelationFragment;
    }

    @Override
    public final void onRelationEvent(RecyclerEvent<?> recyclerEvent) {
        // Other event types are ignored. For relation events the payload must be a RecUser, or the
        // cast fails.
        if (recyclerEvent instanceof RelationEvent) {
            RecUser recUser = (RecUser) recyclerEvent.data;
            // Any other follow status, such as an unfollow, falls through with no action, so only
            // a completed or requested follow prompts.
            if (recUser.getFollowStatus() == FollowStatus.FOLLOWED.getValue() || recUser.getFollowStatus() == FollowStatus.FOLLOW_MUTUAL.getValue() || recUser.getFollowStatus() == FollowStatus.FOLLOW_REQUESTED.getValue()) {
                Context context = this.fragment.getContext();
                // A detached fragment has a null context, which skips both prompts.
                if (context != null) {
                    SuggestRelationFragment suggestRelationFragment = this.fragment;
                    if (ChannelsAuthRefactorExp.INSTANCE.enabled() || ChannelAuthEdmAndSmsGuideV3.INSTANCE.enabled()) {
                        // Starts from the shared follow_finish popup config, then overrides the
                        // scene, sub-scene, entry point, avatar and system page for this list.
                        UnifiedAuthPopupConfig popupConfig = ((IUniAuthGuidePopupApi) ServiceManager.get().getService(IUniAuthGuidePopupApi.class)).getPopupConfig("follow_finish");
                        popupConfig.setSceneId("follow_finish_suggest_relation");
                        popupConfig.setSubSceneId("follow_finish_suggest_relation");
                        popupConfig.setEnterFrom("suggested_list");
                        UrlModel avatarThumb = recUser.getAvatarThumb();
                        List<String> urlList;
                        String str;
                        // Takes the first avatar URL when one exists; a missing thumbnail or URL
                        // list leaves the avatar null.
                        if (avatarThumb != null && (urlList = avatarThumb.getUrlList()) != null) {
                            str = ListUtils.firstElement(urlList);
                        } else {
                            str = null;
                        }
                        popupConfig.setAvatar(str);
                        popupConfig.setSysPage("follow_finish");
                        List<PopupInstanceConfig> popupInstances = popupConfig.getPopupInstances();
                        // Only the first popup instance gets combination type 3; a null or empty
                        // instance list is left unchanged.
                        if (!(popupInstances == null || popupInstances.isEmpty())) {
                            PopupInstanceConfig popupInstanceConfig = (PopupInstanceConfig) ListProtector.get(popupInstances, 0);
                            if (popupInstanceConfig != null) {
                                popupInstanceConfig.setPopupCombinationType(3);
                            }
                        }
                        ((IUniAuthGuidePopupApi) ServiceManager.get().getService(IUniAuthGuidePopupApi.class)).showPopup(context, null, popupConfig);
                        // Returning here stops the push permission request from also running after
                        // the popup.
                        return;
                    }
                    IPushPermissionApi iPushPermissionApi = (IPushPermissionApi) ServiceManager.get().getService(IPushPermissionApi.class);
                    iPushPermissionApi.requestPermission(suggestRelationFragment.getActivity(), "follow_finish", new PushPermissionCallback(context, suggestRelationFragment, recUser));
                }
            }
        }
    }
}
