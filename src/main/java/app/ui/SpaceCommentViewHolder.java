/*
 * Binds a pinned comment into a list row: the comment goes through at-mention binding into the
 * title view, the commenter's formatted name fills the name view, and the avatar is loaded at a 32
 * dp size. Entries of any other type leave the views untouched, so a recycled row keeps whatever
 * it showed before.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem;
import com.ss.android.ugc.tiktok.lite.R;

public final class SpaceCommentViewHolder extends SpaceCommentLegacyHolder {
    public final View rootView;
    public final TitleTextView titleView;
    public final TitleTextView nameText;
    public final AvatarImageView4 avatarView;

    public SpaceCommentViewHolder(View root) {
        super(root);
        this.rootView = root;
        // The three views are looked up once here and reused on every bind, so the layout given to
        // this holder must hold views of these types under these ids.
        this.titleView = (TitleTextView) this.rootView.findViewById(R.id.e01);
        this.nameText = (TitleTextView) this.rootView.findViewById(R.id.e24);
        this.avatarView = (AvatarImageView4) this.rootView.findViewById(R.id.dz6);
        this.avatarView.getHierarchy().LJIJI(0);
    }

    @Override
    public final void bind(SpaceFeedItem entry, DataSource2 o) {
        if (entry instanceof PinnedComment) {
            PinnedComment entryPinnedComment = (PinnedComment) entry;
            if (entry != null) {
                SpaceCommentItem item = entryPinnedComment.commentItem;
                bindAtMentions(this.titleView, item);
                this.nameText.setText(UserNameFormatter.format(item.userInfo));
                AvatarImageView4 avatarView = this.avatarView;
                User user = item.userInfo;
                // The converted size is truncated by the int cast, so a result such as 95.9 is
                // passed as 95.
                int g = (int) ResourceUtils4.dpToPx(32.0f);
                AvatarImageBinder.loadAvatar(g, user, avatarView);
                // Asks the name view to be measured and laid out again now that its text has
                // changed.
                this.nameText.requestLayout();
            }
        }
    }
}
