/*
 * Singleton exposing a ListenerProviderForFragment built through LazyFactory2.create.
 */
package app.ui

object StickerDefaults6 {
    val listenerProvider = LazyFactory2.create { ListenerProviderForFragment() }
}
