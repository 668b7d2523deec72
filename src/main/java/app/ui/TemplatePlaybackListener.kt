/*
 * Relays player events to the host view holder's optional playerStateListener, adding logging,
 * play-stats reporting and changes to the cover, mute and pause state. On the first rendered
 * frame, a positive host.seekProgress means a resume: the player seeks there and the progress is
 * cleared. Otherwise the cover is hidden, the player is unmuted unless the shared flag is set, and
 * it is paused if the lifecycle is below RESUMED. onSeekEnd repeats those cover, unmute and pause
 * steps, so a resumed play reaches the same state once its seek finishes. Video size changes post
 * a TextureViewSizeRunnable only when a setting is enabled.
 */
package app.ui

import app.lambda.TextureViewSizeRunnable
import androidx.lifecycle.Lifecycle
import com.bytedance.bpea.transmit.hook.HandlerHook

class TemplatePlaybackListener(val host: TemplateItemViewHolder2) :
    TemplatePlaybackCallback {

    override fun onPlayFailed(errorInfo: PlaybackErrorInfo?) {
        ToolsLog.info(
            LogTags6.PLAYER, StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                .append("TemplateItemViewHolder onPlayFailed: ")
                .append(host.dataItem?.title)
                .append(", error: ")
                .append(errorInfo?.errorCode)
                .append(" - ")
                .append(errorInfo?.extraInfo))
        )
        host.playerStateListener?.onPlayFailed(errorInfo)
        // A null errorInfo or errorCode is reported as 0.
        val errorCode =
            errorInfo?.errorCode ?: 0
        // Failure is reported with 1 and the error code. A null extraInfo becomes the text "null"
        // through Kotlin's nullable toString.
        host.reportPlayStats(
            1,
            errorCode,
            errorInfo?.extraInfo.toString(), host.dataItem
        )
    }


    override fun onRenderFirstFrame(event: TemplateSource2?) {
        ToolsLog.info(
            LogTags6.PLAYER, StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                .append("TemplateItemViewHolder onRenderFirstFrame: ")
                .append(host.dataItem?.title)
                .append(", video: ")
                .append(host.videoView.visibility)
                .append(", cover = ")
                .append(host.coverView.visibility).append(", needSeek = ").append(host.seekProgress > 0f))
        )
        // The resume flag is read before the listener calls, so onFirstFrame receives it too.
        val isResuming = host.seekProgress > 0f
        host.playerStateListener?.onRenderFirstFrame(event)
        host.playerStateListener?.onFirstFrame(event, isResuming)
        if (isResuming) {
            host.player?.seek(host.seekProgress)
            // Clearing seekProgress makes a later first frame take the normal, non-resume path.
            host.seekProgress = 0f
        } else {
            // 取消封面
            ViewUtils5.setVisibility(8, host.coverView)
            // A null shared flag counts as false, so by default the player is unmuted.
            val enablePublish = SharedFlagHolder.sharedFlag ?: false
            if (!enablePublish) {
                // 取消静音
                host.player?.unmute()
            }

            // 检查 RESUMED 状态，如果不是暂停播放
            if (!host.lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                // For example, if the owner is only STARTED when the frame arrives, playback is
                // paused right away.
                host.pausePlayer(false, false)
            }
        }
        // 上报首帧到达
        host.reportPlayStats(0, 0, null, host.dataItem)
    }

    override fun onPlayCompleted(source: String?) {
        ToolsLog.info(
            LogTags6.PLAYER, StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                .append("TemplateItemViewHolder onPlayCompleted: ")
                .append(host.dataItem?.title))
        )
        // The player is stopped before listeners hear of completion.
        host.stopPlayer(false)
        host.playerStateListener?.onPlayCompleted(source)
    }

    override fun onPlayPause(source: String?) {
        host.playerStateListener?.onPlayPause(source)
    }

    override fun onPlayStop(source: String?) {
        host.playerStateListener?.onPlayStop(source)
    }

    override fun onResumePlay(source: String?) {
        host.playerStateListener?.onResumePlay(source)
    }

    override fun onSeekEnd(source: String?, success: Boolean) {
        ToolsLog.info(
            LogTags6.PLAYER, StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                .append("TemplateItemViewHolder onSeekEnd: ")
                .append(host.dataItem?.title)
                .append(", success = ")
                .append(success)
                .append(", video: ")
                .append(host.videoView.visibility)
                .append(", cover = ")
                .append(host.coverView.visibility)
                .append(", progress = ")
                .append(host.progressPercent))
        )
        // 取消封面
        ViewUtils5.setVisibility(8, host.coverView)
        val enablePublish = SharedFlagHolder.sharedFlag ?: false
        if (!enablePublish) {
            // 取消静音
            host.player?.unmute()
        }

        // 检查 RESUMED 状态，如果不是暂停播放
        if (!host.lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            host.pausePlayer(false, false)
        }
    }


    override fun onVideoSizeChanged(source: String?, width: Int, height: Int) {
        // When the setting is off, size changes are ignored.
        if (!SettingsHolderSa.isEnabled()) {
            return
        }

        // 切换比例
        if (width > 0 && height > 0) {
            val textureView = host.textureView
            if (textureView != null) {
                // Only positive sizes are posted, and the runnable receives height before width.
                HandlerHook.viewPost(textureView, TextureViewSizeRunnable(textureView, height, width, 1))
            }
        }
    }
}
