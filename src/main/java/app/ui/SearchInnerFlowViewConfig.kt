/*
 * Holds mutable display settings and callbacks for a search inner-flow view. Most properties start
 * null, while a few providers have non-null defaults that callers can replace or clear.
 */
package app.ui

import android.content.Context
import android.view.View

class SearchInnerFlowViewConfig : ChannelSource {
    var showTitle: Boolean = true
    var showIcon: Boolean = true
    /**
     * The default provider returns 0, like backgroundColorProvider.
     */
    var textColorProvider: (() -> Int)? = {
        0
    }
    var iconColorProvider: (() -> Int)? = null
    var imageParamsProvider: (() -> CardDataBinder)? = null
    var minLines: Int? = null
    var maxLines: Int? = null
    var defaultTitle: String? = null
    var titleProvider: (() -> String)? = null
    /**
     * The default ignores the Context and returns an empty string.
     */
    var contextTitleProvider: ((Context) -> String)? = { _ ->
        ""
    }
    var contextSubtitleProvider: ((Context) -> String)? = null
    /**
     * The view is visible by default, because this provider returns true until it is replaced.
     */
    var isVisibleProvider: (() -> Boolean)? = {
        true
    }
    var iconDrawableProvider: (() -> IconDrawableBuilder)? = null
    var backgroundColorProvider: (() -> Int)? = {
        0
    }
    var sourceConfigProvider: (() -> SourceConfig)? = null
    var onRefreshAction: (() -> Unit)? = null
    val onDismissAction: (() -> Unit)? = null
    val onLongClickListener: ((View) -> Unit)? = null
    var onClickListener: ((View) -> Unit)? = null
    var onTouchListener: ((View) -> Unit)? = null
    var onFilterCheck: ((View) -> Boolean)? = null
}
