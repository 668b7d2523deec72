/*
 * Handles a successful next-page response for the subscription space feed. After the completion
 * callback it copies hasMore, offset and lastActiveTimeSec into the presenter's cursor and removes
 * the load-more tip. It then appends a divider plus built items for each post not already listed,
 * re-adds the tip when the response reports more pages, and notifies one inserted range. The
 * presenter's SubSpaceFeedState cursor and its adapter's items list are the state shared with the
 * rest of the feed.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.sub.PostPageResponse;

public final class SubSpaceFeedPageConsumer<T> implements Consumer2 {
    public final Function0<Unit> $onComplete;
    public final SpaceFeedPresenter this$0;

    public SubSpaceFeedPageConsumer(CompletionActionV2 onComplete, SpaceFeedPresenter spaceFeedPresenter) {
        this.$onComplete = onComplete;
        this.this$0 = spaceFeedPresenter;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SubSpaceFeedListManager@ef48.loadNextPage$1");
        BaseResponse response = (BaseResponse) obj;
        // Runs before the data check, so completion is signalled even when the response has no
        // data.
        this.$onComplete.invoke();
        PostPageResponse.ResponseData responseData = (PostPageResponse.ResponseData) response.data;
        if (responseData != null) {
            SpaceFeedPresenter spaceFeedPresenter = this.this$0;
            SubSpaceFeedState subSpaceFeedState = spaceFeedPresenter.state;
            if (subSpaceFeedState != null) {
                MemberPageCursor memberPageCursor = subSpaceFeedState.feedRequest;
                if (memberPageCursor != null) {
                    memberPageCursor.hasMore = responseData.hasMore;
                }
            }
            SubSpaceFeedState subSpaceFeedState2 = spaceFeedPresenter.state;
            if (subSpaceFeedState2 != null) {
                MemberPageCursor feedRequest = subSpaceFeedState2.feedRequest;
                if (feedRequest != null) {
                    feedRequest.offset = responseData.offset;
                }
            }
            SubSpaceFeedState subSpaceFeedState3 = spaceFeedPresenter.state;
            if (subSpaceFeedState3 != null) {
                MemberPageCursor memberPageCursor2 = subSpaceFeedState3.feedRequest;
                if (memberPageCursor2 != null) {
                    memberPageCursor2.lastActiveTimeSec = responseData.lastActiveTimeSec;
                }
            }
            ListAdapterBase listAdapterBase = spaceFeedPresenter.adapter;
            if (listAdapterBase != null) {
                ArrayList<ItemInterface> arrayList = listAdapterBase.items;
                if (arrayList != null) {
                    ((DetailFeedTipController) spaceFeedPresenter.footerLazy.getValue()).removeTip();
                    int size = arrayList.size();
                    for (SpacePost spacePost : responseData.post) {
                        SubSpaceFeedState subSpaceFeedState4 = spaceFeedPresenter.state;
                        // In super-fan state every incoming post is marked previewMode before the
                        // duplicate check, so duplicates get the flag too even though they are not
                        // added.
                        if (subSpaceFeedState4 != null && subSpaceFeedState4.isSuperFan) {
                            spacePost.previewMode = true;
                        }
                        // This while(true) runs at most once per post: it scans for an item with
                        // the same postId and breaks on a match, or else falls through to append
                        // and then breaks.
                        Iterator<ItemInterface> it = arrayList.iterator();
                        int i = 0;
                        while (true) {
                            if (it.hasNext()) {
                                // Every item kind is compared through getPostId, not only post
                                // items.
                                if (it.next().getPostId() != spacePost.postId) {
                                    i++;
                                    continue;
                                }
                                // the post is already shown, skip it
                                if (i >= 0) {
                                    break;
                                }
                            }
                            ListAdapterBase listAdapterBase3 = spaceFeedPresenter.adapter;
                            if (listAdapterBase3 != null) {
                                ArrayList<ItemInterface> arrayList4 = listAdapterBase3.items;
                                if (arrayList4 != null) {
                                    // The divider is added ahead of the post's own items, so each
                                    // new post appears as divider, then content.
                                    arrayList4.add(new DividerItem5(null));
                                }
                            }
                            int postType = spacePost.postType;
                            ArrayList<ItemInterface> postItems;
                            // Only TEXT and POLL posts have a builder here; other types leave the
                            // loop at the break below.
                            if (postType == PostType.TEXT.getValue()) {
                                postItems = SpaceFeedPresenter.buildTextItems(spacePost);
                            } else {
                                if (postType != PostType.POLL.getValue()) {
                                    break;
                                }
                                postItems = SpaceFeedPresenter.buildPollItems(spacePost);
                            }
                            ListAdapterBase listAdapterBase4 = spaceFeedPresenter.adapter;
                            if (listAdapterBase4 != null) {
                                ArrayList<ItemInterface> arrayList5 = listAdapterBase4.items;
                                if (arrayList5 != null) {
                                    arrayList5.addAll(postItems);
                                }
                            }
                            break;
                        }
                    }
                    // The tip decision uses the response's hasMore directly, so it does not depend
                    // on the cursor existing.
                    if (responseData.hasMore) {
                        DetailFeedTipController value = (DetailFeedTipController) spaceFeedPresenter.footerLazy.getValue();
                        ListAdapterBase listAdapterBase5 = value.adapter;
                        if (listAdapterBase5 != null) {
                            ArrayList<ItemInterface> arrayList6 = listAdapterBase5.items;
                            if (arrayList6 != null) {
                                arrayList6.add(value.tipItem);
                            }
                        }
                    }
                    // Example, if the tip controller shares this adapter: 20 items with the tip
                    // last drop to 19, so size is 19; two new posts building 2 items each add 6
                    // rows, the tip adds 1, and notifyItemRangeInserted(19, 7) follows.
                    int size2 = arrayList.size() - size;
                    if (size2 > 0) {
                        RecyclerView.Adapter<?> recyclerAdapter = spaceFeedPresenter.adapter;
                        if (recyclerAdapter != null) {
                            recyclerAdapter.notifyItemRangeInserted(size, size2);
                        }
                    }
                }
            }
        }
        TraceLogger.end("SubSpaceFeedListManager@ef48.loadNextPage$1");
    }
}
