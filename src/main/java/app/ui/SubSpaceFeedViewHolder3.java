/*
 * Binds the action bar under a feed post. It shows the comment and like counts and the like icon's
 * state, and sets click listeners on the row, the like count and the like icon. The owner's avatar
 * and title are shown unless the feed state's isSuperFan flag is set. toggleLike and
 * updateLikeState write to the same count and icon views that bind fills, so a like change shows
 * at once without a rebind.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;
import com.ss.android.ugc.tiktok.lite.R;

public final class SubSpaceFeedViewHolder3 extends SpaceViewHolder {
    public final AvatarView6 avatarView;
    public final ScalableTextView2 commentCountView;
    public final View itemView;
    public final ScalableTextView2 likeCountView;
    public final LiveIconView likeIcon;
    public final SubSpaceFeedVM viewModel;
    public final ScalableTextView2 titleView;

    public SubSpaceFeedViewHolder3(View view, SubSpaceFeedVM viewModel) {
        super(view);
        this.itemView = view;
        this.viewModel = viewModel;
        this.likeIcon = (LiveIconView)this.itemView.findViewById(R.id.m4i);
        this.avatarView = (AvatarView6)this.itemView.findViewById(R.id.t7);
        this.titleView = (ScalableTextView2)this.itemView.findViewById(R.id.t5);
        this.likeCountView = (ScalableTextView2)this.itemView.findViewById(R.id.m5d);
        this.commentCountView = (ScalableTextView2)this.itemView.findViewById(R.id.e1h);
    }

    @Override
    public final void bind(PollListItem item, ExtraParamMarker extra) {
        PostBottomActionItem actionItem;
        // Both the row and the extra must have the expected types; if either does not, bind
        // changes nothing.
        if (item instanceof PostBottomActionItem) {
            actionItem = (PostBottomActionItem)item;
        } else {
            actionItem = null;
        }

        SubSpaceFeedState feedState;
        if (extra instanceof SubSpaceFeedState) {
            feedState = (SubSpaceFeedState)extra;
        } else {
            feedState = null;
        }

        if (actionItem != null) {
            if (feedState != null) {
                final SpacePost post = actionItem.post;
                View rootView = this.itemView;
                ViewUtils5.bindClick(new PostClickListener(post, this), rootView);
                boolean liked = post.userLiked;
                this.updateLikeState(post.likeCount, liked);
                // A count of zero or less shows a fixed string resource instead of a number.
                if(post.commentCount > 0){
                    this.commentCountView.setText(AvatarImageBinderCopy.formatCount(post.commentCount));
                }else{
                    this.commentCountView.setText(DisplayUtils3.getStringResource(R.string.ps5));
                }

                ViewUtils5.bindClick(new PostActionClick(post, this, actionItem), this.likeCountView);
                ViewUtils5.bindClick(new PostReplyClick(post, this, actionItem), this.likeIcon);
                // When isSuperFan is set, the avatar and title are hidden and no click is bound to
                // the title; otherwise the owner's avatar is loaded at 36 dp and the title gets a
                // click listener.
                if (feedState.isSuperFan) {
                    LiveUtilsKt.setGone(this.avatarView);
                    LiveUtilsKt.setGone(this.titleView);
                } else {
                    LiveUtilsKt.setVisible(this.avatarView);
                    LiveUtilsKt.setVisible(this.titleView);
                    AvatarView6 avatar = this.avatarView;
                    User owner = feedState.owner;
                    AvatarImageBinderCopy.loadAvatar(PixelConverter.toPx(UnitUtilsKt.dpToPx(36)), owner, avatar);
                    ViewUtils5.bindClick(new ThrottledPostClick(post, this), this.titleView);
                }

            }
        }
    }

    /**
     * The view is updated from the post's current values before the request is sent. For example,
     * a liked post with 5 likes shows 4 and the unliked icon and sends action 1, while an unliked
     * post with 5 likes shows 6 and sends action 0.
     */
    public final void toggleLike(SpacePost post, PostBottomActionItem actionItem) {
        if (post.userLiked) {
            this.updateLikeState(post.likeCount - 1L, false);
            this.viewModel.sendPostAction(post.postId, 1, actionItem.post);
        } else {
            this.updateLikeState(post.likeCount + 1L, true);
            this.viewModel.sendPostAction(post.postId, 0, actionItem.post);
        }

    }

    public final void updateLikeState(long likeCount, boolean liked) {
        // Counts of zero or less show a string resource instead of the number, so going from 1 to
        // 0 on unlike switches to that text.
        if(likeCount > 0){
            this.likeCountView.setText(AvatarImageBinderCopy.formatCount(likeCount));
        }else{
            this.likeCountView.setText(DisplayUtils3.getStringResource(R.string.ps9));
        }
        // Both count views are laid out again after the like text changes.
        this.commentCountView.requestLayout();
        this.likeCountView.requestLayout();
        // The liked and unliked states each set a matching pair of icon and tint attributes.
        if (liked) {
            this.likeIcon.setIconAttr(R.attr.dpb);
            this.likeIcon.setIconTintAttr(R.attr.emw);
        } else {
            this.likeIcon.setIconAttr(R.attr.dp5);
            this.likeIcon.setIconTintAttr(R.attr.epu);
        }

    }
}
