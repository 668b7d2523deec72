/*
 * Shows a post's action bar with the avatar and the view at t5 hidden, filling the comment and
 * like counts and the like icon from the post. It binds no click handlers.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.ss.android.ugc.tiktok.lite.R;

public final class SubSpacePostViewHolder2 extends SpaceViewHolder {
    public final AvatarView6 avatarView;
    public final ScalableTextView2 actionView;
    public final ScalableTextView2 commentCountView;
    public final ScalableTextView2 likeCountView;
    public final LiveIconView likeIcon;
    public final View itemView;

    public SubSpacePostViewHolder2(View view) {
        super(view);
        this.itemView = view;
        this.likeIcon = (LiveIconView)this.itemView.findViewById(R.id.m4i);
        this.avatarView = (AvatarView6)this.itemView.findViewById(R.id.t7);
        this.actionView = (ScalableTextView2)this.itemView.findViewById(R.id.t5);
        this.likeCountView = (ScalableTextView2)this.itemView.findViewById(R.id.m5d);
        this.commentCountView = (ScalableTextView2)this.itemView.findViewById(R.id.e1h);
    }

    @Override
    public final void bind(PollListItem pollListItem, ExtraParamMarker extraParamMarker) {
        PostBottomActionItem postBottomActionItem;
        if (pollListItem instanceof PostBottomActionItem) {
            postBottomActionItem = (PostBottomActionItem) pollListItem;
        } else {
            postBottomActionItem = null;
        }
        if (postBottomActionItem != null) {
            SpacePost spacePost = postBottomActionItem.post;
            boolean liked = spacePost.userLiked;
            // 8 is View.GONE; the avatar is hidden directly, while the other view is hidden
            // through the animated helper.
            ViewUtils5.setVisibility(this.avatarView, 8);
            ViewUtils5.setVisibilityAnimated(this.actionView, 8);
            // A count of zero or less shows a fixed string resource, the same rule
            // SubSpaceFeedViewHolder3 uses; positive counts go through formatCount.
            if(spacePost.commentCount > 0){
                commentCountView.setText(AvatarImageBinderCopy.formatCount(spacePost.commentCount));
            }else{
                commentCountView.setText(DisplayUtils3.getStringResource(R.string.ps5));
            }
            if(spacePost.likeCount > 0){
                likeCountView.setText(AvatarImageBinderCopy.formatCount(spacePost.likeCount));
            }else{
                likeCountView.setText(DisplayUtils3.getStringResource(R.string.ps9));
            }
            // The icon follows userLiked and uses the same attribute pairs as updateLikeState in
            // the feed holder, so both holders show a like the same way.
            if (liked) {
                this.likeIcon.setIconAttr(R.attr.dpb);
                this.likeIcon.setIconTintAttr(R.attr.emw);
            } else {
                this.likeIcon.setIconAttr(R.attr.dp5);
                this.likeIcon.setIconTintAttr(R.attr.epu);
            }
        }

    }
}
