/*
 * Binds a topic post row made of the quoted post text, a name line and a like icon with its count.
 * bind acts only when it is given both a TopicPostItem and an OptionSessionInfo extra, and
 * otherwise leaves the row unchanged. The name line is built from string xm3 and the session
 * user's formatted name. updateLikeState is shared with LikeClickListener, which calls it on each
 * tap so the icon and count change before the view model's action is sent.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.vm.SubSpaceDetailVM;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;

public final class SpacePostViewHolder extends SpaceCommentBaseHolder {
    public final View itemView;
    public final SubSpaceDetailVM detailVm;
    public final ScalableTextView2 contentText;
    public final ScalableTextView2 nameText;
    public final LiveIconView likeIcon;
    public final ScalableTextView2 likeCountText;

    public SpacePostViewHolder(View view, SubSpaceDetailVM subSpaceDetailVM) {
        super(view);
        this.itemView = view;
        this.detailVm = subSpaceDetailVM;
        this.contentText = (ScalableTextView2) view.findViewById(R.id.qut);
        this.nameText = (ScalableTextView2) view.findViewById(R.id.qux);
        this.likeIcon = (LiveIconView) view.findViewById(R.id.m4i);
        this.likeCountText = (ScalableTextView2) view.findViewById(R.id.m4w);
    }

    @Override
    public final void bind(PollListItem item, ExtraParamMarker extra) {
        TopicPostItem topicItem = item instanceof TopicPostItem ? (TopicPostItem) item : null;
        OptionSessionInfo sessionInfo = extra instanceof OptionSessionInfo ? (OptionSessionInfo) extra : null;
        if (topicItem != null && sessionInfo != null) {
            final SpacePost post = topicItem.post;
            // Wraps the text in double quotes, so a post text hello is shown as "hello".
            this.contentText.setText(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append('\"').append(post.text).append('\"')));
            // When the view model flag is on, the name line is limited to one line ellipsized at
            // the end, with an end margin equal to the dimension ri plus the dimension rt.
            if (this.detailVm.isFlagEnabled()) {
                TextView scalableTextView2 = this.nameText;
                if (scalableTextView2 != null) {
                    scalableTextView2.setMaxLines(1);
                }
                TextView scalableTextView22 = this.nameText;
                if (scalableTextView22 != null) {
                    scalableTextView22.setEllipsize(TextUtils.TruncateAt.END);
                }
                ScalableTextView2 scalableTextView23 = this.nameText;
                if (scalableTextView23 != null) {
                    LiveUtilsKt.setEndMargin(DisplayUtils3.getDimensionPx(R.dimen.ri) + DisplayUtils3.getDimensionPx(R.dimen.rt), scalableTextView23);
                }
            }
            // Arrays.copyOf of a one-element array just provides the argument array holding the
            // single format argument.
            this.nameText.setText(ViewUtils5.formatString(DisplayUtils3.getStringResource(R.string.xm3),
                    Arrays.copyOf(new Object[]{UserNameFormatter.format(sessionInfo.user)}, 1)));
            long likeCount = post.likeCount;
            updateLikeState(likeCount, post.userLiked);
            // A new LikeClickListener capturing this bind's post, holder and item is created on
            // every bind.
            ViewUtils5.setDebouncedClick(new LikeClickListener(post, this, topicItem), likeIcon);
        }
    }

    /**
     * A likeCount above 0 shows the formatted count and makes the text visible, while 0 or below
     * sets it to GONE (8). isLiked chooses between icon attribute dpb tinted emw and icon
     * attribute dp5 tinted epu.
     */
    public final void updateLikeState(long likeCount, boolean isLiked) {
        if (likeCount > 0) {
            this.likeCountText.setText(AvatarImageBinderCopy.formatLikeCount(likeCount));
            ViewUtils5.setVisibility(this.likeCountText, 0);
        } else {
            ViewUtils5.setVisibility(this.likeCountText, 8);
        }
        // A layout pass is requested because the count text may have changed its content or
        // visibility.
        this.likeCountText.requestLayout();
        if (isLiked) {
            this.likeIcon.setIconAttr(R.attr.dpb);
            this.likeIcon.setIconTintAttr(R.attr.emw);
        } else {
            this.likeIcon.setIconAttr(R.attr.dp5);
            this.likeIcon.setIconTintAttr(R.attr.epu);
        }
    }
}
