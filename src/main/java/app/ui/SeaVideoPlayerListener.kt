/*
 * Player callback for one header pager video that keeps the product banner label and the center
 * control in step with playback. First frame and resume hide the label, and the first frame also
 * reports a "video" change with the position and video id. Pause and completion may show the label
 * and force the center control hidden; the other callbacks do nothing.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.tiktok.lite.R

class SeaVideoPlayerListener(val view: View, val header: HeaderPagerAdapter2, val position: Int, val video: Video) : GalleryPlayerControl {
    override fun startPlayback() {
    }

    override fun onPlayStateChanged(p0: Boolean) {
    }

    override fun onFirstFrame() {
        // The values 8 and 0 used with updateVisibility match View.GONE and View.VISIBLE.
        view?.findViewById<BannerLabelView>(R.id.video_product_banner_label)?.updateVisibility(8)
        header.eventCallback?.invoke("video", position, video.videoId)
    }

    override fun onPlayStart(p0: String?) {
    }

    override fun onPrepare() {
    }

    override fun onBufferedPercent(p0: Int) {
    }

    override fun onPlayStop(p0: String?) {
    }

    override fun onBuffering(p0: Boolean) {
    }

    override fun onPausePlay(p0: String?) {
        if (header.autoPlay) {
            view?.findViewById<BannerLabelView>(R.id.video_product_banner_label)?.updateVisibility(0)
        } else {
            // Without auto-play, the label is hidden only in the paused state; otherwise it is
            // left as is.
            if (header.player.playerState == PlayerState.PLAYER_PAUSE) {
                view?.findViewById<BannerLabelView>(R.id.video_product_banner_label)?.updateVisibility(8)
            }
        }

        if (header.hideCenterOnEnd && header.firstVideoIndex == 0) {
            // Sets both the control's flag and the pager's; with no center control, only the pager
            // flag changes.
            header.centerControl?.forceHideCenterControl = true
            header.centerControlHidden = true
        }
    }

    override fun onPlayCompleted(p0: String?) {
        // Completion always shows the label, whereas pause shows it only under auto-play.
        view?.findViewById<BannerLabelView>(R.id.video_product_banner_label)?.updateVisibility(0)
        if (header.hideCenterOnEnd && header.firstVideoIndex == 0) {
            header.centerControl?.forceHideCenterControl = true
            header.centerControlHidden = true
        }
    }

    override fun onPlayProgressChange(p0: Float) {
    }

    override fun onResumePlay(p0: String?) {
        view?.findViewById<BannerLabelView>(R.id.video_product_banner_label)?.updateVisibility(8)
    }
}
