/*
 * Turns each scroll change into one number, the second argument minus the fourth, and passes it to
 * an optional callback.
 */
package app.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS591S0100000_29

class ScrollChangeAdapter2(callback: AwS591S0100000_29?) : OnScrollChangeListener {
    val onScrolled: Function1<Int, Unit>? = callback

    override fun onScrollChange(scrollView: ObservableScrollView2?, i: Int, i2: Int, i3: Int, i4: Int) {
        onScrolled?.invoke(i2 - i4)
    }
}
