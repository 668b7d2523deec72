/*
 * Sends one post-show analytics event for each post that becomes visible in the subscription space
 * feed. trackVisible maps the LinearLayoutManager's visible positions to the posts behind the
 * adapter's items. It reports those missing from trackedPosts using the view model's event
 * reporter state, then replaces trackedPosts with the current visible set. Because the set is
 * replaced rather than merged, a post that leaves the screen and comes back is reported again.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.chatroom.api.SubOnlyVideosBriefInfo;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import webcast.api.sub.HomePageInfo;

public final class SubSpaceImpressionTracker {
    public final SubSpaceFeedVM viewModel;
    /**
     * Posts seen on the previous trackVisible call; membership relies on SpacePost equality and
     * hashing.
     */
    public HashSet<SpacePost> trackedPosts;

    public SubSpaceImpressionTracker(SubSpaceFeedVM subSpaceFeedVM) {
        this.viewModel = subSpaceFeedVM;
        this.trackedPosts = new HashSet<>();
    }

    // Reports a show event for every visible post that was not visible on the previous call.
    public final void trackVisible(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Any other layout manager, or an adapter that is not a SubSpaceFeedAdapter2, returns
        // without touching trackedPosts.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            if (linearLayoutManager != null) {
                int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                int findLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // With no visible rows both ends are -1 (NO_POSITION), giving the range {-1},
                // which the bounds check below discards.
                HashSet positions = CollectionUtils.toHashSet(new IntRange(findFirstVisibleItemPosition, findLastVisibleItemPosition));
                RecyclerView.Adapter<?> recyclerAdapter = recyclerView.getAdapter();
                if (recyclerAdapter instanceof SubSpaceFeedAdapter2) {
                    ListAdapterBase listAdapterBase = (ListAdapterBase) recyclerAdapter;
                    if (listAdapterBase != null) {
                        ArrayList<ItemInterface> arrayList = listAdapterBase.items;
                        // Several rows that return the same post collapse to one entry here, so
                        // each appearance is reported once.
                        HashSet<SpacePost> visiblePosts = new HashSet<>();
                        for (Number number : (HashSet<Number>) positions) {
                            int intValue = number.intValue();
                            if (intValue >= 0 && intValue < arrayList.size()) {
                                SpacePost post = ListProtector.get(arrayList, intValue).getPost();
                                if (post != null) {
                                    visiblePosts.add(post);
                                }
                            }
                        }
                        for (SpacePost spacePost : visiblePosts) {
                            if (!this.trackedPosts.contains(spacePost)) {
                                PostEventReporterV2 reporter = this.viewModel.getEventReporter();
                                SubSpaceFeedState subSpaceFeedState = reporter.state;
                                // With a null reporter state or homePageInfo no event is sent, yet
                                // the post still enters trackedPosts below, so it is not reported
                                // until it leaves view and returns.
                                if (subSpaceFeedState != null) {
                                    HomePageInfo homePageInfo = subSpaceFeedState.homePageInfo;
                                    if (homePageInfo != null) {
                                        int isSelf = subSpaceFeedState.isSelf ? 1 : 0;
                                        EventShow event = LiveEventFactory.createEvent("livesdk_anchor_subscription_space_post_show");
                                        event.putValue(spacePost.postId, "post_id");
                                        event.putValue(PostEventReporterV2.getPostType(spacePost), "post_type");
                                        SubOnlyVideosBriefInfo subOnlyVideosBriefInfo = spacePost.subOnlyVideosBriefInfo;
                                        event.putValue(subOnlyVideosBriefInfo != null
                                                ? Integer.valueOf(subOnlyVideosBriefInfo.totalCount) : null,
                                                "video_cnt");
                                        event.putValue(PostEventReporterV2.getVoteCount(spacePost), "vote_cnt");
                                        event.putValue(spacePost.commentCount, "comment_cnt");
                                        event.putValue(spacePost.likeCount, "like_cnt");
                                        event.putValue(spacePost.activeTimeSec, "last_refresh_time");
                                        // isSelf true gives 1 ^ 1 = 0 and false gives 0 ^ 1 = 1,
                                        // so is_user is the inverse of isSelf.
                                        event.putValue(isSelf ^ 1, "is_user");
                                        // is_onlive is 1 when jumpUrl is non-blank, else 0;
                                        // video_cnt and anchor_id go out as null when their source
                                        // objects are absent.
                                        event.putValue(!StringsKt.isBlank(homePageInfo.jumpUrl) ? 1 : 0, "is_onlive");
                                        User anchorInfo = homePageInfo.anchorInfo;
                                        event.putValue(anchorInfo != null ? Long.valueOf(anchorInfo.getId()) : null,
                                                "anchor_id");
                                        event.putValue(reporter.state.showEntrance, "space_show_entrance");
                                        event.send();
                                    }
                                }
                            }
                        }
                        this.trackedPosts = visiblePosts;
                    }
                }
                return;
            }
        }
    }
}
