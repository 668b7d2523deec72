/*
 * Holds a RecyclerView row's two views, each made through LazyFactory2.lazyOf from a factory given
 * the row view and a fixed number.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.AwS541S0100000_14

class RowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    // region Fields
    val primaryView = LazyFactory2.lazyOf(AwS541S0100000_14(view, 1249))
    val secondaryView = LazyFactory2.lazyOf(AwS541S0100000_14(view, 1250))
    // endregion
}
