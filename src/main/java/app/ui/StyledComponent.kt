/*
 * Base view component with pluggable styling: setting style builds a custom handler, and
 * styleHandler prefers it over a lazily created default, which may be null.
 */
package app.ui

import android.view.View
import componentstyle.ComponentStyle

abstract class StyledComponent<VIEW : View, DATA, STYLE, STYLE_HANDLER : ComponentStyle.ComponentStyleHandler<STYLE>>(
    view: VIEW
) : FadeableView<VIEW, DATA>(view) {
    abstract fun createDefaultStyleHandler(): STYLE_HANDLER?
    abstract fun createStyleHandler(style: STYLE): STYLE_HANDLER
    val defaultStyleHandler = deferrable { createDefaultStyleHandler() }
    val styleHandler get() = customStyleHandler ?: defaultStyleHandler.value
    var customStyleHandler: STYLE_HANDLER? = null
    var style: STYLE? = null
        set(value) {
            field = value
            // Each assignment replaces the custom handler with one built from the value passed in.
            customStyleHandler = createStyleHandler(value as STYLE)
        }
}
