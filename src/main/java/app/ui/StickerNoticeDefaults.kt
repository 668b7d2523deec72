/*
 * Holds one lazily created bundle adapter, exposed as a static field.
 */
package app.ui

object StickerNoticeDefaults {
    @JvmField
    val lazyBundle = LazyFactory2.create { LazyBundleLazyAdapter() }
}
