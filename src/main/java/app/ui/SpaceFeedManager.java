/*
 * Manages the subscription-space post feed: it turns each SpacePost into an ordered list of feed
 * rows, pages in more posts through the space API, and redraws rows when a post changes. Paging
 * values (hasMore, offset, cursor) are read from spaceInfo.stateStore, and the page request runs
 * on an Rx chain bound to the view model's lifecycle. updatePost and hasFeedPost both walk the
 * adapter's item list, so they do nothing or return false while no adapter is set.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem;
import com.bytedance.android.livesdk.chatroom.api.SpacePoll;
import com.bytedance.android.livesdk.chatroom.api.SpacePollOption;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SpaceFeedManager implements SpaceMemberListContract {
    public SubSpaceFeedAdapter adapter;
    public final LazyValue lazyHelper;
    public final SpaceFeedPostInfoAlt spaceInfo;
    public int currentIndex;
    public final LazyValue exposureTrackerLazy;
    public final SubSpaceFeedVM viewModel;

    public SpaceFeedManager(SubSpaceFeedVM vm, SpaceFeedPostInfoAlt info) {
        this.viewModel = vm;
        this.spaceInfo = info;
        this.lazyHelper = LazyFactory.lazy(new FeedVmFactory(this));
        this.currentIndex = -1;
        this.exposureTrackerLazy = LazyFactory.lazy(new PostExposureTrackerFactory(this));
    }

    /**
     * Poll post rows in fixed order: the poll header, then one row per option and up to the first
     * three comments as pinned rows, or a single block row in preview mode in place of both. The
     * closing PostItem comes last.
     */
    public static final ArrayList<CommentEntry> buildPostItems(SpacePost post) {
        ArrayList<CommentEntry> items = new ArrayList<>();
        items.add(new PollFeedItem(post));

        if (!post.previewMode) {
            SpacePoll poll = post.pollInfo;
            if (poll != null) {
                List options = poll.optionList;
                if (options != null) {
                    // The counter starts at 1, so option 1 maps to char 65 'A' and option 26 to
                    // 'Z'.
                    int opt = 1;
                    Iterator iterator = options.iterator();
                    while (iterator.hasNext()) {
                        SpacePollOption option = (SpacePollOption) iterator.next();
                        // Options are labelled A to Z, later ones get "?"
                        String ch = 1 <= opt && opt < 27 ? String.valueOf((char) (opt + 65 - 1)) : "?";
                        items.add(new PollOptionItem(post, option, ch));
                        opt++;
                    }
                }
            }

            List comments = ListUtils.takeFirst(post.commentList, 3);
            Iterator ci = comments.iterator();
            while (ci.hasNext()) {
                SpaceCommentItem comment = (SpaceCommentItem) ci.next();
                items.add(new PinnedComment(comment, post));
            }
        } else {
            items.add(new BlockFeedItem(post));
        }

        items.add(new PostItem(post));
        return items;
    }

    /**
     * Same layout as buildPostItems, for text posts, without the poll option rows.
     */
    public static final ArrayList<CommentEntry> buildTextItems(SpacePost post) {
        ArrayList<CommentEntry> items = new ArrayList<>();
        items.add(new TextFeedItem(post));

        if (!post.previewMode) {
            List comments = ListUtils.takeFirst(post.commentList, 3);
            Iterator ci = comments.iterator();
            while (ci.hasNext()) {
                SpaceCommentItem c = (SpaceCommentItem) ci.next();
                items.add(new PinnedComment(c, post));
            }
        } else {
            items.add(new BlockFeedItem(post));
        }

        items.add(new PostItem(post));
        return items;
    }

    /**
     * True only when stateStore.hasMore is Boolean.TRUE; a null spaceInfo, store or flag yields
     * false.
     */
    @Override
    public final boolean isLoading() {
        Boolean hasMore = null;
        if (this.spaceInfo != null && this.spaceInfo.stateStore != null) {
            hasMore = this.spaceInfo.stateStore.hasMore;
        }
        return BooleanUtils.isTrue(hasMore);
    }

    @Override
    public final void loadNextPage(Function0<Unit> onDone, Function1<? super Throwable, Unit> onError) {
        SpaceSourceInfo next = this.spaceInfo != null ? this.spaceInfo.stateStore : null;
        Boolean hasMore = null;
        if (next != null) {
            hasMore = next.hasMore;
        }
        // A null or false hasMore fails fast through onError, and no request is sent.
        if (ViewUtils.isNotTrue(hasMore)) {
            ((LoadCompletionCallback) onError).invoke(new IllegalArgumentException("has more is false"));
            return;
        }

        // A missing space name or secUid falls back to an empty string, and the request still goes
        // out.
        String secUid = "";
        if (this.spaceInfo != null && this.spaceInfo.spaceName != null) {
            String sec = this.spaceInfo.spaceName.getSecUid();
            if (sec != null) secUid = sec;
        }

        long offset = 0L;
        // Unlike secUid and cursor, a missing offset ends the call with neither onDone nor onError
        // invoked.
        if (this.spaceInfo != null && this.spaceInfo.stateStore != null && this.spaceInfo.stateStore.offset != null) {
            offset = this.spaceInfo.stateStore.offset;
        } else {
            return;
        }

        long cursor = 0L;
        if (this.spaceInfo != null && this.spaceInfo.stateStore != null) {
            Long c = this.spaceInfo.stateStore.cursorId;
            if (c != null) cursor = c;
        }

        TimerObservable req = SubSpaceApiHolder.getService().getPostPage(secUid, offset, cursor);
        if (req == null) return;

        // The request subscribes on MainScheduler, maps each response with ResponseMapper,
        // delivers on UiScheduler and is bound to the view model through LifecycleUtils.bind.
        ShareObservable bound = (ShareObservable) req.subscribeOn(MainScheduler.get()).map(new ResponseMapper<>())
                .observeOn(UiScheduler.get()).compose(LifecycleUtils.bind(viewModel));
        if (bound == null) return;

        // onDone and onError are cast to CompletionAction and LoadCompletionCallback, so callers
        // must pass those types or a ClassCastException follows.
        bound.subscribe(new LoadNextPageConsumer<>((CompletionAction) onDone, this), new SubSpaceFeedPageErrorConsumerAlt<>((LoadCompletionCallback) onError));
    }

    public final boolean hasFeedPost() {
        if (this.adapter != null) {
            ArrayList items = this.adapter.items;
            if (items != null) {
                for (Object item : items) {
                    // Returns true at the first text or poll header row; rows of other types are
                    // skipped.
                    if (item instanceof TextFeedItem || item instanceof PollFeedItem) {
                        return item != null;
                    }
                }
            }
        }
        return false;
    }

    public final void updatePost(SpacePost post) {
        if (this.adapter == null) return;
        ArrayList items = this.adapter.items;
        if (items == null) return;

        Iterator iterator = items.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object e = iterator.next();
            // index is incremented as it is tested, so after this check it is one past the current
            // entry; throwIndexOverflow runs only if the counter has wrapped negative.
            if (index++ < 0) {
                IndexUtils.throwIndexOverflow();
            }
            CommentEntry entry = (CommentEntry) e;
            // Every row whose id equals postId is handled, not just the first: option rows get
            // updatePost, the poll header gets the new post, and rows of any other type are still
            // redrawn.
            if (entry.getId() == post.postId) {
                if (entry instanceof PollOptionItem) {
                    ((PollOptionItem) entry).updatePost(post);
                } else if (entry instanceof PollFeedItem) {
                    ((PollFeedItem) entry).post = post;
                }
                if (this.adapter != null) {
                    // Example: for the third row index is 3 here, so position 2 is redrawn.
                    this.adapter.notifyItemChanged(index - 1);
                }
            }
        }
    }
}
