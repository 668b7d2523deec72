/*
 * Holds the search settings config inside a value built by LazyFactory.
 */
package app.ui

object SearchConfigHolder5 {

    val configLazy: LazyValue = LazyFactory.create { SearchSettings.getConfig() }
}
