/*
 * Holds the 10 dp spacer row, wiring its click to the given callback; it starts enabled, and
 * payload binds flip that flag.
 */
package app.ui

import Y.ACListenerS114S0200000_14
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.AwS541S0100000_14

class SpaceViewHolder2(view: View, callback: AwS541S0100000_14) : RecyclerView.ViewHolder(view) {
    var enabled: Boolean = false

    companion object {}

    init {
        ViewUtils5.setClickListener(ACListenerS114S0200000_14(this, callback, 66), view)
        this.enabled = true
    }
}
