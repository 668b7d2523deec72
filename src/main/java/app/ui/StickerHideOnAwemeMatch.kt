/*
 * Clears the sticker manager's live-sticker flag when the scroll state carried by the container
 * refers to the same aweme as the component's current item.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.component.stickermanager.CellStickerManagerComponent

class StickerHideOnAwemeMatch : Function2<CellStickerManagerComponent, OneShot<*>?, Unit> {
    override fun invoke(component: CellStickerManagerComponent, container: OneShot<*>?) {
        // A null container, a null state or a different aid leaves the flag unchanged.
        if (container == null) return

        val state = container.value as ScrollState? ?: return
        val itemParams = ItemParamsProvider.paramsOf(component) as VideoItemParams
        if (state.aid != itemParams.aweme.aid) return

        component.liveStickerFlagData.value = false
    }
}
