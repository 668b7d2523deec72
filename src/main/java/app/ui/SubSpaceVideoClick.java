/*
 * A debounced click handler for the video cover in SubSpaceVideoViewHolder2. A preview post opens
 * the sub-only page for the space, and a locked space with a subscribed viewer gets a toast. Any
 * other click routes the video item's jump URL through the action handler service.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.ss.android.ugc.tiktok.lite.R;

public final class SubSpaceVideoClick extends DebouncedClickListener9 {
    public final SpacePost post;
    public final SpaceFeedState spaceInfo;
    public final SubSpaceVideoViewHolder2 holder;
    public final VideoFeedItem2 videoItem;

    public SubSpaceVideoClick(SpacePost post, SpaceFeedState spaceInfo, SubSpaceVideoViewHolder2 holder, VideoFeedItem2 videoItem) {
        super(300);
        this.post = post;
        this.spaceInfo = spaceInfo;
        this.holder = holder;
        this.videoItem = videoItem;
    }

    @Override
    public void handleClick(View view) {
        if (view == null) {
            return;
        }
        if (post.previewMode) {
            SubOnlyPageOpener.openPage(spaceInfo, holder.itemView.getContext());
        } else if (LiveUtilsKt.isTrue(spaceInfo.isLocked) && holder.feedVm.isSubscribed()) {
            ToastUtils.show(R.string.xlk);
        } else {
            // The URL comes from the video item's post, which is the same item the holder bound.
            SpacePost itemPost = videoItem.post;
            ServiceLocator26.get(IActionHandlerService.class).handle(holder.itemView.getContext(), itemPost.videoJumpUrl);
        }
        // Every non-null click is tracked as "video_inner", including the preview and toast
        // branches.
        holder.feedVm.getTracker().track(post, "video_inner");
    }
}
