/*
 * A mutable holder for an avatar item builder, an optional context and a binding created through
 * LazyFactory2.
 */
package app.ui

import android.content.Context

class StackConfigHolder {
    var itemBuilder: AvatarItemBuilder = AvatarItemBuilder()
    var context: Context? = null
    val deferredItems = LazyFactory2.create {
        AddressBinding3()
    }
}
