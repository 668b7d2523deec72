/*
 * Submits a new space post when the send view is tapped, with taps filtered by the debouncing base
 * class configured with 300. If the selected topic category's id is -1211, the view model builds
 * the request; otherwise it is assembled here from the selected category and content as a text
 * post. On either path the view model is switched to a submitting state, then the feed ability
 * found through the registry sends the request.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.api.SpaceTopicCategory;
import com.bytedance.android.livesdk.chatroom.api.SpaceTopicContent;
import com.bytedance.android.livesdk.chatroom.api.SpaceTopicInfo;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.vm.SubSpaceFeedAbility;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.newpost.view.assem.SendSpacePostAssem;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.newpost.vm.SubSpaceNewPostVM;

import webcast.api.sub.PostCreateReq;

public final class SendPostClickListener extends DebouncedClickListener9 {
    public final SendSpacePostAssem assem;

    public SendPostClickListener(SendSpacePostAssem sendSpacePostAssem) {
        super(300L);
        this.assem = sendSpacePostAssem;
    }

    @Override
    public final void onDebouncedClick(View view) {
        if (view == null) {
            return;
        }
        SubSpaceNewPostVM subSpaceNewPostVM = this.assem.getVm60();
        TopicSelectionState state = subSpaceNewPostVM.getSource();
        boolean z = true;
        // z stays true only when every link of the chain is non-null and the id equals -1211; any
        // null sends the click down the topic-content path.
        if (state == null || state.selection == null || state.selection.selectedCategory == null || state.selection.selectedCategory.topicCategoryId != -1211L) {
            z = false;
        }
        if (z) {
            PostCreateReq buildPostRequest = subSpaceNewPostVM.buildPostRequest();
            // A null request from the builder ends the click with no state change.
            if (buildPostRequest == null) {
                return;
            }
            subSpaceNewPostVM.getSource();
            subSpaceNewPostVM.setState(new SetSubmittingAction());
            // The ability is looked up on the view model's provider; when none is found the
            // request is not sent.
            SubSpaceFeedAbility subSpaceFeedAbility = AbilityRegistry.getAbility(subSpaceNewPostVM.provider, SubSpaceFeedAbility.class, null);
            if (subSpaceFeedAbility != null) {
                subSpaceFeedAbility.sendPost2(buildPostRequest);
                return;
            }
            return;
        }
        TopicSelectionState state2 = subSpaceNewPostVM.getSource();
        // The selection is read again from getSource before each field; a missing category or
        // content returns without changing state.
        if (state2 == null || state2.selection == null) {
            return;
        }
        SpaceTopicCategory spaceTopicCategory = state2.selection.selectedCategory;
        if (spaceTopicCategory == null) {
            return;
        }
        TopicSelectionState state3 = subSpaceNewPostVM.getSource();
        if (state3 == null || state3.selection == null) {
            return;
        }
        SpaceTopicContent spaceTopicContent = state3.selection.selectedContent;
        if (spaceTopicContent == null) {
            return;
        }
        // The text comes from the selected content, and both category and content are attached as
        // topic info, so the request carries the chosen topic with its text.
        PostCreateReq postCreateReq = new PostCreateReq();
        postCreateReq.text = spaceTopicContent.topicContentText;
        postCreateReq.contentType = PostType.TEXT.getValue();
        SpaceTopicInfo spaceTopicInfo = new SpaceTopicInfo();
        spaceTopicInfo.spaceTopicCategory = spaceTopicCategory;
        spaceTopicInfo.spaceTopicContent = spaceTopicContent;
        postCreateReq.topicInfo = spaceTopicInfo;
        subSpaceNewPostVM.getSource();
        subSpaceNewPostVM.setState(new SetSubmittingAction());
        SubSpaceFeedAbility subSpaceFeedAbility2 = AbilityRegistry.getAbility(subSpaceNewPostVM.provider, SubSpaceFeedAbility.class, null);
        if (subSpaceFeedAbility2 == null) {
            return;
        }
        subSpaceFeedAbility2.sendPost2(postCreateReq);
    }
}
