/*
 * Handles a click on the sub goal button. It reads a per-user intro flag from hybrid storage. When
 * the flag is missing or false, it asks the fragment to open pin management with sub_goal intro
 * parameters. Otherwise it opens one of four goal popups from settings, chosen by the goal's
 * count, a shared guide-shown value and whether past goals exist. It always sends a click event
 * and dismisses the fragment afterwards.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.live.browser.IHybridStorageService;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.settingpage.SubscriptionCommunityFragment;
import com.bytedance.android.livesdk.livesetting.subscription.SubscribeGoalsLynxUrlSetting;
import com.bytedance.android.livesdk.userservice.UserService;

import java.util.Map;

import webcast.api.sub.SubGoal;

public final class SubGoalClickListener implements View.OnClickListener {
    /**
     * communityData supplies subGoal for the has_ongoing_goal field and hasPastGoal for choosing a
     * popup. It is separate from the goal passed in.
     */
    public final SubscriptionCommunityData communityData;
    public final SubGoal goal;
    public final SubscriptionCommunityFragment fragment;

    @Override
    public final void onClick(View v) {
        String key = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("has_shown_sub_goal_intro_")
                .append(UserService.getInstance().user().getCurrentUserId()));
        Context context = this.fragment.getContext();
        // bool stays null when there is no context, so that case takes the intro path just like a
        // missing stored value.
        Boolean bool = null;
        if (context != null) {
            bool = (Boolean) ServiceLocator.getService(IHybridStorageService.class).getValue(context, key, null);
        }
        if (bool == null) {
            Map<String, String> introParams = this.fragment.buildTrackingParams(null);
            introParams.put("type", "sub_goal");
            SubGoal communityGoal = this.communityData.subGoal;
            // has_ongoing_goal is 1 only when communityData.subGoal has a positive goalCount; no
            // goal or a count of 0 gives 0. This checks communityData.subGoal, not the goal field
            // used for branching below.
            introParams.put("has_ongoing_goal", communityGoal == null || communityGoal.goalCount <= 0L ? "0" : "1");
            this.fragment.openPinManagement(key, introParams);
        } else if (bool) {
            SubGoal subGoal = this.goal;
            // A missing goal or a count of 0 or below means no ongoing goal. The guide popup opens
            // while guideShown is false. After that, the choice is the setup template popup
            // without past goals, or the management popup with them.
            if (subGoal == null || subGoal.goalCount <= 0) {
                ObservableValue<Boolean> guideShown = SettingsHolder.guideShown;
                if (!guideShown.get().booleanValue()) {
                    SchemeOpener opener = SchemeOpener.INSTANCE;
                    Context context2 = this.fragment.getContext();
                    String guide_popup = SubscribeGoalsLynxUrlSetting.INSTANCE.getGuide_popup();
                    Map<String, String> buildTrackingParams = this.fragment.buildTrackingParams(null);
                    opener.getClass();
                    SchemeOpener.openScheme(context2, guide_popup, buildTrackingParams);
                    // Setting the shared value after opening means later clicks that read it skip
                    // the guide popup.
                    guideShown.set(Boolean.TRUE);
                } else if (!this.communityData.hasPastGoal) {
                    SchemeOpener opener2 = SchemeOpener.INSTANCE;
                    Context context3 = this.fragment.getContext();
                    String setupTemplatePopup = SubscribeGoalsLynxUrlSetting.INSTANCE.getSetupTemplatePopup();
                    Map<String, String> buildTrackingParams2 = this.fragment.buildTrackingParams(null);
                    opener2.getClass();
                    SchemeOpener.openScheme(context3, setupTemplatePopup, buildTrackingParams2);
                } else {
                    SchemeOpener opener3 = SchemeOpener.INSTANCE;
                    Context context4 = this.fragment.getContext();
                    String management_popup = SubscribeGoalsLynxUrlSetting.INSTANCE.getManagement_popup();
                    Map<String, String> buildTrackingParams3 = this.fragment.buildTrackingParams(null);
                    opener3.getClass();
                    SchemeOpener.openScheme(context4, management_popup, buildTrackingParams3);
                }
            } else {
                // A positive goal count opens the anchor detail popup.
                SchemeOpener opener4 = SchemeOpener.INSTANCE;
                Context context5 = this.fragment.getContext();
                String anchor_detail_popup = SubscribeGoalsLynxUrlSetting.INSTANCE.getAnchor_detail_popup();
                Map<String, String> buildTrackingParams4 = this.fragment.buildTrackingParams(null);
                opener4.getClass();
                SchemeOpener.openScheme(context5, anchor_detail_popup, buildTrackingParams4);
            }
        } else {
            // A stored false is treated exactly like a missing value.
            Map<String, String> introParams = this.fragment.buildTrackingParams(null);
            introParams.put("type", "sub_goal");
            SubGoal communityGoal = this.communityData.subGoal;
            introParams.put("has_ongoing_goal", communityGoal == null || communityGoal.goalCount <= 0L ? "0" : "1");
            this.fragment.openPinManagement(key, introParams);
        }
        SubscriptionCommunityFragment subscriptionCommunityFragment = this.fragment;
        SubGoal currentGoal = this.goal;
        // is_ongoing is 1 for a positive count on the goal field, else 0.
        int i = 0;
        if (currentGoal != null && currentGoal.goalCount > 0) {
            i = 1;
        }
        subscriptionCommunityFragment.getClass();
        EventBuilder event = LiveEventFactory.createEvent("livesdk_sub_goal_button_click");
        event.setDataChannelLogs(subscriptionCommunityFragment.dataChannel);
        event.putValue(subscriptionCommunityFragment.showEntrance, "show_entrance");
        event.putValue(i, "is_ongoing");
        event.send();
        this.fragment.dismiss();
    }

    public SubGoalClickListener(SubscriptionCommunityFragment fragment, SubGoal subGoal, SubscriptionCommunityData subscriptionCommunityData) {
        this.fragment = fragment;
        this.goal = subGoal;
        this.communityData = subscriptionCommunityData;
    }
}
