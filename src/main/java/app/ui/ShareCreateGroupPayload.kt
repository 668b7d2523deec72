/*
 * Holds the views of a create-group share row; the layout and checkbox are required, and the other
 * three may be null.
 */
package app.ui

import android.widget.LinearLayout
import com.bytedance.tux.input.TuxTextView

data class ShareCreateGroupPayload(
    val layout: LinearLayout,
    val checkboxView: CheckBoxView,
    val multiShareEt: AltEditText? = null,
    val checkboxTv: TuxTextView? = null,
    val createGroupButtonWithAvatar: ActionButton2? = null
)
