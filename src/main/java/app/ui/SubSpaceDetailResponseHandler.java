/*
 * Handles the post detail response: it records the post, anchor info and raw response in the view
 * model's detail state, then rebuilds the comment list from scratch. Rows go in a fixed order:
 * post rows, a most-liked header, the top comment pinned if it is among the most liked, most-liked
 * reply rows, a recent header, pinned rows for the top comment, recent reply rows, and a tip item
 * when more pages exist. After storing hasMore and offset and refreshing the adapter, it pushes
 * the post and loading flag through reducers, calls onComplete and logs a content-show event.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem;
import com.bytedance.android.livesdk.chatroom.api.SpacePoll;
import com.bytedance.android.livesdk.chatroom.api.SpacePollOption;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.vm.SubSpaceDetailVM;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.pgc_sub.PGCPostDetailResponse;

public final class SubSpaceDetailResponseHandler<T> implements ResultConsumer {
    public final SubSpaceDetailVM viewModel;
    public final Function0<Unit> onComplete;

    public SubSpaceDetailResponseHandler(SubSpaceDetailVM vm, FetchDetailCallback cb) {
        this.viewModel = vm;
        this.onComplete = cb;
    }

    @Override
    public final void accept(Object obj) {
        TraceSection.begin("SubSpaceDetailVM@8e9d.fetchDetailPage$1");
        BaseResponse<PGCPostDetailResponse.ResponseData> response = (BaseResponse<PGCPostDetailResponse.ResponseData>) obj;
        DetailState state;

        // Each write re-reads the detail state and allows a null response.data, in which case post
        // and anchorInfo become null.
        state = this.viewModel.getDetailState();
        if (state != null) {
            PGCPostDetailResponse.ResponseData postData = (PGCPostDetailResponse.ResponseData) response.data;
            state.post = (postData != null) ? postData.post : null;
        }
        state = this.viewModel.getDetailState();
        if (state != null) {
            PGCPostDetailResponse.ResponseData anchorData = (PGCPostDetailResponse.ResponseData) response.data;
            state.anchorInfo = (anchorData != null) ? anchorData.anchorInfo : null;
        }
        state = this.viewModel.getDetailState();
        if (state != null) {
            state.detailResponse = (PGCPostDetailResponse.ResponseData) response.data;
        }

        PostFeed pf = this.viewModel.postFeed;
        // The feed label lets an unsupported post type leave the whole rebuild right after the
        // clear, so no headers, comments, paging values or adapter refresh are applied for it.
        feed:
        if (pf != null) {
            CommentList cl = pf.commentList;
            if (cl != null) {
                ArrayList items = cl.items;
                // Clearing first keeps a repeated fetch from duplicating rows.
                if (items != null) items.clear();
            }

            CommentList cl2 = pf.commentList;
            if (cl2 != null) {
                ArrayList items = cl2.items;
                if (items != null) {
                    PGCPostDetailResponse.ResponseData detailData = (PGCPostDetailResponse.ResponseData) response.data;
                    SpacePost post = (detailData != null) ? detailData.post : null;
                    if (post != null) {
                        ArrayList pinned;
                        int pt = post.postType;
                        // A text post adds only a TopicFeedItem; a poll post adds its header,
                        // option rows and a closing PostItem.
                        if (pt == PostContentType.TEXT.getValue()) {
                            pinned = new ArrayList();
                            pinned.add(new TopicFeedItem(post));
                        } else {
                            // Only text and poll posts fill the feed
                            if (pt != PostContentType.POLL.getValue()) {
                                break feed;
                            }
                            pinned = new ArrayList();
                            pinned.add(new PollFeedItem(post));
                            SpacePoll pi = post.pollInfo;
                            if (pi != null) {
                                List<SpacePollOption> options = pi.optionList;
                                if (options != null) {
                                    // Labels are char 'A' plus count minus 1: count 1 gives 'A',
                                    // count 3 gives 'C'.
                                    int count = 1;
                                    for (SpacePollOption opt : options) {
                                        // Options are labelled A to Z, later ones get "?"
                                        String label = 1 <= count && count < 27 ? String.valueOf((char) (count + 65 - 1)) : "?";
                                        pinned.add(new PollOptionItem(post, opt, label));
                                        count++;
                                    }
                                }
                            }
                            pinned.add(new PostItem(post));
                        }
                        // Rows go straight into the adapter's own list, so they appear once the
                        // adapter is notified below.
                        items.addAll(pinned);
                    }

                    PGCPostDetailResponse.ResponseData detail = (PGCPostDetailResponse.ResponseData) response.data;
                    if (detail != null) {
                        List mostLiked = detail.mostLikes;
                        // The header is added only when the list has at least one entry; a null or
                        // empty list adds nothing.
                        if (mostLiked != null && mostLiked.size() > 0) {
                            String label = ResourceUtils.getStringResource(R.string.prh);
                            items.add(new CategoryHeaderItem(label, CommentCategoryType.MOST_LIKE));
                        }
                    }

                    PGCPostDetailResponse.ResponseData d2 = (PGCPostDetailResponse.ResponseData) response.data;
                    if (d2 != null) {
                        SpaceCommentItem topComment = d2.topComment;
                        List mostLikes = d2.mostLikes;
                        if (mostLikes != null) {
                            // Pin the top comment when it is one of the most liked
                            for (Object o : mostLikes) {
                                SpaceCommentItem liked = (SpaceCommentItem) o;
                                // findComment is called again for every entry with the same
                                // argument; a null result skips the entry, and the break after the
                                // first id match pins the top comment at most once.
                                SpaceCommentItem found = PostFeed.findComment(topComment);
                                if (found == null) continue;
                                if (liked.commentId != found.commentId) continue;
                                if (liked != null) {
                                    ArrayList p = pf.buildPinnedComments(topComment, items);
                                    if (p != null) items.addAll(p);
                                }
                                break;
                            }
                        }
                    }

                    PGCPostDetailResponse.ResponseData d3 = (PGCPostDetailResponse.ResponseData) response.data;
                    if (d3 != null) {
                        List likedList = d3.mostLikes;
                        if (likedList != null) {
                            // Every most-liked comment gets its reply rows, with the top comment
                            // passed along to buildReplyComments.
                            for (Object liked : likedList) {
                                SpaceCommentItem lc = (SpaceCommentItem) liked;
                                PGCPostDetailResponse.ResponseData likedData = (PGCPostDetailResponse.ResponseData) response.data;
                                SpaceCommentItem tc = (likedData != null) ? likedData.topComment : null;
                                ArrayList replies = pf.buildReplyComments(lc, tc);
                                if (replies != null) items.addAll(replies);
                            }
                        }
                    }

                    PGCPostDetailResponse.ResponseData d4 = (PGCPostDetailResponse.ResponseData) response.data;
                    if (d4 != null) {
                        List recent = d4.recentReplies;
                        if (recent != null && recent.size() > 0) {
                            String label = ResourceUtils.getStringResource(R.string.pri);
                            items.add(new CategoryHeaderItem(label, CommentCategoryType.RECENT));
                        }
                    }

                    PGCPostDetailResponse.ResponseData d5 = (PGCPostDetailResponse.ResponseData) response.data;
                    SpaceCommentItem tc = (d5 != null) ? d5.topComment : null;
                    // This runs whether or not the top comment was pinned above, and passes a null
                    // top comment when response.data is null.
                    ArrayList pinned2 = pf.buildPinnedComments(tc, items);
                    if (pinned2 != null) items.addAll(pinned2);

                    PGCPostDetailResponse.ResponseData d6 = (PGCPostDetailResponse.ResponseData) response.data;
                    if (d6 != null) {
                        List rr = d6.recentReplies;
                        if (rr != null) {
                            for (Object o2 : rr) {
                                SpaceCommentItem rc = (SpaceCommentItem) o2;
                                PGCPostDetailResponse.ResponseData d7 = (PGCPostDetailResponse.ResponseData) response.data;
                                SpaceCommentItem tc2 = (d7 != null) ? d7.topComment : null;
                                ArrayList rpl = pf.buildReplyComments(rc, tc2);
                                if (rpl != null) items.addAll(rpl);
                            }
                        }
                    }

                    DetailState state2 = pf.detailState;
                    if (state2 != null && state2.sourceInfo != null) {
                        PGCPostDetailResponse.ResponseData d8 = (PGCPostDetailResponse.ResponseData) response.data;
                        // These are the same PostFeed.detailState.sourceInfo fields that
                        // NextPageResponseHandler updates; a null response.data leaves both null,
                        // so no tip item is added below.
                        state2.sourceInfo.hasMore = (d8 != null) ? Boolean.valueOf(d8.hasMore) : null;
                    }
                    DetailState state3 = pf.detailState;
                    if (state3 != null && state3.sourceInfo != null) {
                        PGCPostDetailResponse.ResponseData d9 = (PGCPostDetailResponse.ResponseData) response.data;
                        state3.sourceInfo.offset = (d9 != null) ? Long.valueOf(d9.offset) : null;
                    }

                    DetailState state4 = pf.detailState;
                    Boolean hasMore = null;
                    if (state4 != null && state4.sourceInfo != null) {
                        hasMore = state4.sourceInfo.hasMore;
                    }
                    // The tip item is appended last, after all comment rows.
                    if (BooleanUtils.isTrue(hasMore)) {
                        CommentList cl3 = pf.commentList;
                        if (cl3 != null && cl3.items != null) {
                            cl3.items.add(((MemberPollState) pf.memberPollLazy.getValue()).tipItem);
                        }
                    }

                    RecyclerAdapter adapter = pf.commentList;
                    // The list was cleared and rebuilt, so a full data-set change is reported
                    // instead of a range insert.
                    if (adapter != null) adapter.notifyDataSetChanged();
                }
            }
        }

        // The post reducer runs only when a post was stored; the loading reducer and onComplete
        // run in every case, including after an unsupported post type.
        state = this.viewModel.getDetailState();
        if (state != null && state.post != null) {
            this.viewModel.setState(new PostLoadedReducer(state.post));
        }

        this.viewModel.setState(new LoadingStateReducer());
        this.onComplete.invoke();

        DetailTracker tracker = this.viewModel.getTracker();
        DetailState ds = tracker.detail;
        SpacePost post2 = (ds != null) ? ds.post : null;
        // The event is logged only when both the stored post and its anchor info are present.
        if (post2 != null) {
            boolean isLoading = ds.isLoading;
            PGCPostDetailResponse.ResponseData rd = ds.detailResponse;
            User anchor = (rd != null) ? rd.anchorInfo : null;
            if (anchor != null) {
                long anchorId = anchor.getId();
                // The event's post type is vote for a poll, else video when a video brief exists,
                // otherwise topic.
                String postType = post2.pollInfo != null ? "vote" :
                        (post2.subOnlyVideosBriefInfo != null ? "video" : "topic");
                EventBuilder eb = EventFactory.createEvent("livesdk_anchor_subscription_space_post_content_show");
                eb.putValue(post2.postId, "post_id");
                eb.putValue(postType, "post_type");
                // is_user is 0 when the detail state's isLoading flag is true and 1 otherwise.
                eb.putValue(isLoading ? 0 : 1, "is_user");
                eb.putValue(anchorId, "anchor_id");
                // The entrance value comes from tracker.detail, the same detail state read into ds
                // above.
                eb.putValue(tracker.detail.text, "space_show_entrance");
                eb.eventLogger();
            }
        }

        TraceSection.end("SubSpaceDetailVM@8e9d.fetchDetailPage$1");
    }
}
