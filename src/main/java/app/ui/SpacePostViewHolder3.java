/*
 * Binds a post's bottom action row from a PostItem. The like icon and its tint are picked by
 * whether the current user liked the post. The avatar and the line view are hidden. Comment and
 * like counts are shown as compact text, or as fallback labels when they are not above zero. Other
 * entry types leave every view as it was.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.ss.android.ugc.tiktok.lite.R;

public final class SpacePostViewHolder3 extends SpaceCommentLegacyHolder {
    public final View rootView;
    public final LiveIconView likeIcon;
    public final AvatarImageView4 avatarView;
    public final TitleTextView lineView;
    public final TitleTextView likeCountText;
    public final TitleTextView commentCountText;

    public SpacePostViewHolder3(View root) {
        super(root);
        this.rootView = root;
        this.likeIcon = (LiveIconView) this.rootView.findViewById(R.id.m4i);
        this.avatarView = (AvatarImageView4) this.rootView.findViewById(R.id.t7);
        this.lineView = (TitleTextView) this.rootView.findViewById(R.id.t5);
        this.likeCountText = (TitleTextView) this.rootView.findViewById(R.id.m5d);
        this.commentCountText = (TitleTextView) this.rootView.findViewById(R.id.e1h);
    }

    @Override
    public final void bind(SpaceFeedItem entry, DataSource2 o) {
        if (entry instanceof PostItem) {
            PostItem entryPostItem = (PostItem) entry;
            if (entry != null) {
                SpacePost item = entryPostItem.post;
                // Each branch sets both the icon and its tint, so a row recycled from a liked post
                // to an unliked one cannot keep the old pair.
                if (item.userLiked) {
                    this.likeIcon.setIconAttr(R.attr.dpb);
                    this.likeIcon.setIconTintAttr(R.attr.emw);
                } else {
                    this.likeIcon.setIconAttr(R.attr.dp5);
                    this.likeIcon.setIconTintAttr(R.attr.epu);
                }

                // 8 is View.GONE. Both views are hidden on every bind, and nothing in this holder
                // shows them again.
                ViewUtils5.setVisibility(this.avatarView, 8);
                ViewUtils5.setGone(this.lineView, 8);

                long commentCount = item.commentCount;
                // Only a count above zero is formatted. For example, 1200 goes through
                // formatCount, while 0 or any negative value shows the fixed resource label
                // instead.
                if (commentCount > 0) {
                    String countText = AvatarImageBinder.formatCount(commentCount);
                    this.commentCountText.setText(countText);
                } else {
                    String defaultText = ResourceUtils4.getStringResource(R.string.ps5);
                    this.commentCountText.setText(defaultText);
                }

                // Likes follow the same rule as comments, with their own fallback label.
                long likeCount = item.likeCount;
                if (likeCount > 0) {
                    String countText = AvatarImageBinder.formatCount(likeCount);
                    this.likeCountText.setText(countText);
                } else {
                    String defaultText = ResourceUtils4.getStringResource(R.string.ps9);
                    this.likeCountText.setText(defaultText);
                }
            }
        }
    }
}
