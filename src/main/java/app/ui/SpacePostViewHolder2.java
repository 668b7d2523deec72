/*
 * Binds a topic feed row that shows the post text in quotes, a subtitle with the user's name, and
 * a like icon with its count. bind accepts only a TopicFeedItem together with a DetailState, and
 * any other combination returns without touching the views. Like state is drawn by
 * updateLikeState, which bind calls with the post's stored values. The click listener calls the
 * same method with a count one higher or lower before it notifies the view model.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.vm.SubSpaceDetailVM;
import com.ss.android.ugc.tiktok.lite.R;

public final class SpacePostViewHolder2 extends SpaceCommentLegacyHolder {

    public final View rootView;
    public final SubSpaceDetailVM vm;
    public final ScalableTextView2 titleView;
    public final ScalableTextView2 subtitleView;
    public final LiveIconView likeIcon;
    public final ScalableTextView2 likeCountView;

    public SpacePostViewHolder2(View view, SubSpaceDetailVM vm) {
        super(view);
        this.rootView = view;
        this.vm = vm;
        this.titleView = (ScalableTextView2) view.findViewById(R.id.qut);
        this.subtitleView = (ScalableTextView2) view.findViewById(R.id.qux);
        this.likeIcon = (LiveIconView) view.findViewById(R.id.m4i);
        this.likeCountView = (ScalableTextView2) view.findViewById(R.id.m4w);
    }

    @Override
    public final void bind(SpaceFeedItem entry, DataSource2 dataSource) {
        TopicFeedItem feedItem = null;
        if (entry instanceof TopicFeedItem) {
            feedItem = (TopicFeedItem) entry;
        }
        DetailState detailState = null;
        if (dataSource instanceof DetailState) {
            detailState = (DetailState) dataSource;
        }
        // Both casts must succeed, so a different item or data source type leaves the row showing
        // whatever it was bound to before.
        if (feedItem == null) return;
        if (detailState == null) return;

        SpacePost post = feedItem.post;

        // The post text is wrapped in double quotes, so a text of hi shows as "hi".
        String postContent = StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append('\"')
                .append(post.text)
                .append('\"')
        );
        this.titleView.setText(postContent);

        String userName = UserNameFormatter.format(detailState.user);
        // The subtitle comes from a string resource with the formatted user name as its single
        // argument.
        String formatted = ViewUtils2.formatString(
            ResourceUtils4.getStringResource(R.string.xm3),
            new Object[]{userName}
        );
        this.subtitleView.setText(formatted);

        boolean isLiked = post.userLiked;
        long likeCount = post.likeCount;

        updateLikeState(likeCount, isLiked);

        // A new listener is attached on each bind, capturing this post, this holder and the feed
        // item, so a recycled row always acts on its current post.
        ViewUtils2.setClickListener(new LikeClickListener3(post, this, feedItem), this.likeIcon);
    }

    public final void updateLikeState(long likeCount, boolean isLiked) {
        // A count of zero or less hides the count text with 8 (View.GONE), while a positive count
        // is formatted and shown with 0 (View.VISIBLE).
        if (likeCount > 0) {
            String countStr = AvatarImageBinder.formatCount(likeCount);
            this.likeCountView.setText(countStr);
            ViewUtils2.setVisibility(this.likeCountView, 0);
        } else {
            ViewUtils2.setVisibility(this.likeCountView, 8);
        }

        // requestLayout runs after either branch, so the row is measured again for the changed
        // text or visibility.
        this.likeCountView.requestLayout();

        // Each state sets both an icon attribute and a tint attribute, so switching between liked
        // and unliked fully replaces the previous look.
        if (isLiked) {
            this.likeIcon.setIconAttr(R.attr.dpb);
            this.likeIcon.setIconTintAttr(R.attr.emw);
        } else {
            this.likeIcon.setIconAttr(R.attr.dp5);
            this.likeIcon.setIconTintAttr(R.attr.epu);
        }
    }
}
