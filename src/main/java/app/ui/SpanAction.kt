/*
 * Makes a run of text clickable and styles it, with both behaviours chosen by the kind passed as
 * the last constructor argument. Most constructors store an Int callback and a text color resolved
 * from the theme. The Context constructor instead stores a no-argument action, the context, and a
 * color attribute that is resolved at draw time. Kind is set apart from the choice of constructor,
 * so the casts in onClick and updateDrawState hold only when kind 2 is built with the Context
 * constructor and kinds 0, 1, 3 and 4 with the callback ones.
 */
package app.ui

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS360S0200000_1
import kotlin.jvm.internal.AwS564S0100000_2

open class SpanAction : ClickableSpan {
    // Passed to the click callback; for kind 2 it is the color attribute
    @JvmField
    var messageType = 0

    // Selects the click and draw behaviour of this span
    @JvmField
    val kind: Int

    // Resolved text color, or the click action for kind 2
    @JvmField
    var colorOrAction: Any? = null

    // Click callback, or the context for kind 2
    @JvmField
    var callbackOrContext: Any? = null

    /**
     * The first argument becomes messageType, which kind 2 resolves as a color attribute instead
     * of passing it to a callback.
     */
    constructor(channelId: Int, context: Context, callback: () -> Unit, streamIndex: Int) : super() {
        this.kind = streamIndex
        this.colorOrAction = callback
        this.callbackOrContext = context
        this.messageType = channelId
    }

    constructor(channelId: Int, view: TextView, callback: (Int) -> Unit, streamIndex: Int) : super() {
        this.kind = streamIndex
        this.callbackOrContext = callback
        this.messageType = channelId
        // The color is resolved once, here, from the view's theme, and stored. Drawing reuses that
        // stored value.
        this.colorOrAction = ThemeAttrResolver2.resolveColor(R.attr.a0x, view.context)
    }

    constructor(channelId: Int, view: TuxTextView, callback: AwS564S0100000_2, streamIndex: Int) : super() {
        this.kind = streamIndex
        this.callbackOrContext = callback
        this.messageType = channelId
        this.colorOrAction = ThemeAttrResolver2.resolveColor(R.attr.a0x, view.context)
    }

    /**
     * These two constructors take the view first and resolve a different theme attribute than the
     * two above. Otherwise they fill the same fields.
     */
    constructor(view: TuxTextView, callback: AwS360S0200000_1, channelId: Int, streamIndex: Int) : super() {
        this.kind = streamIndex
        this.callbackOrContext = callback
        this.messageType = channelId
        this.colorOrAction = ThemeAttrResolver2.resolveColor(R.attr.a0r, view.context)
    }

    constructor(view: TuxTextView, callback: (Int) -> Unit, channelId: Int, streamIndex: Int) : super() {
        this.kind = streamIndex
        this.callbackOrContext = callback
        this.messageType = channelId
        this.colorOrAction = ThemeAttrResolver2.resolveColor(R.attr.a0r, view.context)
    }

    @Override
    final override fun onClick(view: View) {
        when (this.kind) {
            // Kinds 0, 1, 3 and 4 all pass messageType to the stored callback, so a click reports
            // the channel id given at construction.
            1, 4 -> {
                (this.callbackOrContext as (Int) -> Unit).invoke(this.messageType)
            }
            0 -> {
                (this.callbackOrContext as (Int) -> Unit).invoke(this.messageType)
            }
            2 -> {
                (this.colorOrAction as () -> Unit).invoke()
            }
            3 -> {
                (this.callbackOrContext as (Int) -> Unit).invoke(this.messageType)
            }
            else -> {
                super.onClick(view)
            }
        }
    }

    @Override
    final override fun updateDrawState(textPaint: TextPaint) {
        when (this.kind) {
            1, 3 -> {
                // A null color falls back to 0. These kinds skip the base ClickableSpan styling,
                // so only this color, the built typeface and the cleared underline apply.
                textPaint.color = this.colorOrAction as Int? ?: 0
                val typefaceBuilder = TypefaceBuilder()
                typefaceBuilder.applyStyle(62)
                textPaint.typeface = typefaceBuilder.getTypeface()
                textPaint.isUnderlineText = false
            }
            0, 4 -> {
                textPaint.color = this.colorOrAction as Int? ?: 0
                textPaint.typeface = FontHelper.createTypeface(0.0f, 400, 17.0f, 0.0f, 16.0f, 0.0f, 0, null, 224)
                textPaint.isUnderlineText = false
            }
            2 -> {
                // The base call first applies the link color and an underline. The theme color
                // then replaces the link color only when the attribute resolves, and the underline
                // is cleared after that.
                super.updateDrawState(textPaint)
                val context = this.callbackOrContext as Context
                val color = ThemeAttrResolver2.resolveColor(this.messageType, context)
                if (color != null) {
                    textPaint.color = color
                }
                val typefaceBuilder = TypefaceBuilder()
                typefaceBuilder.applyStyle(53)
                textPaint.typeface = typefaceBuilder.getTypeface()
                textPaint.isUnderlineText = false
            }
            else -> {
                super.updateDrawState(textPaint)
            }
        }
    }
}
