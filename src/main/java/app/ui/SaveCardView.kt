/*
 * A ConstraintLayout that inflates its save-card layout into itself when built and exposes a
 * checkbox and a title through typed getters.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS552S0100000_25

class SaveCardView : ConstraintLayout {

    val saveCheckBoxLazy = LazyFactory2.create(AwS552S0100000_25(this, 1212))

    val saveTitleLazy = LazyFactory2.create(AwS552S0100000_25(this, 1213))

    /**
     * Each access casts the stored value; a value of another type throws ClassCastException.
     */
    val saveCheckBox: TuxCheckBox
        get() = saveCheckBoxLazy.value as TuxCheckBox

    val saveTitle: TuxTextView
        get() = saveTitleLazy.value as TuxTextView

    /**
     * Passes style attribute 0 so inflation happens in one constructor.
     */
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        ViewGroup.inflate(context, R.layout.e1q, this)
    }
}
