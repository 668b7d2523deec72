/*
 * A debounced click handler for a sub-only video's cover. A preview post opens the sub space. A
 * locked space with a subscribed viewer gets a toast that depends on ownership. Any other click
 * routes the item's video jump URL through the action handler service.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.ss.android.ugc.tiktok.lite.R;

public final class SubOnlyVideoClick extends DebouncedClickListener9 {
    public final SpacePost post;
    public final SubSpaceFeedState feedInfo;
    public final SubSpaceVideoViewHolder holder;
    public final SubOnlyVideoPostItem item;

    public SubOnlyVideoClick(SpacePost post, SubSpaceFeedState feedInfo, SubSpaceVideoViewHolder holder, SubOnlyVideoPostItem item) {
        super(300);
        this.post = post;
        this.feedInfo = feedInfo;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void handleClick(View view) {
        if (view == null) {
            return;
        }
        if (post.previewMode) {
            SubSpaceRouter.openSpace(feedInfo, holder.itemView.getContext());
        } else if (LiveUtilsKt.isTrue(feedInfo.isLocked) && holder.feedVm.isSubscribed()) {
            ToastUtils.show(holder.feedVm.isOwner() ? R.string.xov : R.string.xlk);
        } else {
            // The URL comes from the item's post, not from the post passed in for tracking.
            SpacePost itemPost = item.post;
            ServiceLocator26.get(IActionHandlerService.class).handle(holder.itemView.getContext(), itemPost.videoJumpUrl);
        }
        // Every branch is tracked as "video_inner", including the preview and toast branches. Only
        // a null view sends nothing.
        holder.feedVm.getTracker().track(post, "video_inner");
    }
}
