/*
 * Provides default sticker GIF addresses and a lazily read setting that returns a configured
 * array, falling back to those four defaults.
 */
package app.ui

object StickerGifs {
    val urls = arrayOf(
        "https://media.tenor.com/F_XjbujFweEAAAAj/figol-tatan.gif",
        "https://media.tenor.com/0_zrYrAQdyIAAAAj/hot-day.gif",
        "https://media.tenor.com/UI26S5-it9QAAAAj/kawaii-kitty.gif",
        "https://media.tenor.com/z5zgllWcvkQAAAAj/peepo-giggle-peepo.gif"
    )
    val lazyUrls  =
        LazyFactory2.of { SettingsProxy.getArray("lemon8_chat_sticker_gifs", urls) }
}
