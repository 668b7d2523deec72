/*
 * Binds a compact comment row. Given a SubSpaceCommentItem and a PostDetailState, bind fills in
 * the mention-styled content, user name, like state, anchor marker or badges, relative time and a
 * 24 dp avatar, then installs click and long-click listeners. The anchor-liked label has no view
 * of its own; bindLikeState calls bindAnchorLikedTag, which appends it as a span at the end of the
 * content text. The state's isEditing flag decides which profile-click helper is attached to the
 * name and the avatar.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.vm.SubSpaceDetailVM;
import com.ss.android.ugc.tiktok.lite.R;

public final class SpaceCommentCompactHolder extends SpaceCommentBaseHolder {

    public final View rootView;
    public final SubSpaceDetailVM detailVM;
    public final ScalableTextView2 userNameText;
    public final LiveIconView likeIcon;
    public final ScalableTextView2 likeCountText;
    public final ScalableTextView2 timeText;
    public final ScalableTextView2 contentText;
    public final AvatarView6 avatarView;
    public final LiveBadgeView badgeView;
    public final ScalableTextView2 likeTarget;
    public final ScalableTextView2 anchorTagText;
    public final ScalableTextView2 anchorTagIcon;

    public SpaceCommentCompactHolder(View itemView, SubSpaceDetailVM detailVM) {
        super(itemView);
        this.rootView = itemView;
        this.detailVM = detailVM;
        this.contentText = (ScalableTextView2)itemView.findViewById(R.id.dzp);
        this.likeIcon = (LiveIconView)itemView.findViewById(R.id.m4i);
        this.likeTarget = (ScalableTextView2)itemView.findViewById(R.id.ff4);
        this.timeText = (ScalableTextView2)itemView.findViewById(R.id.e3v);
        this.likeCountText = (ScalableTextView2)itemView.findViewById(R.id.m4w);
        this.avatarView = (AvatarView6)itemView.findViewById(R.id.dz6);
        this.userNameText = (ScalableTextView2)itemView.findViewById(R.id.e24);
        this.anchorTagText = (ScalableTextView2)itemView.findViewById(R.id.dzv);
        this.anchorTagIcon = (ScalableTextView2)itemView.findViewById(R.id.dzw);
        this.badgeView = (LiveBadgeView)itemView.findViewById(R.id.bgu);
    }

    @Override
    public final void bind(PollListItem item, ExtraParamMarker state) {
        SubSpaceCommentItem subSpaceCommentItem = item instanceof SubSpaceCommentItem ? (SubSpaceCommentItem)item : null;
        // A non-comment item or a non-PostDetailState state ends the method before any view
        // changes.
        PostDetailState detailState = state instanceof PostDetailState ? (PostDetailState)state : null;
        if (subSpaceCommentItem == null) {
            return;
        }
        if (detailState == null) {
            return;
        }
        SpaceCommentItem comment = subSpaceCommentItem.commentItem;
        // This must run before bindLikeState. Here the content text is rebuilt, and bindLikeState
        // then appends the anchor-liked label to it; in the other order the label would be
        // overwritten.
        SpaceCommentBaseHolder.bindAtMentions(this.contentText, comment);
        // Passes 0 as the first argument, where the anchor row passes 15 dp.
        TextEllipsizer2.limitWidth(0, this.userNameText, this.detailVM.isFlagEnabled());
        this.userNameText.setText(UserNameFormatter.format(comment.userInfo));
        this.userNameText.requestLayout();
        this.bindLikeState(comment);
        // An anchor comment shows the middle dot and the icon; the check further down also hides
        // its badges.
        if (comment.anchorCommented) {
            this.anchorTagText.setText((CharSequence)"\u00b7");
            ViewUtils5.setViewVisibility(this.anchorTagText, 0);
            ViewUtils5.setViewVisibility(this.anchorTagIcon, 0);
        } else {
            ViewUtils5.setViewVisibility(this.anchorTagText, 8);
            ViewUtils5.setViewVisibility(this.anchorTagIcon, 8);
        }
        // Seconds are multiplied by 1000 before formatting. For example, 45 becomes 45000.
        this.timeText.setText((CharSequence)RecentTimeFormatterAlt.formatTimeAgo(comment.createTimeSec * (long)1000));
        this.timeText.requestLayout();
        // The listeners are replaced on each bind, so a recycled row acts on its current comment.
        ViewUtils5.setClickListener((View)this.likeIcon, new CommentLikeClick3(this, comment, subSpaceCommentItem));
        this.rootView.setOnLongClickListener(new CategoryLongClick(this, subSpaceCommentItem));
        this.contentText.setOnLongClickListener(new CategoryLongClick2(this, subSpaceCommentItem));
        ViewUtils5.setClickListener((View)this.likeTarget, new CategoryStateClick(this, subSpaceCommentItem));
        ViewUtils5.setClickListener((View)this.contentText, new CategoryStateClick2(this, subSpaceCommentItem));
        User user = comment.userInfo;
        // The avatar is loaded at 24 dp converted to pixels.
        AvatarImageBinderCopy.loadAvatar(DimensionUtils2.toPx(DpConverter2.dp(24)), user, this.avatarView);
        // While editing, the name and avatar get the static listener with no callback. Otherwise
        // they get bindUserClick with the view model's tracker.
        if (detailState.isEditing) {
            SpaceCommentBaseHolder.setUserClick(this.userNameText, comment.userInfo, subSpaceCommentItem.post, null);
            SpaceCommentBaseHolder.setUserClick(this.avatarView, comment.userInfo, subSpaceCommentItem.post, null);
        } else {
            User user2 = comment.userInfo;
            this.bindUserClick(this.userNameText, user2, subSpaceCommentItem.post, this.detailVM.getEventTracker());
            this.bindUserClick(this.avatarView, user2, subSpaceCommentItem.post, this.detailVM.getEventTracker());
        }
        if (!comment.anchorCommented) {
            SpaceCommentBaseHolder.bindBadges(this.badgeView, comment.badgeList, comment.userInfo);
        } else {
            ViewUtils5.setViewVisibilityAlt(this.badgeView, 8);
        }
    }

    public final void bindLikeState(SpaceCommentItem comment) {
        // The label is appended to whatever contentText holds now. If this is called again without
        // the text being rebuilt, the check inside bindAnchorLikedTag may stop a second copy.
        this.bindAnchorLikedTag(this.contentText, comment);
        boolean userLiked = comment.userLiked;
        long likeCount = comment.likeCount;
        // A count above zero is formatted and shown. Zero or below is written as "0" and hidden.
        if (likeCount > 0L) {
            String formattedCount = AvatarImageBinderCopy.formatCount(likeCount);
            this.likeCountText.setText((CharSequence)formattedCount);
            ViewUtils5.setViewVisibility(this.likeCountText, 0);
        } else {
            this.likeCountText.setText((CharSequence)"0");
            ViewUtils5.setViewVisibility(this.likeCountText, 8);
        }
        // The icon and tint attributes switch together with the user's own like.
        if (userLiked) {
            this.likeIcon.setIconAttr(R.attr.dpb);
            this.likeIcon.setIconTintAttr(R.attr.emw);
        } else {
            this.likeIcon.setIconAttr(R.attr.dp5);
            this.likeIcon.setIconTintAttr(R.attr.epu);
        }
    }
}
