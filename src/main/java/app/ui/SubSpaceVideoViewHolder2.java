/*
 * Binds a video post row in the space feed. For a VideoFeedItem2 paired with a SpaceFeedState, it
 * shows the post's relative time and switches the preview icon, overlay and bottom icon by preview
 * mode. It also wires two debounced click handlers, writes the tag text with a video icon, and
 * shows the sub-only videos' total count and the first video's cover. The item view opens more
 * videos and the cover opens the single video. Both handlers use this holder's view model for
 * subscription, owner and tracking checks.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.chatroom.api.SOVBriefInfo;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.chatroom.api.SubOnlyVideosBriefInfo;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;
import com.ss.android.ugc.tiktok.lite.R;

public final class SubSpaceVideoViewHolder2 extends SpaceCommentLegacyHolder {
    public final SubSpaceFeedVM feedVm;
    public final View itemView;
    public final ScalableTextView2 tagView;
    public final ScalableTextView2 timeView;
    public final ScalableTextView2 videoCountView;
    public final AvatarView6 coverView;
    public final LiveIconView previewIcon;
    public final View coverOverlay;
    public final LiveIconView bottomIcon;

    public SubSpaceVideoViewHolder2(View itemView, SubSpaceFeedVM feedVm) {
        super(itemView);
        this.itemView = itemView;
        this.feedVm = feedVm;
        tagView = itemView.findViewById(R.id.qut);
        timeView = itemView.findViewById(R.id.qxm);
        videoCountView = itemView.findViewById(R.id.video_count);
        coverView = itemView.findViewById(R.id.video_cover);
        previewIcon = itemView.findViewById(R.id.n54);
        coverOverlay = itemView.findViewById(R.id.video_cover_overlay);
        bottomIcon = itemView.findViewById(R.id.jgu);
    }

    @Override
    public void bind(SpaceFeedItem item, ExtraParamMarker extraParamMarker) {
        // A mismatch in either cast returns before any view is touched.
        VideoFeedItem2 videoFeedItem2 = item instanceof VideoFeedItem2 ? (VideoFeedItem2) item : null;
        SpaceFeedState spaceFeedState = extraParamMarker instanceof SpaceFeedState ? (SpaceFeedState) extraParamMarker : null;
        if (videoFeedItem2 == null) {
            return;
        }
        if (spaceFeedState == null) {
            return;
        }
        SpacePost spacePost = videoFeedItem2.post;
        // activeTimeSec is in seconds and is scaled to milliseconds, so 90 becomes 90000. The long
        // literal keeps the product in long arithmetic.
        timeView.setText(RecentTimeFormatter.formatTimeAgo(spacePost.activeTimeSec * 1000L));
        boolean previewMode = spacePost.previewMode;
        // Preview posts show the preview icon and overlay and hide the bottom icon; a non-preview
        // post reverses this.
        if (previewMode) {
            LiveUtilsKt.setVisible(previewIcon);
            LiveUtilsKt.setVisible(coverOverlay);
            View view = coverOverlay;
            if (view != null) {
                // The overlay background uses a theme-resolved color, with 6dp in pixels as the
                // first argument.
                int color = ThemeAttributeResolver.resolveAttrColor(R.attr.eq9, itemView.getContext());
                view.setBackground(PGCPrivilegeExtKt.createRoundedDrawable(
                        DisplayUtils3.dpToPx(6),
                        color,
                        0,
                        0)
                );
            }
            LiveIconView liveIconView = bottomIcon;
            if (liveIconView != null) {
                LiveUtilsKt.setInvisible(liveIconView);
            }
        } else {
            LiveUtilsKt.setInvisible(previewIcon);
            LiveUtilsKt.setInvisible(coverOverlay);
            LiveIconView liveIconView = bottomIcon;
            if (liveIconView != null) {
                LiveUtilsKt.setVisible(liveIconView);
            }
        }
        // The handlers are rebuilt on every bind, so they always capture the current post and
        // state.
        ViewUtils5.setClickHandler(new SubSpaceMoreVideosClick(spacePost, spaceFeedState, this), itemView);
        ViewUtils5.setClickHandler(new SubSpaceVideoClick(spacePost, spaceFeedState, this, videoFeedItem2), coverView);
        String tag = DisplayUtils3.getStringResource(R.string.psa);
        SpacePost spacePost2 = videoFeedItem2.post;
        // appendTagText receives the icon asset name, the label from R.string.psa and the post's
        // text.
        appendTagText(tagView, "ttlive_sub_space_ic_video.png", tag, spacePost2.text);
        SubOnlyVideosBriefInfo subOnlyVideosBriefInfo = videoFeedItem2.post.subOnlyVideosBriefInfo;
        // Without brief info, the count and the cover keep whatever an earlier bind set on this
        // holder.
        if (subOnlyVideosBriefInfo != null) {
            videoCountView.setText(subOnlyVideosBriefInfo.totalCountStr);
            // Only the first brief entry supplies the cover. An empty list gives null, and no
            // image is loaded.
            SOVBriefInfo sovBriefInfo = ListUtils17.firstOrNull(subOnlyVideosBriefInfo.sovBriefInfo);
            if (sovBriefInfo != null) {
                ImageModel imageModel = sovBriefInfo.cover;
                if (imageModel != null) {
                    ImageRequestBuilder4 builder = ImageLoader2.newBuilder().withModel(imageModel);
                    // The scale type and the ratio argument are set on the builder before into()
                    // targets the cover view.
                    builder.scaleType = ImageView.ScaleType.CENTER_CROP;
                    builder.withAspectRatio(DpConverter2.dpToFloat(6));
                    builder.into(coverView);
                }
            }
        }
    }
}
