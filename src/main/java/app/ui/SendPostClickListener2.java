/*
 * Click handler for the send button that turns the view model's current topic state into a
 * PGCPostCreateReq and hands it to the SubSpaceFeedAbility found from the view model's host.
 * Clicks pass through DebouncedClickListener9, built with 300L, and arrive in onThrottleClick.
 * Before the request is handed over, the view model receives ShowPostPanelReducer. If no request
 * can be built, neither the state update nor the send happens.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.api.SpaceTopicCategory;
import com.bytedance.android.livesdk.chatroom.api.SpaceTopicContent;
import com.bytedance.android.livesdk.chatroom.api.SpaceTopicInfo;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.vm.SubSpaceFeedAbility;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.newpost.view.assem.SendSpacePostAssem;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.newpost.vm.SubSpaceNewPostVM;

import webcast.api.pgc_sub.PGCPostCreateReq;

public final class SendPostClickListener2 extends DebouncedClickListener9 {
    public final SendSpacePostAssem assem;

    public SendPostClickListener2(SendSpacePostAssem sendSpacePostAssem) {
        super(300L);
        this.assem = sendSpacePostAssem;
    }

    @Override
    public final void onThrottleClick(View view) {
        // A null view ends the click with no effect.
        if (view != null) {
            SubSpaceNewPostVM vm = this.assem.getVm41();
            PostTopicData data = null;
            PostTopicViewState state = vm.getSource();
            SpaceTopicCategory category = null;
            if (state != null) {
                data = state.data;
            }
            // Category -1211 builds its request in the view model; other categories post the chosen topic text.
            if (!(data == null || (category = data.category) == null || category.topicCategoryId != -1211L)) {
                // A null result from buildPostRequest leaves both the state and the feed
                // untouched.
                PGCPostCreateReq request = vm.buildPostRequest();
                if (request != null) {
                    vm.getSource();
                    vm.setState(new ShowPostPanelReducer());
                    SearchTreeEntry host = vm.host;
                    if (host == null) {
                        host = null;
                    }
                    // When the registry returns no ability, the state has already changed but no
                    // post is created.
                    SubSpaceFeedAbility ability = AbilityRegistry.getAbility(host, SubSpaceFeedAbility.class, null);
                    if (ability != null) {
                        ability.createPost(request);
                    }
                }
            } else {
                // This branch also runs when data or its category is missing; the checks below
                // then stop it with nothing sent.
                PostTopicViewState state2 = vm.getSource();
                if (state2 != null) {
                    PostTopicData data2 = state2.data;
                    if (data2 != null) {
                        SpaceTopicCategory category2 = data2.category;
                        if (category2 != null) {
                            PostTopicViewState state3 = vm.getSource();
                            PostTopicData data3 = null;
                            if (state3 != null) {
                                data3 = state3.data;
                            }
                            // Outside category -1211, a post needs chosen topic content; without
                            // it the click does nothing.
                            if (!(data3 == null || data3.content == null)) {
                                SpaceTopicContent content = data3.content;
                                // Worked example: category id 5 with content text "Hi" yields a
                                // TEXT-type request with text "Hi" and topic info holding both
                                // category 5 and that content.
                                PGCPostCreateReq pGCPostCreateReq = new PGCPostCreateReq();
                                pGCPostCreateReq.text = content.topicContentText;
                                pGCPostCreateReq.contentType = ContentType8.TEXT.getValue();
                                SpaceTopicInfo spaceTopicInfo = new SpaceTopicInfo();
                                spaceTopicInfo.spaceTopicCategory = category2;
                                spaceTopicInfo.spaceTopicContent = content;
                                pGCPostCreateReq.topicInfo = spaceTopicInfo;
                                vm.getSource();
                                vm.setState(new ShowPostPanelReducer());
                                SearchTreeEntry host2 = vm.host;
                                if (host2 == null) {
                                    host2 = null;
                                }
                                // Same lookup as in the -1211 branch; a missing ability again
                                // drops the request after the state change.
                                SubSpaceFeedAbility subSpaceFeedAbility = AbilityRegistry.getAbility(host2, SubSpaceFeedAbility.class, null);
                                if (subSpaceFeedAbility != null) {
                                    subSpaceFeedAbility.createPost(pGCPostCreateReq);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
