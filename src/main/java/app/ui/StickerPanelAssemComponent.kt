/*
 * Binds section-title and general sticker cells on create. It then loads a user-scoped
 * recent-stickers cache in a lifecycle coroutine, keyed by the panel state's cameraProxy.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.favorite.poweritems.SectionTitleCell
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.favsticker.UserScopedRecentStickersCache
import com.ss.android.ugc.aweme.ui.GeneralStickerCell
import com.ss.android.ugc.aweme.viewmodel.StickerPanelAssemViewModel
import kotlinx.coroutines.launch

class StickerPanelAssemComponent : PowerPageBase() {
    private val stickerPanelAssemViewModel by assemViewModel { StickerPanelAssemViewModel::class }

    @Volatile
    var recentStickersCacheHolder: RecentStickersCacheHolder? = null
    /**
     * Built on first use inside onCreate's coroutine.
     */
    private val recentStickersCache by lazy {
        UserScopedRecentStickersCache(this)
    }

    override fun onCreate() {
        bindCells(SectionTitleCell::class.java, GeneralStickerCell::class.java)
        val cache = stickerPanelAssemViewModel.panelState().cameraProxy
        lifecycleScope.launch {
            val holder = recentStickersCache.load(cache)
            if (holder != null) {
                recentStickersCacheHolder = holder
            }
        }
    }
}
