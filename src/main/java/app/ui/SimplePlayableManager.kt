/*
 * Drives playback of one VideoPlayable at a time, starting the first item of each non-empty batch
 * given to updateData. load stores a copy of a batch in pendingList and clears current, so a later
 * resume plays it. updateData instead plays at once and records the batch and its extra state.
 * setFilters builds fullDataMap from each playable to its slot, and that map holds the items
 * pausePlayables and release reach beyond current. Each item that playInternal starts gets the
 * shared lifecycle listener first.
 */
package app.ui

import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.mt.protector.impl.collections.ListProtector

internal class SimplePlayableManager : PlayerDelegate {
    val handler = BPEAHandler(Looper.getMainLooper())

    var fullDataMap: Map<VideoPlayable, PlayableSlot> = LinkedHashMap()

    var playableList: ArrayList<VideoPlayable> = arrayListOf()

    var current: VideoPlayable? = null

    var pendingList: ArrayList<VideoPlayable> = arrayListOf()

    var extraState: PlayExtraState? = null

    /**
     * Created with this manager and set on every item that playInternal starts.
     */
    val lifecycleListener = BizPlayerListener(this)

    override fun load(commands: List<VideoPlayable>) {
        // The copy keeps later changes to the caller's list out of pendingList.
        val ets = ArrayList(commands)

        pendingList = ets
        playableList.clear()
        current = null
    }

    override fun updateData(commands: List<VideoPlayable>, extra: PlayExtraState?) {
        if (commands.isEmpty()) {
            pause()
            return
        }

        if (debugEnabled) {
            val logContent = commands.joinToString(", ", "[", "]") {
                it.javaClass.simpleName
            }

            log {
                "update playable list data, size: ${commands.size}, $logContent"
            }
        }

        // Replaced by a copy of the batch; extraState keeps the batch's extra state, which resume
        // does not pass on.
        playableList = ArrayList(commands)
        extraState = extra

        playInternal(
            item = ListProtector.get(commands, 0),
            source = "updateData",
            extraState = extra,
        )

        // Queued main-thread callbacks are dropped only after the new item has started.
        handler.removeCallbacksAndMessages(null)
    }

    override fun setAllPlayables(all: Set<VideoPlayable>) {
    }

    override fun setFilters(filters: Set<PlayableSlot>) {
        val ets = LinkedHashMap<VideoPlayable, PlayableSlot>()

        filters.forEach {
            // Keyed by each slot's playable, so a later slot with the same playable replaces the
            // earlier one.
            ets[it.playable] = it
        }

        fullDataMap = ets

        if (debugEnabled) {
            val logText = filters.joinToString(", ", "[", "]") {
                it.playable.javaClass.simpleName
            }
            log {
                "set full playable data, size:${filters.size}, $logText"
            }
        }
    }

    override fun setListener(lt: AutoPlayable3) {
        current = lt
    }

    override fun currentItem(): VideoPlayable? {
        return current
    }

    /**
     * Only current is touched, through resumePlayback; items in fullDataMap are left alone.
     */
    override fun pause() {
        current?.resumePlayback()
    }

    override fun pausePlayables() {
        // current is called first, and again if it is also a key in fullDataMap.
        current?.pausePlayback()

        fullDataMap.forEach {
            it.key.pausePlayback()
        }
    }

    override fun resume() {
        val value = current

        if (value != null) {
            value.seekTo(150, null)
        } else if (pendingList.isNotEmpty()) {
            // target is the same list object as pendingList, so playableList is copied from it
            // before the clear below empties it.
            val target = pendingList

            playableList = ArrayList(target)

            // The isNotEmpty check above guarantees that index 0 exists.
            playInternal(
                item = ListProtector.get(playableList, 0),
                source = "resume",
                extraState = null,
            )

            pendingList.clear()
        }
    }

    override fun onEmpty() {
        pendingList.clear()
        playableList.clear()
        current = null
    }

    override fun release() {
        // Releases current, then every mapped playable; fullDataMap and playableList themselves
        // are kept.
        current?.release()
        current = null

        handler.removeCallbacksAndMessages(null)

        fullDataMap.forEach {
            it.key.release()
        }
    }

    fun playInternal(item: VideoPlayable, source: String, extraState: PlayExtraState?) {
        // The old item is stopped only when switching to a different one.
        if (current != null && current != item) {
            current?.resumePlayback()
        }

        item.setPlayableLifecycleListener(lifecycleListener)
        item.seekTo(150, extraState)
        // current is set after seekTo, so during seekTo it still names the previous item.
        current = item

        if (debugEnabled) {
            log {
                "play playable, source:$source, current:${current?.debugId}"
            }
        }
    }

    companion object {
        /**
         * Read once when the class loads; it gates the batch, filter and play logs.
         */
        val debugEnabled = LocalTestConfig2.IS_LOCAL_TEST
    }
}
