/*
 * Binds a subscriber-only video post into a feed row. It needs both a video item and a feed state
 * before it does anything. It shows the relative time and switches between a preview look (preview
 * icon, tinted rounded overlay, status icon hidden) and a normal look. It wires separate click
 * handlers for the row and the cover and sets the tag text with a video icon. When brief info
 * exists, it shows the total count and loads the first video's cover.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.chatroom.api.SOVBriefInfo;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.chatroom.api.SubOnlyVideosBriefInfo;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;
import com.ss.android.ugc.tiktok.lite.R;

public final class SubSpaceVideoViewHolder extends SpaceCommentBaseHolder {
    public final View itemView;

    public final SubSpaceFeedVM feedVm;

    public final ScalableTextView2 tagText;

    public final ScalableTextView2 timeText;

    public final ScalableTextView2 videoCountText;

    public final AvatarView6 videoCover;

    public final LiveIconView previewIcon;

    public final View coverOverlay;

    public final LiveIconView statusIcon;

    /**
     * The cover overlay and status icon may be missing from the layout, which is why later code
     * null-checks them.
     */
    public SubSpaceVideoViewHolder(View view, SubSpaceFeedVM vm) {
        super(view);
        this.itemView = view;
        this.feedVm = vm;
        this.tagText = (ScalableTextView2) view.findViewById(R.id.qut);
        this.timeText = (ScalableTextView2) view.findViewById(R.id.qxm);
        this.videoCountText = (ScalableTextView2) view.findViewById(R.id.video_count);
        this.videoCover = (AvatarView6) view.findViewById(R.id.video_cover);
        this.previewIcon = (LiveIconView) view.findViewById(R.id.n54);
        this.coverOverlay = view.findViewById(R.id.video_cover_overlay);
        this.statusIcon = (LiveIconView) view.findViewById(R.id.jgu);
    }

    @Override
    public final void bind(PollListItem data, DataSource2 state) {
        boolean isVideo = data instanceof SubOnlyVideoPostItem;
        SubSpaceFeedState feedState = null;
        SubOnlyVideoPostItem videoItem;
        if (isVideo) {
            videoItem = (SubOnlyVideoPostItem) data;
        } else {
            videoItem = null;
        }
        if (state instanceof SubSpaceFeedState) {
            feedState = (SubSpaceFeedState) state;
        }
        // Both casts are guarded, so a wrong item type or state type returns early before any view
        // is touched.
        if (videoItem == null) {
            return;
        }
        if (feedState == null) {
            return;
        }
        SpacePost post = videoItem.post;
        // Seconds become milliseconds in long arithmetic; for example, 90 becomes 90000.
        this.timeText.setText(RecentTimeFormatterAlt.formatTimeAgo(post.activeTimeSec * 1000L));
        // Both branches set every view involved, so a recycled row never keeps the other mode's
        // look.
        if (post.previewMode) {
            LiveUtilsKt.setVisible(this.previewIcon);
            LiveUtilsKt.setVisible(this.coverOverlay);
            View overlay = this.coverOverlay;
            // The background is applied only when the overlay view exists; the tint color comes
            // from a theme attribute resolved against the row's context.
            if (overlay != null) {
                int color = ThemeAttributeResolver.resolveColor(R.attr.eq9, this.itemView.getContext());
                // The 6 dp value is converted to pixels before the drawable is built, so it scales
                // with screen density.
                overlay.setBackground(PrivilegeExtKt.createRoundedDrawable(DisplayUtils3.dpToPx(6.0f), color, 0, 0));
            }
            LiveIconView icon = this.statusIcon;
            if (icon != null) {
                LiveUtilsKt.setGone(icon);
            }
        } else {
            LiveUtilsKt.setGone(this.previewIcon);
            LiveUtilsKt.setGone(this.coverOverlay);
            LiveIconView icon = this.statusIcon;
            if (icon != null) {
                LiveUtilsKt.setVisible(icon);
            }
        }
        View view = this.itemView;
        // The row and the cover get different handlers, and only the cover's handler also receives
        // the video item.
        ViewUtils5.setOnClick(new SubOnlyMoreVideosClick(post, feedState, this), view);
        AvatarView6 coverView = this.videoCover;
        ViewUtils5.setOnClick(new SubOnlyVideoClick(post, feedState, this, videoItem), coverView);
        SpacePost postInfo = videoItem.post;
        // The label resource depends on useAlternativeVideoLabel, while the icon asset is always
        // the video icon.
        SpaceCommentBaseHolder.appendTagText(this.tagText, "ttlive_sub_space_ic_video.png", DisplayUtils3.getStringResource(this.feedVm.useAlternativeVideoLabel() ? R.string.xpi : R.string.psa), postInfo.text);
        SubOnlyVideosBriefInfo subOnlyVideosBriefInfo = videoItem.post.subOnlyVideosBriefInfo;
        if (subOnlyVideosBriefInfo != null) {
            // totalCountStr is shown as given, without any formatting here.
            this.videoCountText.setText(subOnlyVideosBriefInfo.totalCountStr);
            // Only the first brief entry's cover is loaded; an empty list or a null cover leaves
            // the cover view as it was.
            SOVBriefInfo info = ListUtils17.firstOrNull(subOnlyVideosBriefInfo.sovBriefInfo);
            if (info != null) {
                ImageModel cover = info.cover;
                if (cover != null) {
                    ImageRequestBuilder4 builder = ImageLoader2.getInstance().load(cover);
                    // Center-crop scales the image to fill the cover view, trimming any overflow.
                    builder.scaleType = ImageView.ScaleType.CENTER_CROP;
                    builder.withAspectRatio(DpConverter2.dpToPx(6));
                    builder.into(this.videoCover);
                }
            }
        }
    }
}
