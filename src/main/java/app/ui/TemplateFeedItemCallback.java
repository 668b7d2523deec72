/*
 * Turns TemplatePlaybackCallback events for a feed item view into state reports, play-event
 * reports and cover or player changes. State codes sent through reportState are 0 for first frame,
 * 1 for resume, 2 for pause, 3 for stop and 4 for completion. reportPlayEvent gets 0 on first
 * frame and 1 on failure, together with the error code and extra info. A pending seek recorded on
 * the view is applied at the first frame, and the cover is then hidden in onSeekEnd instead.
 */
package app.ui;

import app.lambda.TextureSizeRunnable;

import android.view.TextureView;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class TemplateFeedItemCallback implements TemplatePlaybackCallback {
    public final TemplateFeedItemView feedItemView;

    public TemplateFeedItemCallback(TemplateFeedItemView feedItemView) {
        this.feedItemView = feedItemView;
    }

    @Override
    public void onPlayFailed(PlaybackErrorInfo errorInfo) {
        TemplateFeedItemView itemView = feedItemView;
        // A null errorInfo reports error code 0.
        itemView.reportPlayEvent(
            1,
            errorInfo != null ? errorInfo.getErrorCode() : 0,
            String.valueOf(errorInfo != null ? errorInfo.getExtraInfo() : null),
            itemView.dataItem
        );
    }

    @Override
    public void onRenderFirstFrame(TemplateSource2 resourceId) {
        ToolsLog.info(LogTag6.TAG, "TemplateFeedItemView onRenderFirstFrame: video: " +
            feedItemView.videoView.getVisibility() + ", cover = " + feedItemView.coverView.getVisibility());

        feedItemView.playStartTime = System.currentTimeMillis();
        // When a seek is pending, the first frame only seeks and clears pendingSeek; state 0 is
        // not reported and the cover stays until onSeekEnd hides it.
        if (feedItemView.pendingSeek > 0) {
            VideoPlayer player = feedItemView.videoPlayer;
            if (player != null) {
                player.seek(feedItemView.pendingSeek);
            }
            feedItemView.pendingSeek = 0f;
        } else {
            feedItemView.reportState(0, resourceId != null ? resourceId.getId() : null);
            ViewUtils5.setVisibilityState(8, feedItemView.coverView);
        }

        TemplateFeedItemView itemView = feedItemView;
        // The first-frame play event is reported on both paths, after any seek is issued.
        itemView.reportPlayEvent(0, 0, null, itemView.dataItem);
    }

    @Override
    public void onPlayCompleted(String resourceId) {
        feedItemView.reportState(4, resourceId);
    }

    @Override
    public void onSeekEnd(String resourceId, boolean completed) {
        ToolsLog.info(LogTag6.TAG, "TemplateFeedItemView onSeekEnd: video: " +
            feedItemView.videoView.getVisibility() + ", cover = " + feedItemView.coverView.getVisibility() +
            ", progress = " + feedItemView.getVideoProgress());

        // After a seek, the cover is hidden and the player is unmuted.
        ViewUtils5.setVisibilityState(8, feedItemView.coverView);

        VideoPlayer player = feedItemView.videoPlayer;
        if (player != null) {
            player.unmute();
        }
    }

    @Override
    public void onPlayPause(String resourceId) {
        feedItemView.reportState(2, resourceId);
    }

    @Override
    public void onResumePlay(String resourceId) {
        feedItemView.reportState(1, resourceId);
    }

    @Override
    public void onPlayStop(String resourceId) {
        feedItemView.reportState(3, resourceId);
    }

    @Override
    public void onVideoSizeChanged(String templateId, int width, int height) {
        // Size changes are handled only when the SA flag is enabled, and only for positive
        // dimensions.
        if (!LiteVF.getIsSAEnabled()) {
            return;
        }

        if (width > 0 && height > 0) {
            TextureView textureView = feedItemView.textureView;
            if (textureView != null) {
                // Height is passed before width to the posted runnable, which runs on the texture
                // view's queue.
                HandlerHook.viewPost(textureView, new TextureSizeRunnable(textureView, height, width, 2));
            }
        }
    }
}
