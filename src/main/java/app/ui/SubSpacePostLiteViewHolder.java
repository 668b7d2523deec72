/*
 * Binds a text post into a lite-layout feed row. For text feed items it shows the relative active
 * time and attaches a click listener that opens the post detail. It prefixes the post text with a
 * chat icon and a topic category tag. For subscribed viewers it shows or hides the pin markers.
 * Any other item type leaves the row untouched.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.chatroom.api.SpaceTopicCategory;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;
import com.ss.android.ugc.tiktok.lite.R;

public final class SubSpacePostLiteViewHolder extends SpaceCommentLegacyHolder {
    public final View itemView;

    public final SubSpaceFeedVM feedVm;

    public final ScalableTextView2 tagText;

    public final ScalableTextView2 timeText;

    public final LiveIconView pinIcon;

    public final ScalableTextView2 pinnedText;

    /**
     * Each view is looked up once here; the casts assume the inflated layout holds these ids with
     * these view types.
     */
    public SubSpacePostLiteViewHolder(View view, SubSpaceFeedVM vm) {
        super(view);
        this.itemView = view;
        this.feedVm = vm;
        this.tagText = (ScalableTextView2) view.findViewById(R.id.qut);
        this.timeText = (ScalableTextView2) view.findViewById(R.id.qxm);
        this.pinIcon = (LiveIconView) view.findViewById(R.id.jh0);
        this.pinnedText = (ScalableTextView2) view.findViewById(R.id.lmo);
    }

    @Override
    public final void bind(SpaceFeedItem data, DataSource2 state) {
        // A non-text item returns without changing any view, so the row keeps whatever it showed
        // before.
        if (data instanceof TextFeedItem) {
            TextFeedItem textItem = (TextFeedItem) data;
            if (textItem != null) {
                SpacePost post = textItem.post;
                // activeTimeSec is in seconds, and multiplying by 1000L converts it to
                // milliseconds in long arithmetic; for example, 90 becomes 90000.
                this.timeText.setText(RecentTimeFormatter.formatTimeAgo(post.activeTimeSec * 1000L));
                View view = this.itemView;
                // The listener captures this post, so rebinding a recycled row replaces the
                // previous post's handler.
                ViewUtils5.setOnClick(new SubSpacePostLiteClickListener(post, this), view);
                SpacePost textPost = textItem.post;
                ScalableTextView2 tagView = this.tagText;
                SpaceTopicCategory category = textPost.category;
                String topicCategoryText;
                // A missing category or missing category text falls back to an empty tag string.
                if (category == null || (topicCategoryText = category.topicCategoryText) == null) {
                    topicCategoryText = "";
                }
                SpaceCommentLegacyHolder.appendTagText(tagView, "ttlive_sub_space_ic_chat.png", topicCategoryText, textPost.text);
                // When the viewer is not subscribed, the pin views keep whatever visibility they
                // already had.
                if (this.feedVm.isSubscribed()) {
                    LiveIconView pinIconView = this.pinIcon;
                    // 0 and 8 are View.VISIBLE and View.GONE; the icon and the label both follow
                    // isPinned.
                    ViewUtils5.setVisibility(post.isPinned ? 0 : 8, pinIconView);
                    ScalableTextView2 pinnedView = this.pinnedText;
                    ViewUtils5.setVisibility(!post.isPinned ? 8 : 0, pinnedView);
                }
            }
        }
    }
}
