/*
 * Holds the feed state and adapter for the space feed and turns posts into list rows. loadNextPage
 * pages through the cursor that HomeDataHandler fills. It requests the next page by the anchor's
 * sec uid, offset and last active time on an IO scheduler, then hands the result on the main
 * scheduler to SubSpaceFeedPageConsumer. The static builders buildTextItems and buildPollItems
 * produce the rows HomeDataHandler adds for each post. updatePost refreshes the existing rows of
 * an edited post in place.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem;
import com.bytedance.android.livesdk.chatroom.api.SpacePoll;
import com.bytedance.android.livesdk.chatroom.api.SpacePollOption;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.model.repository.SubOnlySpaceApi;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SpaceFeedPresenter implements PagingLoaderV2 {

    public final SubSpaceFeedVM viewModel;
    public final SubSpaceFeedState feedState;
    public final DeferredValue2 footerLazy;
    public int currentIndex;
    public SubSpaceFeedAdapter2 adapter;
    public final DeferredValue2 impressionLazy;

    public SpaceFeedPresenter(SubSpaceFeedVM vm, SubSpaceFeedState state) {
        this.viewModel = vm;
        this.feedState = state;
        // The footer is built through MemberFooterProvider with this presenter. HomeDataHandler
        // appends its tipItem when more pages exist.
        this.footerLazy = LazyFactory2.lazy(new MemberFooterProvider(this));
        this.currentIndex = -1;
        this.impressionLazy = LazyFactory2.lazy(new SubSpaceImpressionTrackerFactory(this));
    }

    @Override
    public void loadNextPage(Function0<Unit> onLoadSuccessV2, Function1<? super Throwable, Unit> onError) {
        // When hasMore is not true, the error callback gets an IllegalArgumentException and no
        // request is sent.
        if (LiveUtilsKt.isNotTrue(feedState != null && feedState.cursor != null ? feedState.cursor.hasMore : null)) {
            IllegalArgumentException err = new IllegalArgumentException("has more is false");
            ((LoadCompletionCallbackV2) onError).invoke(err);
            return;
        }

        String anchor = feedState != null && feedState.anchorInfo != null ? feedState.anchorInfo.getSecUid() : null;
        // A missing anchor or sec uid falls back to an empty string, and the request still goes
        // out.
        if (anchor == null) {
            anchor = "";
        }
        if (feedState != null) {
            if (feedState.cursor != null) {
                Long offsetVal = feedState.cursor.offset;
                // Without an offset nothing is requested and neither callback is invoked.
                if (offsetVal != null) {
                    long offset = offsetVal.longValue();
                    // Stays 0 when the cursor has no last active time.
                    long lastActive = 0L;
                    if (feedState != null && feedState.cursor != null) {
                        if (feedState.cursor.lastActiveTime != null) {
                            lastActive = feedState.cursor.lastActiveTime.longValue();
                        }
                    }
                    ServiceLocator12.getInstance().getClass();
                    // The request runs on the IO scheduler and delivers on the main scheduler,
                    // bound to the view model's lifecycle.
                    ShareObservable<ExtraBaseResponse> obs = (ShareObservable<ExtraBaseResponse>) ((SubOnlySpaceApi) ServiceLocator12.getService(SubOnlySpaceApi.class))
                            .getPostPage(anchor, offset, lastActive)
                            .subscribeOn(IoScheduler2.get())
                            .compose(new IoMainSchedulerTransformer<>())
                            .observeOn(MainScheduler.get())
                            .bindLifecycle(LifecycleBinder5.bindTo(viewModel));
                    if (obs != null) {
                        // The success consumer gets both the completion callback and this
                        // presenter; the error consumer gets only the error callback.
                        obs.subscribe(new SubSpaceFeedPageConsumer<ExtraBaseResponse>((CompletionActionV2) onLoadSuccessV2, this), new SubSpaceFeedPageErrorConsumer<Throwable>((LoadCompletionCallbackV2) onError));
                    }
                }
            }
        }
    }

    /**
     * Returns true at the first text or poll post row. Poll option rows, comments, video rows and
     * other rows do not count.
     */
    public final boolean hasPostItem() {
        ArrayList<PollListItem> items = adapter != null ? adapter.items : null;
        if (items != null) {
            for (Object obj : items) {
                PollListItem it = (PollListItem) obj;
                boolean isPost = it instanceof TextPostItem || it instanceof PollPostItem;
                if (isPost) {
                    return obj != null;
                }
            }
        }
        return false;
    }

    public final void updatePost(SpacePost post) {
        ArrayList<PollListItem> items = adapter != null ? adapter.items : null;
        if (items != null) {
            int i = 0;
            for (Object obj : items) {
                PollListItem item = (PollListItem) obj;
                int index = i++;
                if (index < 0) {
                    ListUtils16.throwIndexOverflow();
                }
                // Every row with a matching post id is notified at its own index, so a poll post
                // and all its option rows refresh together. Matching rows of other types are
                // re-notified without being changed.
                if (item.getPostId() == post.postId) {
                    if (item instanceof PollItem2) {
                        ((PollItem2) item).updatePost(post);
                    } else if (item instanceof PollPostItem) {
                        ((PollPostItem) item).post = post;
                    }
                    RecyclerAdapter listAdapter = adapter;
                    if (listAdapter != null) {
                        listAdapter.notifyItemChanged(index);
                    }
                }
            }
        }
    }

    @Override
    public boolean isLoading() {
        // Reports the cursor's hasMore value, not whether a request is in flight.
        return AppThreadUtils.isTrue(feedState != null && feedState.cursor != null ? feedState.cursor.hasMore : null);
    }

    public static ArrayList<PollListItem> buildPollItems(SpacePost post) {
        ArrayList<PollListItem> items = new ArrayList<>();
        items.add(new PollPostItem(post));
        // A preview post gets one blocked-content row in place of its option and comment rows.
        if (!post.previewMode) {
            SpacePoll poll = post.pollInfo;
            if (poll != null) {
                List<SpacePollOption> options = poll.optionList;
                if (options != null) {
                    int idx = 1;
                    for (SpacePollOption opt : options) {
                        // Options are labelled A to Z, later ones get "?"
                        String mark = "?";
                        if (1 <= idx && idx < 27) {
                            // The third option has idx 3, and (3 - 1) + 65 = 67, which is the
                            // character C.
                            mark = String.valueOf((char) ((idx - 1) + 65));
                        }
                        items.add(new PollItem2(post, opt, mark));
                        idx += 1;
                    }
                }
            }
            // Comment rows are taken from commentList with a limit of 3.
            List<SpaceCommentItem> comments = ListUtils17.take(post.commentList, 3);
            for (SpaceCommentItem comment : comments) {
                items.add(new SubSpaceCommentItem(comment, post));
            }
        } else {
            items.add(new BlockContentPostItem(post));
        }
        // Every poll post ends with its bottom action row, whether or not it is a preview.
        items.add(new PostBottomActionItem(post));
        return items;
    }

    /**
     * Builds the same row pattern as buildPollItems without option rows: the post row, then
     * comments or a blocked row, then the action row.
     */
    public static ArrayList<PollListItem> buildTextItems(SpacePost post) {
        ArrayList<PollListItem> items = new ArrayList<>();
        items.add(new TextPostItem(post));
        if (!post.previewMode) {
            List<SpaceCommentItem> comments = ListUtils17.take(post.commentList, 3);
            for (SpaceCommentItem comment : comments) {
                items.add(new SubSpaceCommentItem(comment, post));
            }
        } else {
            items.add(new BlockContentPostItem(post));
        }
        items.add(new PostBottomActionItem(post));
        return items;
    }
}
