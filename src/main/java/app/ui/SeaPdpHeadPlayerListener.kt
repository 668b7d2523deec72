package app.ui

import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.header.SeaPdpHeadViewHolder
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS195S0000000_18
import kotlin.jvm.internal.AwS580S0100000_18

internal class SeaPdpHeadPlayerListener(
    private val holder: SeaPdpHeadViewHolder
) : GalleryPlayerControl {

    override fun startPlayback() {
        if (!holder.isFullScreen && holder.playerController.isMute) {
            VideoPlayerController.unmuteAllPlayers()
        }
    }

    override fun updateMuteIcon(mute: Boolean) {
        var muteIconView = holder.muteIconView
        if (muteIconView == null) {
            muteIconView = holder.headerContainer()?.findViewById<IconHolder3>(R.id.oc9)
            holder.muteIconView = muteIconView
        }
        muteIconView!!.setIconRes(if (mute) R.raw.icon_speaker_x_mark_fill_ltr else R.raw.icon_speaker_2_fill_ltr)
    }

    override fun onFirstFrame() {
        updateMuteIcon((holder.playerController.isMute))
        ViewUtils5.setVisibility(0, holder.videoOverlayView())
        ViewEventBinder3.bind(
            (holder.itemView),
            ExposureListener3(),
            AFwS195S0000000_18.`get$arr$`(605),
            AwS580S0100000_18(holder, 566)
        )
        if ((holder.playerState) == PlayerState8.PLAYER_IDLE) {
            holder.viewModel().videoTracker?.sendTimedEvent(
                holder.findVideoIndex(),
                if (holder.headerState().isViewer) "viewer" else "main",
                holder.findVideoIndex() == ((holder.item).defaultIndex
                    ?: 0),
                ListLookup.getOrNull(
                    holder.findVideoIndex(),
                    (holder.item).mediaItems
                )?.video?.id,
                (holder.playerController.startedAt.toInt()),
                holder.playerController.currentPosition()
            )
            holder.playerState = PlayerState8.PLAYER_START
            holder.carousel?.let {
                // trailing 2 is the default-argument mask of the static form
                SellingPointsCarouselView.stop(
                    it,
                    true,
                    false,
                    2
                )
            }
        }
    }

    override fun onPrepare() {
        if (!(holder.soundEnabled)) {
            holder.playerController.mute()
        }
    }

    override fun onBufferedPercent(percent: Int) {
    }

    override fun onPlayStop(scene: String) {
        ViewUtils5.setVisibility(8, holder.videoOverlayView())
    }

    override fun onSeekEnd(scene: String) {
    }

    override fun onBuffering(isBuffering: Boolean) {
    }

    override fun onPausePlay(scene: String) {
        holder.updateIndicatorVisibility(0)
        ViewUtils5.setVisibility(8, holder.videoOverlayView())
        if ((holder.playerState) == PlayerState8.PLAYER_START) {
            holder.viewModel().videoTracker?.sendTimedEventAsync(
                holder.findVideoIndex(),
                if ((holder.headerState().isViewer)) "viewer" else "main",
                (holder.findVideoIndex() == ((holder.item).defaultIndex ?: 0)),
                (ListLookup.getOrNull(
                    (holder.findVideoIndex()),
                    (holder.item).mediaItems
                ))?.video?.id,
                ((holder.playerController.startedAt.toInt())),
                (holder.playerController.currentPosition())
            )
            holder.playerState = PlayerState8.PLAYER_PAUSE
            if (holder.carouselAutoPlay && holder.headerVisible && (holder.lifecycle.currentState == Lifecycle.State.RESUMED) && !(holder.playerController.pausedByUser)) {
                holder.carousel?.resumeCarousel()
            }
        }
    }

    override fun onPlayCompleted(scene: String) {
        holder.updateIndicatorVisibility(0)
        ViewUtils5.setVisibility(8, holder.videoOverlayView())
        if ((holder.playerState) == PlayerState8.PLAYER_START) {
            holder.viewModel().videoTracker?.sendTimedEventAsync(
                holder.findVideoIndex(),
                if (holder.headerState().isViewer) "viewer" else "main",
                (holder.findVideoIndex() == ((holder.item).defaultIndex ?: 0)),
                (ListLookup.getOrNull(
                    (holder.findVideoIndex()),
                    (holder.item).mediaItems
                ))?.video?.id,
                ((holder.playerController.startedAt.toInt())),
                (holder.playerController.currentPosition())
            )
            holder.playerState = PlayerState8.PLAYER_IDLE
            if (holder.carouselAutoPlay && holder.headerVisible) {
                holder.carousel?.resumeCarousel()
            }
        }
    }

    override fun onPlayProgressChange(progress: Float) {
    }

    override fun onResumePlay(scene: String) {
        ViewUtils5.setVisibility(0, holder.videoOverlayView())
        updateMuteIcon(holder.playerController.isMute)
        if ((holder.playerState) == PlayerState8.PLAYER_PAUSE) {
            holder.viewModel().videoTracker?.sendTimedEvent(
                holder.findVideoIndex(),
                if (holder.headerState().isViewer) "viewer" else "main",
                holder.findVideoIndex() == ((holder.item).defaultIndex
                    ?: 0),
                ListLookup.getOrNull(
                    holder.findVideoIndex(),
                    (holder.item).mediaItems
                )?.video?.id,
                (holder.playerController.startedAt.toInt()),
                holder.playerController.currentPosition()
            )
            holder.playerState = PlayerState8.PLAYER_START
            holder.carousel?.let {
                // trailing 2 is the default-argument mask of the static form
                SellingPointsCarouselView.stop(
                    it,
                    true,
                    false,
                    2
                )
            }
        }
    }
}
