/*
 * Builds a service-fee panel by inflating a layout into this ConstraintLayout and applying fixed
 * padding, then fills a text view and a button with text from the caller. The two child views are
 * looked up by id on first access and cached in private fields, and their setters let callers
 * replace the cached views. bindServiceFee sets both texts and attaches an action object to the
 * button only when asked.
 */
package app.ui

import X._0En2
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS564S0100000_2

/**
 * 服务费面板
 */
class ServiceFeeView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int,
    val scene: Int,
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Stays null until the first read of serviceFeeContentFromXml or an explicit set.
     */
    private var serviceFeeContent: TuxTextView? = null
    private var serviceFeeButton: _0En2? = null
    var serviceFeeContentFromXml: TuxTextView
        get() {
            // If the layout has no view with this id, the non-null cast below throws.
            if (serviceFeeContent == null) serviceFeeContent = findViewById(R.id.u6v)
            return serviceFeeContent as TuxTextView
        }
        set(value) {
            serviceFeeContent = value
        }

    var serviceFeeButtonFromXml: _0En2
        get() {
            if (serviceFeeButton == null) serviceFeeButton = findViewById(R.id.u6t)
            return serviceFeeButton as _0En2
        }
        set(value) {
            serviceFeeButton = value
        }

    /**
     * Passes null attributes, style 0 and scene 0.
     */
    constructor(context: Context) : this(context, null, 0, 0)

    /**
     * Inflation runs during construction, so the lazy lookups above can find the child views.
     * Padding is 32dp at the sides, 28dp at the top and 30dp at the bottom, rounded to whole
     * pixels.
     */
    init {
        val view = ViewUtils.inflate(ViewUtils.from(context), R.layout.aob, this, true)

        // 设置padding
        view.setPadding(
            RoundUtils.roundToInt(DimenUtils.dpToPx(32)),
            RoundUtils.roundToInt(DimenUtils.dpToPx(28)),
            RoundUtils.roundToInt(DimenUtils.dpToPx(32)),
            RoundUtils.roundToInt(DimenUtils.dpToPx(30))
        )
    }

    /**
     * 设置服务费文案与按钮
     * @param contentText 服务费文案
     * @param buttonText 按钮文案
     * @param showButton 是否为按钮绑定操作
     */
    fun bindServiceFee(
        contentText: String?,
        buttonText: String?,
        showButton: Boolean
    ) {
        // 设置服务费文案
        serviceFeeContentFromXml.text = contentText

        // 设置按钮文案
        serviceFeeButtonFromXml.text = buttonText

        // 为按钮绑定操作
        if (showButton) {
            // The button text is set even when showButton is false. In that case no action object
            // is attached to the button.
            serviceFeeButtonFromXml.LJJJJJ(AwS564S0100000_2(context ?: return, 1164))
        }
    }
}
