/*
 * Adapts a KaraokeSongListFragment to SongListBridge, answering tab, category, role and
 * editability queries from fragment state and the interact service. setListener routes each
 * action: next and queue-removal requests are first tracked, then held behind a confirmation
 * dialog with two callbacks, one built from the fragment and action, one from the tracking pair,
 * current song and fragment. Any other action goes straight to the view model.
 */
package app.ui

import com.bytedance.android.live.effect.karaoke.fragments.KaraokeSongListFragment
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS214S0300000_3
import kotlin.jvm.internal.AwS362S0200000_3

internal class SongListFragmentBridge(
    private val fragment: KaraokeSongListFragment
) : SongListBridge {

    override fun getTabId(): Long = fragment.tabId
    override fun isAvailable(): Boolean = ServiceLocator.getService(IInteractService::class.java).isInteracting()
    override fun getCategoryId(): Int = fragment.categoryId
    override fun getTabName(): String? = fragment.tabName
    override fun getDataChannel(): DataChannel? = fragment.dataChannel

    override fun setListener(mr: MessageAction) {
        val vm = fragment.viewModel
        val currentSong: KaraokeSongInfo? = vm?.karaokePlayer?.currentSong

        if (mr is NextAction) {
            val trackInfo = Pair(PlayerReportEvent.NEXT, PlayerReportEvent.NEXT_DIALOG_CANCEL)
            val trackEventName = trackInfo.first
            // Without a current song, -1 is reported as the song id.
            val songId = currentSong?.songId ?: -1L
            KaraokeTracker.trackEvent(trackEventName, songId, KaraokeTab.QUEUE, fragment.viewModel?.isLiving ?: false)
            fragment.showConfirmDialog(
                R.string.p2c, R.string.p2b,
                AwS362S0200000_3(fragment, mr, 11),
                AwS214S0300000_3(trackInfo, currentSong, fragment, 3)
            )
        } else if (mr is RemoveFromQueueRequest) {
            val trackInfo = Pair(PlayerReportEvent.QUEUE_REMOVE, PlayerReportEvent.QUEUE_REMOVE_DIALOG_CANCEL)
            KaraokeTracker.trackRemoveEvent(trackInfo.first, currentSong?.songId ?: -1L, currentSong?.singer?.id, fragment.viewModel?.roleValue)
            fragment.showConfirmDialog(
                R.string.n67, R.string.n66,
                AwS362S0200000_3(fragment, mr, 12),
                AwS214S0300000_3(trackInfo, currentSong, fragment, 4)
            )
        } else {
            // Actions other than the two confirmed kinds reach the view model at once, or are
            // dropped if it is null.
            fragment.viewModel?.sendAction(mr)
        }
    }

    override fun getRole(): Int {
        // State 3 for a non-anchor forces role 3; otherwise the view model's role is used, or 0
        // without a view model.
        return if (fragment.currentState == 3 && !ViewUtils.isAnchor(fragment.dataChannel)) {
            3
        } else {
            fragment.viewModel?.roleValue ?: 0
        }
    }

    /**
     * Requires the anchor or an active interaction; for example, an anchor on tab -998 still gets
     * false.
     */
    override fun isEditable(): Boolean {
        // The special tabs -999, -998 and -994 are never editable
        return (ViewUtils.isAnchor(fragment.dataChannel) ||
                ServiceLocator.getService(IInteractService::class.java).isInteracting()) &&
                fragment.tabId != -999L && fragment.tabId != -998L && fragment.tabId != -994L
    }
}
