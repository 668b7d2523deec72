/*
 * View that plays one music segment in a MediaPlayer while showing its waveform range. bindSegment
 * moves the lifecycle observer to the given owner and, for a new segment, replaces the player,
 * seeks to the range start and sets up the range display; release undoes this. Every player call
 * goes through withPlayer.
 */
package app.ui

import android.content.Context
import android.media.MediaPlayer
import androidx.lifecycle.LifecycleOwner
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.gamora.recorder.sticker.slowmo.`SlowMotionSoundTrackView$observer$1`
import kotlin.math.max
import music.AccountService

class SoundTrackView @JvmOverloads constructor(
    context: Context
) : VolumeTapsView2(
    context,
    null
) {
    val appContext = context
    var mediaPlayer: MediaPlayer? = null
    var currentSegment: MusicData2? = null
    var lastPosition = 0
    var released = false
    var segmentJob: Job2? = null
    var lifecycleOwner: LifecycleOwner? = null
    val observer = `SlowMotionSoundTrackView$observer$1`(this)

    private fun setUpView(p: MusicData2) {
        setRange(
            (p.baseTime + p.startTime).toInt(),
            (p.baseTime + p.endTime).toInt()
        )
        setWaveInfo(
            p.waveInfo,
            AccountService.instance.getMusicDuration(p.path)
        )
        setTotalTime(p.totalTime)
        // A negative startTime is clamped: baseTime 1000, startTime -200 and endTime 5000 give the
        // range 800..6000 but a past position of 1000.
        setPastPosition((max(0L, p.startTime) + p.baseTime).toInt())
        setStopPosition(p.stopTime.toInt())
    }

    fun release() {
        withPlayer {
            stop()
            release()
        }
        released = true
        segmentJob?.cancel()
        // Clearing currentSegment makes a later bindSegment with the same segment build a fresh
        // player instead of returning early.
        currentSegment = null
        lifecycleOwner?.lifecycle?.removeObserver(observer)
        lifecycleOwner = null
    }

    fun withPlayer(function: MediaPlayer.() -> Unit) {
        try {
            // This does nothing when no player exists, and an IllegalStateException thrown by a
            // player call is caught and dropped.
            mediaPlayer?.function()
        } catch (e: IllegalStateException) {
            "onPause: IllegalStateException ${e.message}"
        }
    }

    fun bindSegment(p: MusicData2, owner: LifecycleOwner, z: Boolean) {
        if (!z) {
            release()
            return
        }
        // The owner is switched before the same-segment check, so a new owner takes effect even
        // when the segment is unchanged.
        if (owner != lifecycleOwner) {
            lifecycleOwner?.lifecycle?.removeObserver(observer)
            owner.lifecycle.addObserver(observer)
            lifecycleOwner = owner
        }
        if (p == currentSegment) {
            return
        }
        withPlayer {
            stop()
            release()
        }
        currentSegment = p
        // MediaPlayer.create returns null on failure, after which the withPlayer calls below do
        // nothing.
        mediaPlayer = MediaPlayer.create(
            appContext,
            UriProtector.parse(p.path)
        )
        withPlayer {
            isLooping = p.looping
        }
        // The seek target is the range start, baseTime + startTime.
        lastPosition = (p.baseTime + p.startTime).toInt()
        setUpView(p)
        setOnProgressChangeListener(WaveRangeListener(this))
        withPlayer {
            seekTo(lastPosition)
        }
    }
}
