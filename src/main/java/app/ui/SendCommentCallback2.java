/*
 * Handles the server's answer after the user sends a comment, placing the returned comment in the
 * detail list and then updating the view model. A top-level comment goes just below the header of
 * the recent section, or at the end when that header is absent. A reply or reply-to-reply goes
 * right after the last row of its thread, and that thread's see-more row is then redrawn. In each
 * case the list is scrolled to the new row. The view model then receives a CommentSentMapper state
 * built from the response, and onComplete runs. Both happen even when data, the comment, the state
 * or the adapter is null.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.vm.SubSpaceDetailVM;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.sub.CommentSendResp;

public final class SendCommentCallback2<T> implements Consumer2 {
    public final SubSpaceDetailVM detailVM;
    public final Function0<Unit> onComplete;

    public SendCommentCallback2(SubSpaceDetailVM detailVM, HideLoadingActionPgc onComplete) {
        this.detailVM = detailVM;
        this.onComplete = onComplete;
    }

    @Override
    public final void accept(Object commentSentState) {
        TraceLogger.begin("SubSpaceDetailVM@ca2c.sendComment$1");
        ExtraBaseResponse response = (ExtraBaseResponse) commentSentState;
        SubSpaceDetailVM vm = detailVM;
        // data and its comment may be null; the list is then left untouched, but the state update
        // and completion below still run.
        CommentSendResp.ResponseData data = (CommentSendResp.ResponseData)response.data;

        if (data != null) {
            SpaceCommentItem sentComment = data.comment;
            if (sentComment != null) {

                int scrollPosition;
                ListAdapterBase listAdapter;
                SubSpaceCommentList commentList = vm.commentState;
                if (commentList != null) {
                    // removeLoadingRow is called before any index is computed, so whatever it
                    // changes in the list is already reflected in those indices.
                    commentList.removeLoadingRow();
                    if (sentComment.commentType == CommentType2.COMMENT.getValue()) {
                        listAdapter = commentList.adapter;
                        if (listAdapter != null) {
                            ArrayList<PollListItem> items = listAdapter.items;
                            if (items != null) {
                                Iterator<PollListItem> iterator = items.iterator();

                                // Find the "recent" section header; new top-level comments go right below it
                                int index = 0;
                                boolean found = false;
                                while (iterator.hasNext()) {
                                    PollListItem listItem = iterator.next();
                                    if (listItem instanceof DetailCommentCategoryItem
                                            && ((DetailCommentCategoryItem) listItem).sectionType == CommentSection.RECENT) {
                                        found = true;
                                        break;
                                    }

                                    ++index;
                                }

                                if (found) {
                                    SubSpaceCommentItem newCommentItem = new SubSpaceCommentItem(sentComment,
                                            commentList.postState != null ? commentList.postState.spacePost : null);
                                    // Inserting at index + 1 puts the newest comment first within
                                    // the recent section.
                                    scrollPosition = index + 1;
                                    ListProtector.add(items, scrollPosition, newCommentItem);
                                    RecyclerAdapter commentAdapter = commentList.adapter;
                                    if (commentAdapter != null) {
                                        commentAdapter.notifyItemInserted(scrollPosition);
                                    }
                                } else {
                                    // Without the recent header the comment is appended, and both
                                    // the notified position and the scroll target are the new last
                                    // index.
                                    items.add(new SubSpaceCommentItem(sentComment,
                                            commentList.postState != null ? commentList.postState.spacePost : null));
                                    RecyclerAdapter commentAdapter = commentList.adapter;
                                    if (commentAdapter != null) {
                                        commentAdapter.notifyItemRangeInserted(items.size() - 1, 1);
                                    }

                                    scrollPosition = items.size() - 1;
                                }

                                // The list scrolls to the inserted row in both branches; a null
                                // RecyclerView just skips the scroll.
                                RecyclerView recyclerView = commentList.recyclerView;
                                if (recyclerView != null) {
                                    recyclerView.smoothScrollToPosition(scrollPosition);
                                }
                            }
                        }
                    } else if (sentComment.commentType == CommentType2.REPLY.getValue() || sentComment.commentType == CommentType2.REPLY_TO_REPLY.getValue()) {
                        listAdapter = commentList.adapter;
                        if (listAdapter != null) {
                            ArrayList<PollListItem> items = listAdapter.items;
                            if (items != null) {
                                // Search from the end for the last item of the thread being replied to
                                ListIterator<PollListItem> iterator = items.listIterator(items.size());
                                while (iterator.hasPrevious()) {
                                    PollListItem listItem = iterator.previous();
                                    if (listItem instanceof SubSpaceCommentItem) {
                                        SpaceCommentItem replyInfo = sentComment.replyCommentInfo;
                                        if (replyInfo != null && ((SubSpaceCommentItem) listItem).getParentCommentId() == replyInfo.commentId) {
                                            int index = iterator.nextIndex();
                                            if (index >= 0) {
                                                SubSpaceCommentItem newCommentItem = new SubSpaceCommentItem(sentComment,
                                                        commentList.postState != null ? commentList.postState.spacePost : null);
                                                // Example: thread rows at indices 2 and 3 put the
                                                // new reply at 4.
                                                int insertIndex = index + 1;
                                                ListProtector.add(items, insertIndex, newCommentItem);
                                                RecyclerAdapter commentAdapter = commentList.adapter;
                                                if (commentAdapter != null) {
                                                    commentAdapter.notifyItemInserted(insertIndex);
                                                }

                                                RecyclerView recyclerView = commentList.recyclerView;
                                                if (recyclerView != null) {
                                                    recyclerView.smoothScrollToPosition(insertIndex);
                                                }

                                                ListAdapterBase currentAdapter = commentList.adapter;
                                                if (currentAdapter != null) {
                                                    ArrayList<PollListItem> currentItems = currentAdapter.items;
                                                    if (currentItems != null) {
                                                        // Refresh the thread's "see more replies" row
                                                        ListIterator<PollListItem> seeMoreIterator = currentItems.listIterator(currentItems.size());

                                                        while (seeMoreIterator.hasPrevious()) {
                                                            PollListItem candidate = seeMoreIterator.previous();
                                                            if (candidate instanceof SeeMoreRepliesItem) {
                                                                SpaceCommentItem parentInfo = sentComment.replyCommentInfo;
                                                                if (parentInfo != null && ((SeeMoreRepliesItem) candidate).getParentCommentId() == parentInfo.commentId) {
                                                                    int seeMoreIndex = seeMoreIterator.nextIndex();
                                                                    if (seeMoreIndex >= 0) {
                                                                        RecyclerAdapter changeAdapter = commentList.adapter;
                                                                        if (changeAdapter != null) {
                                                                            changeAdapter.notifyItemChanged(seeMoreIndex);
                                                                        }
                                                                    }
                                                                    // The break sits inside the id match, so see-more
                                                                    // rows of other threads are passed over and only
                                                                    // this thread's row ends the search.
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // The outer search ends at the first matching thread
                                            // row, so the reply is inserted once.
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The state update and completion run for every response, after any list change.
        detailVM.setState(new CommentSentMapper(response));
        onComplete.invoke();
        TraceLogger.end("SubSpaceDetailVM@ca2c.sendComment$1");
    }
}
