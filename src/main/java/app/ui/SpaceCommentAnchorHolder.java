/*
 * Binds one comment row in a post-detail list. bind unwraps a SubSpaceCommentItem and fills in the
 * mention-styled content, user name, like state, an optional reply-to name, the relative time and
 * a 40 dp avatar. It then shows either the anchor marker or the badges, and installs click and
 * long-click listeners that receive this holder and the item. bind continues only when the state
 * is a PostDetailState, and that state's isEditing flag decides which profile-click helper is
 * used. bindLikeState is public and touches only the liked marker, the like count and the like
 * icon.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.vm.SubSpaceDetailVM;
import com.ss.android.ugc.tiktok.lite.R;

public final class SpaceCommentAnchorHolder extends SpaceCommentBaseHolder {

    public final View rootView;
    /**
     * Supplies the flag passed to the name-width limiter and the event tracker passed to the
     * profile click listeners.
     */
    public final SubSpaceDetailVM vm;
    public final ScalableTextView2 userNameText;
    public final LiveIconView likeIcon;
    public final ScalableTextView2 likeCountText;
    public final ScalableTextView2 timeText;
    public final ScalableTextView2 contentText;
    public final AvatarView6 avatarView;
    public final LiveBadgeView badgeView;
    public final ScalableTextView2 likeTarget;
    public final View replyDivider;
    public final ScalableTextView2 replyUserText;
    public final View likedTagView;
    public final ScalableTextView2 anchorTagText;
    public final ScalableTextView2 anchorTagIcon;

    public SpaceCommentAnchorHolder(View itemView, SubSpaceDetailVM vm) {
        super(itemView);
        this.rootView = itemView;
        this.vm = vm;
        this.contentText = (ScalableTextView2)itemView.findViewById(R.id.dzp);
        this.likeIcon = (LiveIconView)itemView.findViewById(R.id.m4i);
        this.likeTarget = (ScalableTextView2)itemView.findViewById(R.id.ff4);
        this.timeText = (ScalableTextView2)itemView.findViewById(R.id.e3v);
        this.likeCountText = (ScalableTextView2)itemView.findViewById(R.id.m4w);
        this.avatarView = (AvatarView6)itemView.findViewById(R.id.dz6);
        this.userNameText = (ScalableTextView2)itemView.findViewById(R.id.e24);
        this.badgeView = (LiveBadgeView)itemView.findViewById(R.id.bgu);
        this.replyDivider = itemView.findViewById(R.id.si7);
        this.replyUserText = (ScalableTextView2)itemView.findViewById(R.id.sid);
        this.likedTagView = itemView.findViewById(R.id.lmk);
        this.anchorTagText = (ScalableTextView2)itemView.findViewById(R.id.dzv);
        this.anchorTagIcon = (ScalableTextView2)itemView.findViewById(R.id.dzw);
    }

    @Override
    public final void bind(PollListItem item, ExtraParamMarker state) {
        SubSpaceCommentItem commentItem = item instanceof SubSpaceCommentItem ? (SubSpaceCommentItem)item : null;
        // If the state is not a PostDetailState, or the item is not a comment, the method returns
        // and the row keeps whatever it showed from an earlier bind.
        if (!(state instanceof PostDetailState) || state == null) {
            return;
        }
        if (commentItem == null) {
            return;
        }
        SpaceCommentItem comment = commentItem.commentItem;
        // The content text is set here, and nothing else in this bind appends to it.
        SpaceCommentBaseHolder.bindAtMentions(this.contentText, comment);
        // Passes 15 dp converted to pixels, together with the view model's flag. The compact row
        // passes 0 at the same call.
        TextEllipsizer2.limitWidth((int)DisplayUtils3.dpToPx(15.0f), this.userNameText, this.vm.isFlagEnabled());
        this.userNameText.setText(UserNameFormatter.format(comment.userInfo));
        this.userNameText.requestLayout();
        this.bindLikeState(comment);
        SpaceCommentItem replyInfo = comment.replyToReplyInfo;
        // The reply line appears only when the reply info and its user both exist. A reply info
        // whose user is null is hidden the same way as no reply at all.
        if ((replyInfo != null ? replyInfo.userInfo : null) == null) {
            ViewUtils5.setVisibility(8, this.replyDivider);
            ViewUtils5.setViewVisibility(this.replyUserText, 8);
        } else {
            ViewUtils5.setVisibility(0, this.replyDivider);
            ViewUtils5.setViewVisibility(this.replyUserText, 0);
            replyInfo = comment.replyToReplyInfo;
            String replyName = UserNameFormatter.format(replyInfo != null ? replyInfo.userInfo : null);
            this.replyUserText.setText((CharSequence)replyName);
            replyInfo = comment.replyToReplyInfo;
            User replyUser = replyInfo != null ? replyInfo.userInfo : null;
            this.bindUserClick(this.replyUserText, replyUser, commentItem.post, this.vm.getEventTracker());
        }
        // createTimeSec holds seconds and is multiplied by 1000 before formatting. For example, 90
        // seconds becomes 90000.
        this.timeText.setText((CharSequence)RecentTimeFormatterAlt.formatTimeAgo(comment.createTimeSec * (long)1000));
        this.timeText.requestLayout();
        // Every listener is set again on each bind, so a recycled row acts on its current comment.
        ViewUtils5.setClickListener((View)this.likeIcon, new CommentLikeClick4(this, comment, commentItem));
        this.rootView.setOnLongClickListener(new CategoryLongClick3(this, commentItem));
        this.contentText.setOnLongClickListener(new CategoryLongClick4(this, commentItem));
        ViewUtils5.setClickListener((View)this.contentText, new CategoryStateClick3(this, commentItem));
        ViewUtils5.setClickListener((View)this.likeTarget, new CategoryStateClick4(this, commentItem));
        User user = comment.userInfo;
        // The avatar is loaded at 40 dp converted to pixels.
        AvatarImageBinderCopy.loadAvatar(DimensionUtils2.toPx(DpConverter2.dp(40)), user, this.avatarView);
        // While editing, the static setUserClick is used with no callback. Otherwise bindUserClick
        // is used with the view model's event tracker. Both leave the view untouched when the user
        // is null.
        if (((PostDetailState)state).isEditing) {
            SpaceCommentBaseHolder.setUserClick(this.userNameText, comment.userInfo, commentItem.post, null);
            SpaceCommentBaseHolder.setUserClick(this.avatarView, comment.userInfo, commentItem.post, null);
        } else {
            User user2 = comment.userInfo;
            this.bindUserClick(this.userNameText, user2, commentItem.post, this.vm.getEventTracker());
            this.bindUserClick(this.avatarView, user2, commentItem.post, this.vm.getEventTracker());
        }
        // An anchor comment gets a middle-dot separator and an icon, and the check below hides its
        // badges. Any other comment hides the marker and shows badges from badgeList.
        if (comment.anchorCommented) {
            this.anchorTagText.setText((CharSequence)"\u00b7");
            ViewUtils5.setViewVisibility(this.anchorTagText, 0);
            ViewUtils5.setViewVisibility(this.anchorTagIcon, 0);
        } else {
            ViewUtils5.setViewVisibility(this.anchorTagText, 8);
            ViewUtils5.setViewVisibility(this.anchorTagIcon, 8);
        }
        if (!comment.anchorCommented) {
            SpaceCommentBaseHolder.bindBadges(this.badgeView, comment.badgeList, comment.userInfo);
        } else {
            ViewUtils5.setViewVisibilityAlt(this.badgeView, 8);
        }
    }

    public final void bindLikeState(SpaceCommentItem comment) {
        boolean anchorLiked = comment.anchorLiked;
        // The liked marker follows anchorLiked alone, whatever the user's own like state is.
        ViewUtils5.setVisibility(anchorLiked ? 0 : 8, this.likedTagView);
        boolean userLiked = comment.userLiked;
        long likeCount = comment.likeCount;
        // A count of zero or below is written as "0" and the view is then hidden, so no zero is
        // shown. A count of 1 is shown through formatCount.
        if (likeCount > 0L) {
            String formattedCount = AvatarImageBinderCopy.formatCount(likeCount);
            this.likeCountText.setText((CharSequence)formattedCount);
            ViewUtils5.setViewVisibility(this.likeCountText, 0);
        } else {
            this.likeCountText.setText((CharSequence)"0");
            ViewUtils5.setViewVisibility(this.likeCountText, 8);
        }
        // The icon and its tint attribute are changed as a pair for each like state.
        if (userLiked) {
            this.likeIcon.setIconAttr(R.attr.dpb);
            this.likeIcon.setIconTintAttr(R.attr.emw);
        } else {
            this.likeIcon.setIconAttr(R.attr.dp5);
            this.likeIcon.setIconTintAttr(R.attr.epu);
        }
    }
}
