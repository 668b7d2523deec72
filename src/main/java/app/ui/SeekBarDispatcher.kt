/*
 * Forwards SeekBar events to one of seven behaviours chosen by kind, casting target to the type
 * each kind expects. Kinds 0, 5 and 6 react to progress only when the user moved the bar, while
 * kinds 1 to 4 act on every change. Kind 4 treats the bar as 0..10000, and its touch start and
 * stop set and clear customSliding, which gates the time-label check in between. Kinds 5 and 6
 * toggle the thumb on touch start and stop, and on release they log the volume stored during the
 * drag.
 */
package app.ui

import android.widget.SeekBar
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.effect.MultiGuestBeautyLevelAdjustFragment
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.music.HighlightChangeVolumeDialogFragment
import java.util.Locale

// One listener shared by several owners; kind selects which owner's logic runs.
class SeekBarDispatcher(
    var target: Any?,
    val kind: Int,
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
        when (kind) {
            0 -> {
                // Progress set from code leaves the effect state and audio untouched.
                if (fromUser) {
                    (target as MultiGuestBeautyLevelAdjustFragment).viewModel?.effectState?.onProgress(progress)
                    (target as MultiGuestBeautyLevelAdjustFragment).viewModel?.composerHost?.resetAudio()
                }
            }
            1 -> {
                (target as AnchorCallbackHolder).callBack?.onAnchorProgress(progress)
            }
            2 -> {
                val holder = target as GuestCallbackHolder
                // Mute is derived from the value: progress 0 is muted, anything else unmuted.
                val zero = progress == 0
                // The mute callback fires only on a change: 5 to 0 notifies true once, and a
                // further 0 reports nothing.
                if (holder.muted != zero) {
                    holder.muted = zero
                    holder.muteCallback?.onMuteChanged(zero)
                }
                // Progress is forwarded and the guest volume updated on every change, muted or
                // not.
                holder.callBack?.onGuestProgress(progress, holder.guestInfo)
                holder.updateGuestVolume(progress)
            }
            3 -> {
                val holder = target as GuestCallbackHolder
                holder.callBack?.onGuestVolume(progress)
                // No mute tracking here; each value is reported, then committed.
                holder.onVolumeCommitted(progress)
            }
            4 -> {
                // Progress is scaled to 0..10000 on the bar.
                val rate = progress * 1.0f / 10000
                (target as PlayerContainerView).onPlayerActionBarListener?.onProgressChanged(rate)
                // The same container is re-cast to read the sliding state and progress bounds.
                val container = target as PlayerContainerView
                // The time view shows only during a touch slide with rate strictly between
                // lastProgress and lastProgressFraction. With 0.2 and 0.5, progress 3000 (0.3)
                // shows it and 6000 (0.6) hides it.
                if (container.customSliding && container.lastProgress < rate && rate < container.lastProgressFraction) {
                    ViewUtils.setVisible(container.currentTimeView)
                } else {
                    ViewUtils.setGone(container.currentTimeView)
                }
            }
            5 -> {
                if (fromUser) {
                    val dialog = target as HighlightChangeVolumeDialogFragment
                    // Locale.US fixes digit formatting, and "%d%%" renders 42 as "42%".
                    dialog.originalVolumeText?.text = String.format(Locale.US, "%d%%", progress)
                    dialog.viewModel.setState(VolumeVM.SetOriginVolumeAction(progress))
                    // Stored so the stop-touch log reports the last user-set value.
                    dialog.originalSoundVolume = progress
                }
            }
            6 -> {
                if (fromUser) {
                    val dialog = target as HighlightChangeVolumeDialogFragment
                    dialog.addedVolumeText?.text = String.format(Locale.US, "%d%%", progress)
                    dialog.viewModel.setState(VolumeVM.SetMusicVolumeAction(progress))
                    dialog.musicVolumeProgress = progress
                }
            }
        }
    }

    override fun onStartTrackingTouch(bar: SeekBar?) {
        when (kind) {
            // Kinds 0 to 3 need nothing at touch start.
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {}
            // customSliding stays true until onStopTouchTracking clears it, enabling the
            // time-label check.
            4 -> {
                (target as PlayerContainerView).customSliding = true
                (target as PlayerContainerView).onPlayerActionBarListener?.onSeekStart()
            }
            // A bar of any other type is left without a thumb toggle.
            5 -> (bar as? LiveMusicProgressSeekBar)?.toggleThumb()
            6 -> (bar as? LiveMusicProgressSeekBar)?.toggleThumb()
        }
    }

    override fun onStopTrackingTouch(bar: SeekBar?) {
        when (kind) {
            0 -> (target as MultiGuestBeautyLevelAdjustFragment).viewModel?.effectState?.onStopTouch()
            1 -> {}
            2 -> {}
            3 -> {}
            4 -> {
                val container = target as PlayerContainerView
                container.customSliding = false
                // A null bar ends the seek at 0; otherwise progress 2500 ends it at 0.25.
                val progress = bar?.progress ?: 0
                (target as PlayerContainerView).onPlayerActionBarListener?.onSeekEnd(progress * 1.0f / 10000)
            }
            5 -> {
                (bar as? LiveMusicProgressSeekBar)?.toggleThumb()
                val dialog = target as HighlightChangeVolumeDialogFragment
                // The copy lets the added keys stay out of the dialog's map, and LinkedHashMap
                // keeps the report keys first in insertion order.
                val params = LinkedHashMap<String, String>()
                params.putAll(dialog.reportParams)
                params["volume_type"] = "original_sound"
                // Logs the value stored by the last user move, not the bar's current progress.
                params["volume_size"] = dialog.originalSoundVolume.toString()
                LiveEventLogger.logEvent("livesdk_highlight_music_volume_click", params)
            }
            6 -> {
                (bar as? LiveMusicProgressSeekBar)?.toggleThumb()
                val dialog = target as HighlightChangeVolumeDialogFragment
                val params = LinkedHashMap<String, String>()
                params.putAll(dialog.reportParams)
                params["volume_type"] = "added_sound"
                // Like kind 5, this logs the last user-set music volume under "added_sound".
                params["volume_size"] = dialog.musicVolumeProgress.toString()
                LiveEventLogger.logEvent("livesdk_highlight_music_volume_click", params)
            }
        }
    }
}
