/*
 * Loads the shop tab for the given type after suspending for delayMs milliseconds.
 */
package app.ui

import kotlinx.coroutines.delay

class ShopTabPopupDelayLoad {

    suspend fun postDelayLoadShopTab(delayMs: Long, type: String) {
        delay(delayMs)
        ShopTabLoader.loadShopTabImmediately(type)
    }
}
