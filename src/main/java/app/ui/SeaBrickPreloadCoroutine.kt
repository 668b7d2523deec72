/*
 * Preloads bricks for the SEA product page. It walks the keys of the loaded preload config and
 * picks the first brick whose name matches each key. Only SeaBrick items with preload enabled get
 * a job, which waits the configured duration and then dispatches the brick's view model with the
 * exposure key held by the view model's brickSession.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.core.ab.PdpLynxPreloadItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import shared.BrickItem
import app.ui.CoroutineDispatchers
import shared.EventDispatcher
import app.ui.PdpLynxConfigLoader
import app.ui.SeaBrick
import shared.launchInViewModel

suspend fun seaBrickPreloadCoroutine(bricks: List<BrickItem>,viewModel: SeaPdpViewModel){
    withContext(CoroutineDispatchers.defaultDispatcher) {
        val preloadBrick = { detail: PdpLynxPreloadItem, item: BrickItem? ->
            if (detail.enablePreload) {
                if(item is SeaBrick){
                    viewModel.launchInViewModel(CoroutineDispatchers.defaultDispatcher) {
                        delay(detail.duration)
                        EventDispatcher.sharedBus.dispatch(item.viewModel, viewModel.brickSession.exposureKey)
                    }
                }
            }
        }
        val brickMap = PdpLynxConfigLoader.loadConfig()
        // Each key re-reads its entry from loadConfig and falls back to a default item when that
        // read or lookup gives null.
        brickMap?.keys?.forEach { brickKey ->
            val detail = PdpLynxConfigLoader.loadConfig()?.get(brickKey) ?: PdpLynxPreloadItem(false, 1000)
            val item = bricks.firstOrNull { it.brickName.toString() == brickKey }
            preloadBrick(detail, item)
        }
    }
}
