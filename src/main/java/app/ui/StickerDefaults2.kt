/*
 * Holds a single DeferredValue2 obtained from LazyFactory2.create via a factory lambda.
 */
package app.ui

object StickerDefaults2 {
    val defaultConfig: DeferredValue2 = LazyFactory2.create({
        // The lambda returns an anonymous DeferredValue2 subclass built with 8.
        object : DeferredValue2(8) {}
    })
}
