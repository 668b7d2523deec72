/*
 * Base presenter with styling: styleHandler returns customStyleHandler when set, else a lazily
 * created default; assigning style alone does not change the handler.
 */
package app.ui

import android.view.View
import presenterstyle.PresenterStyle

abstract class StyledPresenter<VIEW : View, DATA, STYLE, STYLE_HANDLER : PresenterStyle.PresenterStyleHandler<STYLE>>(
    view: VIEW,
    name: String
) : FadeableTaggedView<VIEW, DATA>(view, name) {
    var customStyleHandler: STYLE_HANDLER? = null
    var style: STYLE? = null
    val defaultStyleHandler = deferrable { createDefaultStyleHandler() }
    val styleHandler get() = customStyleHandler ?: defaultStyleHandler.value

    abstract fun createDefaultStyleHandler(): STYLE_HANDLER
}
