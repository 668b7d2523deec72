/*
 * Handles the response to sending a comment. When the response carries a comment and the view
 * model has a feed, it inserts a row for it into the feed's shared item list, notifies the adapter
 * and scrolls to the new row. Top-level comments go under the recent-category header or at the end
 * of the list. Replies go after the last visible row of their thread, and that thread's see-more
 * entry is asked to rebind. Whatever the response holds, the view model's state is then updated
 * from it, the completion action runs and the trace section closes.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.vm.SubSpaceDetailVM;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.pgc_sub.PGCCommentSendResp;

public final class SendCommentCallback<T> implements Consumer2 {
    /**
     * Source of the feed being edited and the target of the final state update.
     */
    public final SubSpaceDetailVM viewModel;
    /**
     * Invoked after the state update on every path through accept, including responses with no
     * data.
     */
    public final Function0<Unit> onComplete;
    public SendCommentCallback(SubSpaceDetailVM viewModel, HideLoadingAction2 hideLoadingAction2) {
        this.viewModel = viewModel;
        this.onComplete = hideLoadingAction2;
    }

    @Override public final void accept(Object value) {
        TraceSection.begin("SubSpaceDetailVM@8e9d.sendComment$1");
        ApiResponse response = (ApiResponse) value;
        SubSpaceDetailVM vm = this.viewModel;
        PGCCommentSendResp.ResponseData data = (PGCCommentSendResp.ResponseData) response.data;
        if (data != null) {
            SpaceCommentItem comment = data.comment;
            if (comment != null) {
                PostFeed postFeed = vm.postFeed;
                if (postFeed != null) {
                    // Called before any position is computed, so the indexes found below are taken
                    // on the list as it stands after this call.
                    postFeed.removeErrorItem();
                    // Type codes are compared with CommentType values. A comment of any other type
                    // adds no row but still reaches the state update at the end.
                    if (comment.commentType == CommentType.COMMENT.getValue()) {
                        CommentList adapter = postFeed.adapter;
                        if (adapter != null) {
                            ArrayList<CommentEntry> items = adapter.items;
                            if (items != null) {
                                // Insert right below the "recent" category header, or append when there is none.
                                int i = 0;
                                Iterator it = items.iterator();
                                while (true) {
                                    if (it.hasNext()) {
                                        Object next = it.next();
                                        // i counts the rows passed before the first header whose
                                        // category is RECENT; rows of any other kind or category
                                        // only advance it.
                                        if (!(next instanceof CategoryHeaderItem)
                                                || ((CategoryHeaderItem) next).category != CategoryType2.RECENT) {
                                            i++;
                                            continue;
                                        }
                                        // i is never negative here, so this branch runs whenever
                                        // the header is found. Example: a header at 2 puts the
                                        // comment at 3, and i becomes 3 for the scroll.
                                        if (i >= 0) {
                                            SpacePost post = (postFeed.detailState != null ? postFeed.detailState.post : null);
                                            CommentItem4 newItem = new CommentItem4(comment, post);
                                            int index = i + 1;
                                            ListProtector.add(items, index, newItem);
                                            RecyclerAdapter rvAdapter = postFeed.adapter;
                                            if (rvAdapter != null) rvAdapter.notifyItemInserted(index);
                                            i = index;
                                            break;
                                        }
                                    }
                                    // Reached only when the loop runs out without finding a recent
                                    // header. The comment is appended, so on an empty list it
                                    // lands at 0 and on a list of six rows at 6.
                                    SpacePost post = (postFeed.detailState != null ? postFeed.detailState.post : null);
                                    CommentItem4 newItem = new CommentItem4(comment, post);
                                    items.add(newItem);
                                    RecyclerAdapter rvAdapter = postFeed.adapter;
                                    // A count of 1 reports just the appended row.
                                    if (rvAdapter != null) rvAdapter.notifyItemRangeInserted(items.size() - 1, 1);
                                    i = items.size() - 1;
                                    break;
                                }
                                // Scrolls to the row just added in either case, using the index
                                // left in i. Nothing scrolls when the feed has no RecyclerView.
                                RecyclerView view = postFeed.recyclerView;
                                if (view != null) view.smoothScrollToPosition(i);
                            }
                        }
                    } else if (comment.commentType == CommentType.REPLY.getValue() || comment.commentType == CommentType.REPLY_TO_REPLY.getValue()) {
                        CommentList adapter = postFeed.adapter;
                        if (adapter != null) {
                            ArrayList<CommentEntry> items = adapter.items;
                            if (items != null) {
                                // Insert the reply below the comment it answers, then refresh that thread's see-more item.
                                ListIterator it = items.listIterator(items.size());
                                while (it.hasPrevious()) {
                                    Object obj = it.previous();
                                    // A null replyCommentInfo matches nothing, so such a reply
                                    // adds no row. Reply rows return their replyCommentInfo id
                                    // from getCommentId, so all rows of the thread share that id,
                                    // and walking backwards finds the last of them.
                                    if (obj instanceof CommentItem4 && comment.replyCommentInfo != null && ((CommentItem4) obj).getCommentId() == comment.replyCommentInfo.commentId) {
                                        // After previous(), nextIndex() is the matched row's
                                        // index, and the new reply goes one below it. Example: a
                                        // match at 4 inserts at 5, notifies 5 and scrolls to 5.
                                        int nextIndex = it.nextIndex();
                                        if (nextIndex >= 0) {
                                            SpacePost post = (postFeed.detailState != null ? postFeed.detailState.post : null);
                                            CommentItem4 newItem = new CommentItem4(comment, post);
                                            ListProtector.add(items, nextIndex + 1, newItem);
                                            RecyclerAdapter rvAdapter = postFeed.adapter;
                                            if (rvAdapter != null) rvAdapter.notifyItemInserted(nextIndex + 1);
                                            RecyclerView view = postFeed.recyclerView;
                                            if (view != null) view.smoothScrollToPosition(nextIndex + 1);
                                            CommentList adapter2 = postFeed.adapter;
                                            if (adapter2 != null) {
                                                ArrayList<CommentEntry> items2 = adapter2.items;
                                                if (items2 != null) {
                                                    // A second backward scan looks for the
                                                    // ReplySeeMoreItem whose getCommentId equals the
                                                    // same id. Its fields are not changed here; only a
                                                    // rebind of its row is requested, and nothing
                                                    // happens when there is none.
                                                    ListIterator<CommentEntry> it2 = items2.listIterator(items2.size());
                                                    while (it2.hasPrevious()) {
                                                        CommentEntry obj2 = it2.previous();
                                                        if (obj2 instanceof ReplySeeMoreItem && comment.replyCommentInfo != null && ((ReplySeeMoreItem) obj2).getCommentId() == comment.replyCommentInfo.commentId) {
                                                            int seeIndex = it2.nextIndex();
                                                            if (seeIndex >= 0) {
                                                                RecyclerAdapter adp2 = postFeed.adapter;
                                                                if (adp2 != null) {
                                                                    adp2.notifyItemChanged(seeIndex);
                                                                }
                                                            }
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Only the first match from the end is used.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs on every path, including null data, a null comment or no feed, and always comes
        // after any list edits.
        this.viewModel.setState(new CommentSentStateUpdater(response));
        this.onComplete.invoke();
        TraceSection.end("SubSpaceDetailVM@8e9d.sendComment$1");
    }
}
