/*
 * Lazily looks up two sticker API objects on first use and caches each for later calls.
 */
package app.ui

object StickerApiProvider {
    val apiV1Path = "tiktok/v1/"
    val apiV2Path = "tiktok/v2/"

    val apiV1Lazy = lazy { ArrayProvider.get(581) as StickerApi2 }
    val apiV2Lazy = lazy { ArrayProvider.get(580) as StickerApi }

    fun getApiV1(): StickerApi2 = apiV1Lazy.value 
    fun getApiV2(): StickerApi = apiV2Lazy.value 
}
