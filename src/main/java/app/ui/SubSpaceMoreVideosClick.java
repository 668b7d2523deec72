/*
 * A debounced click handler that SubSpaceVideoViewHolder2 attaches to its whole item view. Null
 * views and preview posts are ignored, and a locked space with a subscribed viewer gets a toast.
 * Every other click opens the sub_only_videos page full screen for the space's anchor through the
 * action handler service and is tracked as "more_video".
 */
package app.ui;

import android.net.Uri;
import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.tiktok.lite.R;

public final class SubSpaceMoreVideosClick extends DebouncedClickListener9 {
    public final SpacePost post;
    public final SpaceFeedState spaceInfo;
    public final SubSpaceVideoViewHolder2 holder;

    public SubSpaceMoreVideosClick(SpacePost post, SpaceFeedState spaceInfo, SubSpaceVideoViewHolder2 holder) {
        super(300);
        this.post = post;
        this.spaceInfo = spaceInfo;
        this.holder = holder;
    }

    @Override
    public void handleClick(View view) {
        if (view == null) {
            return;
        }
        if (post.previewMode) {
            return;
        }
        // Unlike the sub-only variant, this toast uses one string for owners and other viewers
        // alike.
        if (LiveUtilsKt.isTrue(spaceInfo.isLocked)) {
            if (holder.feedVm.isSubscribed()) {
                ToastUtils.show(R.string.xlk);
                return;
            }
        }
        // Open the sub-only videos page for the space's anchor
        Uri.Builder builder = UriProtector.parse("sslocal://webcast_subscribe/sub_only_videos").buildUpon()
                .appendQueryParameter("is_fullscreen", "1").appendQueryParameter("enter_from", "SubOnlySpace");
        User anchor = spaceInfo.anchor;
        String actualAnchorId = "";
        String anchorId;
        // With no anchor or no id string, anchor_id is sent as an empty value.
        if (anchor == null || (anchorId = anchor.getIdStr()) == null) {
            anchorId = "";
        }
        // sec_anchor_id is copied from the space state as it is.
        Uri.Builder anchorBuilder = builder.appendQueryParameter("anchor_id", anchorId)
                .appendQueryParameter("sec_anchor_id", spaceInfo.secAnchorId);
        User actualAnchor = spaceInfo.anchor;
        if (actualAnchor != null) {
            String idStr = actualAnchor.getIdStr();
            if (idStr != null) {
                actualAnchorId = idStr;
            }
        }
        // actual_anchor_id repeats the anchor id with the same empty fallback. For an anchor id of
        // "42", both parameters are 42.
        Uri uri = anchorBuilder.appendQueryParameter("actual_anchor_id", actualAnchorId).build();
        ServiceLocator26.get(IActionHandlerService.class).handle(holder.itemView.getContext(), uri.toString());
        // Only a routed click reaches this line. The toast and preview returns send no tracking
        // event.
        holder.feedVm.getTracker().track(post, "more_video");
    }
}
