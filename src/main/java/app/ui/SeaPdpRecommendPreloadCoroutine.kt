/*
 * Handles recommend-section preloading for the SEA product page. It pairs each config key with the
 * matching brick from the list. When an entry is enabled and the brick is an ImageBlock, it
 * launches a delayed job that dispatches the brick's view model to the shared bus using
 * brickSession's exposure key.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.core.ab.PdpLynxPreloadItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import shared.BrickItem
import app.ui.CoroutineDispatchers
import shared.EventDispatcher
import shared.ImageBlock
import app.ui.PdpLynxConfigLoader
import shared.launchInViewModel

suspend fun seaPdpRecommendPreloadCoroutine(bricks: List<BrickItem>,viewModel: SeaPdpViewModel){
    withContext(CoroutineDispatchers.defaultDispatcher) {
        // Declare helper function for preloading
        val preloadBrick = { detail: PdpLynxPreloadItem, item: BrickItem? ->
            if (detail.enablePreload) {
                // Unlike seaBrickPreloadCoroutine, this checks for ImageBlock rather than
                // SeaBrick.
                if (item is ImageBlock) {
                    viewModel.launchInViewModel(CoroutineDispatchers.defaultDispatcher) {
                        delay(detail.duration)
                        EventDispatcher.sharedBus.dispatch(item.viewModel, viewModel.brickSession.exposureKey)
                    }
                }
            }
        }

        val brickMap = PdpLynxConfigLoader.loadConfig()
        brickMap?.keys?.forEach { brickKey ->
            val detail = PdpLynxConfigLoader.loadConfig()?.get(brickKey) ?: PdpLynxPreloadItem(false, 1000)
            val item = bricks.firstOrNull { it.brickName.toString() == brickKey }
            preloadBrick(detail, item)
        }

    }
}
