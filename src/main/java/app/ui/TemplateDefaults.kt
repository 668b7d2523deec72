/*
 * Holds a value created lazily from registry array 298.
 */
package app.ui

object TemplateDefaults {
    val defaults = LazyFactory2.createLazy(ArrayRegistry.getArray(298))
}
