/*
 * Runs streak sticker data collection only while the cell is resumed, relaunching
 * StreakStickerCollectJob on each resume and cancelling it when the cell leaves that state.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.StreakStickerPageCell

/**
 * Collects the streak sticker data while the cell is resumed.
 */
internal object StreakStickerLifecycleJob {
    suspend fun run(cell: StreakStickerPageCell) {
        logBlockEnter("StreakStickerPageCell@bffa.onItemViewCreated\$8")
        cell.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            StreakStickerCollectJob.run(cell)
        }
        // Reached only once the lifecycle is destroyed.
        logBlockExit("StreakStickerPageCell@bffa.onItemViewCreated\$8")
    }
}
