/*
 * A debounced click handler for the more-videos area of a sub-only video feed item. It ignores
 * null views and preview posts. When the space is locked and the viewer is subscribed, it shows a
 * toast that depends on whether the viewer is the owner. In every other case it builds a
 * full-screen sub_only_videos link carrying the anchor's ids, routes it through the action handler
 * service and tracks the click as "more_video".
 */
package app.ui;

import android.net.Uri;
import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.tiktok.lite.R;

public final class SubOnlyMoreVideosClick extends DebouncedClickListener9 {
    public final SpacePost post;
    public final SubSpaceFeedState feedInfo;
    public final SubSpaceVideoViewHolder holder;

    public SubOnlyMoreVideosClick(SpacePost post, SubSpaceFeedState feedInfo, SubSpaceVideoViewHolder holder) {
        // A debounce value of 300 goes to the base class. The other three video click handlers
        // pass the same value.
        super(300);
        this.post = post;
        this.feedInfo = feedInfo;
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
        // A locked space with a viewer who is not subscribed falls through to the link. Only the
        // locked-and-subscribed case stops here.
        if (LiveUtilsKt.isTrue(feedInfo.isLocked)) {
            if (holder.feedVm.isSubscribed()) {
                boolean isOwner = holder.feedVm.isOwner();
                ToastUtils.show(isOwner ? R.string.xov : R.string.xlk);
                return;
            }
        }
        // Open the sub-only videos page for the space's anchor
        Uri.Builder builder = UriProtector.parse("sslocal://webcast_subscribe/sub_only_videos").buildUpon()
                .appendQueryParameter("is_fullscreen", "1").appendQueryParameter("enter_from", "SubOnlySpace");
        User anchor = feedInfo.anchor;
        String actualAnchorId = "";
        String anchorId;
        // A missing anchor or a null id string gives an empty anchor_id instead of a null
        // parameter.
        if (anchor == null || (anchorId = anchor.getIdStr()) == null) {
            anchorId = "";
        }
        Uri.Builder anchorBuilder = builder.appendQueryParameter("anchor_id", anchorId)
                .appendQueryParameter("sec_anchor_id", feedInfo.secAnchorId);
        // actual_anchor_id is read from the same anchor with the same empty fallback, so it always
        // equals anchor_id. For example, an id of "123" gives anchor_id=123 and
        // actual_anchor_id=123.
        User actualAnchor = feedInfo.anchor;
        if (actualAnchor != null) {
            String idStr = actualAnchor.getIdStr();
            if (idStr != null) {
                actualAnchorId = idStr;
            }
        }
        Uri uri = anchorBuilder.appendQueryParameter("actual_anchor_id", actualAnchorId).build();
        ServiceLocator26.get(IActionHandlerService.class).handle(holder.itemView.getContext(), uri.toString());
        // Tracking runs only after routing, so the early returns above send no event.
        holder.feedVm.getTracker().track(post, "more_video");
    }
}
