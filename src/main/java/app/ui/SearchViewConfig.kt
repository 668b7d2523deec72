/*
 * Holds optional providers and callbacks for a search view. Only enabledProvider has a default,
 * which returns true, and every other property starts null.
 */
package app.ui

import android.view.View

class SearchViewConfig : ChannelSource {
    var enabledProvider: (() -> Boolean)? = {
        true
    }

    var imageParamsProvider: (() -> CardDataBinder)? = null

    var titleProvider: (() -> String)? = null

    var titleText: String? = null

    val onClickListener: ((View) -> Unit)? = null

    val onLongClickListener: ((View) -> Boolean)? = null

    val onDismissAction: (() -> Unit)? = null

    var touchHandler: ((View) -> Unit)? = null
    var onItemClick: ((View) -> Unit)? = null
}
