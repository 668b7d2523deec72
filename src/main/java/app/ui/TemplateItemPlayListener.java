/*
 * Receives PlayStateListener3 events for one template item holder and relays them. Pause, stop,
 * resume and completion are forwarded to the holder's playback callback with the template id, or
 * null when there is no data item. The first frame and a successful seek both hide or fade out the
 * cover, show the video and refresh mute state. They also pause the player when the holder's
 * lifecycle is below RESUMED, so a video that finishes loading in the background does not keep
 * playing. onStart and onStop do nothing.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

import com.bytedance.tux.tag.TuxTag;
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem;

import kotlin.text.Regex;

public final class TemplateItemPlayListener implements PlayStateListener3 {
    public final TemplateItemViewHolder2 holder;

    public TemplateItemPlayListener(TemplateItemViewHolder2 holder) {
        this.holder = holder;
    }

    @Override
    public void onPlayFailed() {
        ToolsLog.info(LogTag6.TAG, "TemplateItemViewHolder onPlayFailed: " +
            (holder.dataItem != null ? holder.dataItem.title : null));
        TemplatePlaybackCallback callback = holder.playerStateListener;
        if (callback != null) {
            callback.onPlayFailed(null);
        }
    }

    @Override
    public void onRenderFirstFrame() {
        ToolsLog.info(LogTag6.TAG,
            "TemplateItemViewHolder onRenderFirstFrame: " +
            (holder.dataItem != null ? holder.dataItem.title : null) +
            ", video: " + holder.videoView.getVisibility() +
            ", cover = " + holder.coverView.getVisibility() +
            ", needSeek = " + (holder.seekProgress > 0.0f));

        // holder.seekProgress is set by PlayVideoTask on a fresh play, so this tells the listener
        // whether a seek follows this frame.
        boolean hasSeek = holder.seekProgress > 0.0f;
        TemplatePlaybackCallback callback2 = holder.playerStateListener;
        if (callback2 != null) {
            callback2.onRenderFirstFrame(null);
        }
        PlayerStateListener6 playerStateListener = holder.playerStateListener;
        if (playerStateListener != null) {
            playerStateListener.onRenderFirstFrame(null, hasSeek);
        }

        // Without the SA flag the cover is hidden at once; with it, the cover fades out.
        if (!LiteVF.getIsSAEnabled()) {
            ViewVisibilityUtils.hide(holder.coverView);
        } else {
            TemplateItemViewHolder2.fadeOutCover(holder.coverView);
        }

        ViewVisibilityUtils.show(holder.videoView);
        holder.updateMuteState();
        // Loading can finish after the owner has left RESUMED, so the player is paused immediately
        // after its first frame.
        if (!holder.lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle
            .State.RESUMED)) {
            holder.pausePlayer(false, false);
        }
        // Debug tag: any earlier bitrate line is stripped before a new one is appended, so
        // repeated first frames keep a single line. For example, "Title\nbitrate: 800 gear: hd"
        // becomes "Title", which then gets the new bitrate appended. The dot in the pattern does
        // not match newlines, so only that one line is removed.
        if (holder.showBitrate) {
            TuxTag tagView = holder.tagView;
            if (tagView != null) {
                String tagStr = tagView.getText().toString();
                String cleaned = new Regex("(\\r\\n|\\n)bitrate:.*").replace(tagStr, "");
                TemplatePlayer player = holder.getPlayer();
                // With no player, both the bitrate and the gear are appended as null.
                Integer bitrate = player != null ? Integer.valueOf(player.getBitrate3()) : null;
                StringBuilder sb = StringBuilderUtils.newBuilder();
                sb.append(cleaned);
                sb.append("\nbitrate: ");
                sb.append(bitrate);
                sb.append(" gear: ");
                TemplatePlayer player2 = holder.getPlayer();
                sb.append(player2 != null ? player2.getGearName() : null);
                tagView.setText(StringBuilderUtils.build(sb));
            }
        }
    }

    @Override
    public void onPlayPause() {
        TemplatePlaybackCallback callback = holder.playerStateListener;
        if (callback != null) {
            callback.onPlayPause(holder.dataItem != null ? holder.dataItem.templateId :
                null);
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSeekSuccess() {
        ToolsLog.info(LogTag6.TAG,
            "TemplateItemViewHolder onSeekSuccess: " +
            (holder.dataItem != null ? holder.dataItem.title : null) +
            ", video: " + holder.videoView.getVisibility() +
            ", cover = " + holder.coverView.getVisibility() +
            ", progress = " + holder.getProgressPercent());

        // This follows the first-frame path but forwards nothing to the playback callback.
        if (!LiteVF.getIsSAEnabled()) {
            ViewVisibilityUtils.hide(holder.coverView);
        } else {
            TemplateItemViewHolder2.fadeOutCover(holder.coverView);
        }

        ViewVisibilityUtils.show(holder.videoView);
        holder.updateMuteState();
        if (!holder.lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle
            .State.RESUMED)) {
            holder.pausePlayer(false, false);
        }
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onPlayStop() {
        TemplatePlaybackCallback callback = holder.playerStateListener;
        if (callback != null) {
            callback.onPlayStop(holder.dataItem != null ? holder.dataItem.templateId :
                null);
        }
    }

    @Override
    public void onResumePlay() {
        TemplatePlaybackCallback callback = holder.playerStateListener;
        if (callback != null) {
            callback.onResumePlay(holder.dataItem != null ? holder.dataItem.templateId :
                null);
        }
    }

    @Override
    public void onPlayCompleted() {
        ToolsLog.info(LogTag6.TAG, "TemplateItemViewHolder onPlayCompleted: " +
            (holder.dataItem != null ? holder.dataItem.title : null));
        // The holder's player is stopped before completion is reported, so the callback sees the
        // stopped state.
        holder.playerStop(false);
        TemplatePlaybackCallback callback = holder.playerStateListener;
        if (callback != null) {
            callback.onPlayCompleted(holder.dataItem != null ? holder.dataItem.templateId :
                null);
        }
    }
}
