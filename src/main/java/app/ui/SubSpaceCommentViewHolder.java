/*
 * Shows one comment row: the comment text with its mentions, the author's formatted name and a 32
 * dp avatar. The view references are looked up once in the constructor and filled in on each bind.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem;
import com.ss.android.ugc.tiktok.lite.R;

public final class SubSpaceCommentViewHolder extends SpaceViewHolder {
    public final AvatarView6 avatarView;
    public final View itemView;
    public final ScalableTextView2 nameView;
    public final ScalableTextView2 titleView;

    public SubSpaceCommentViewHolder(View view) {
        super(view);
        this.itemView = view;
        this.titleView = (ScalableTextView2)this.itemView.findViewById(R.id.e01);
        this.nameView = (ScalableTextView2)this.itemView.findViewById(R.id.e24);
        this.avatarView = (AvatarView6)this.itemView.findViewById(R.id.dz6);
        // The placeholder is set once here, before any avatar is loaded into this view.
        this.avatarView.getHierarchy().setPlaceholderImage(0);
    }

    @Override
    public final void bind(PollListItem item, ExtraParamMarker extra) {
        // A row of any other type is ignored, which leaves the views as an earlier bind left them.
        if (item instanceof SubSpaceCommentItem) {
            SubSpaceCommentItem commentListItem = (SubSpaceCommentItem)item;
            if (commentListItem != null) {
                SpaceCommentItem comment = commentListItem.commentItem;
                bindAtMentions(this.titleView, comment);
                this.nameView.setText(UserNameFormatter.format(comment.userInfo));
                AvatarView6 avatar = this.avatarView;
                User userInfo = comment.userInfo;
                AvatarImageBinderCopy.loadAvatar((int) DisplayUtils3.dpToPx(32.0F), userInfo, avatar);
                // The name view is laid out again after its text changes.
                this.nameView.requestLayout();
            }
        }

    }
}
