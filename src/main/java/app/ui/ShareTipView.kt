/*
 * A frame layout that shows a single share-limit tip: an icon beside a text inside a root row,
 * inflated from getLayoutResource during construction. The icon, text and root views are found by
 * id on first use and cached in nullable fields, and the methods reach them through those
 * accessors. setTipText picks the icon and message from a ShareLimitTipModel, and showTip and
 * setTipTextColor restyle the same views. An optional Widget set through setWidget is resumed when
 * the window becomes visible and destroyed on detach.
 */
package app.ui

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.lambda.TipClickListener
import app.lambda.TipPostRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.common.view.Widget
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS541S0100000_14

open class ShareTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, 0), ShareProgressListener {

    private var tipIv: TuxIconView? = null

    private var tipTv: TuxTextView? = null

    private var root: LinearLayout? = null

    private var widget: Widget? = null

    private val rootLayoutLazy: DeferredValue2<Any?> =
        LazyFactory2.createLazy(AwS541S0100000_14(this, 2499))

    init {
        // This runs while the object is still being constructed, so an override of
        // getLayoutResource must not read subclass fields, which are not yet set.
        ViewInflater.inflate(context, getLayoutResource(), this)
    }

    val clickListener: TipClickListener =
        TipClickListener(this, 84)

    open fun getLayoutResource(): Int {
        return R.layout.cs9
    }

    /**
     * Looked up by id on first read and cached in root; the setter replaces the cached view, so
     * later reads skip the lookup.
     */
    var rootFromXml: LinearLayout
        get() {
            return root ?: findViewById<LinearLayout>(R.id.my1).also {
                root = it
            }
        }
        set(value) {
            root = value
        }

    var tipIvFromXml: TuxIconView
        get() {
            return tipIv ?: findViewById<TuxIconView>(R.id.x99).also {
                tipIv = it
            }
        }
        set(value) {
            tipIv = value
        }

    var tipTvFromXml: TuxTextView
        get() {
            return tipTv ?: findViewById<TuxTextView>(R.id.x9a).also {
                tipTv = it
            }
        }
        set(value) {
            tipTv = value
        }

    /**
     * Separate from rootFromXml: this value comes from rootLayoutLazy and may be null, which
     * applyRootBackground checks.
     */
    val rootLayout: LinearLayout?
        get() = rootLayoutLazy.value as LinearLayout?

    override fun setTipIconVisible(visible: Boolean) {
        ViewUtils5.setViewVisibility(tipIvFromXml, if (visible) 0 else 8)
    }

    override fun showTip(text: String?, textSize: Float?) {
        tipTvFromXml.setText(text)
        val rootView: View = rootFromXml
        val builder = GradientDrawableBuilder()
        builder.backgroundColorAttr = R.attr.a0l
        rootView.setBackground(builder.build(getContext()))
        tipTvFromXml.setTextColor(
            ThemeUtils.themeColor(
                R.attr.a0u,
                getContext()
            )
        )
        if (textSize != null) {
            tipTvFromXml.LJJJJ(textSize)
        }
    }

    final override fun applyRootBackground() {
        val root = rootLayout
        if (root != null) {
            val builder = GradientDrawableBuilder()
            builder.backgroundColorAttr = R.attr.tu
            root.setBackground(builder.build(getContext()))
        }
    }

    /**
     * Does nothing when the view is already VISIBLE (0) or when its parent is not a View;
     * otherwise the runnable is posted to this view's queue and runs after the current message.
     */
    fun postShowInParent() {
        if (getVisibility() == 0) {
            return
        }
        val parentView = getParent()
        if (parentView is View) {
            HandlerHook.viewPost(this, TipPostRunnable(this, parentView, 13))
        }
    }

    fun setTipText(shareContent: ShareLimitTipModel) {
        val type = shareContent.type
        val subType = shareContent.subType
        // Types 1 and 3 have their own icons; every other type, including 2, uses the same
        // fallback icon.
        val iconRes = if (type == 1) {
            R.raw.icon_two_person
        } else if (type == 3) {
            R.raw.icon_star_ring
        } else {
            R.raw.icon_person_arrow_left_right
        }

        // Formats the string resource with "@" followed by the user name
        fun mention(resId: Int) = ViewUtils5.formatString(
            context.getString(resId), StringBuilderUtils.finish(
                StringBuilderUtils.newStringBuilder()
                    .append('@')
                    .append(shareContent.userName)
            )
        )

        // Branches are tried in order, so subType 1 wins over types 4 and 6. For example, type 2
        // with subType 4 matches none of them and falls to the last branch, giving sac with '@'
        // and the user name, while the icon is hidden below.
        val str = if (subType == 1 && type == 1) {
            mention(R.string.sac)
        } else if (subType == 1 && type == 2) {
            mention(R.string.sad)
        } else if (subType == 1 && type == 3) {
            mention(R.string.mhs)
        } else if (type == 4) {
            mention(R.string.xoj)
        } else if (type == 6) {
            if (subType == 5) context.getString(R.string.xg5) else context.getString(R.string.xg6)
        } else if (subType == 2) {
            if (type == 1) {
                mention(R.string.jo2)
            } else if (type == 2) {
                mention(R.string.jo3)
            } else {
                mention(R.string.sac)
            }
        } else if (subType == 3 && (type == 1 || type == 2)) {
            // Only this branch passes the user name without the '@' prefix.
            ViewUtils5.formatString(
                context.getString(R.string.y2e),
                shareContent.userName.toString()
            )
        } else {
            mention(R.string.sac)
        }
        if (shareContent.subType != 4 && shareContent.type != 6) {
            tipIvFromXml.setIconRes(iconRes)
        } else {
            ViewUtils5.setViewVisibility(tipIvFromXml, 8)
        }
        tipTvFromXml.setText(str)
        ViewUtils5.showView(tipTvFromXml, 0)
    }

    public final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    public final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        widget?.destroy()
    }

    public final override fun onWindowVisibilityChanged(i: Int) {
        (StringBuilderUtils.finish(
            StringBuilderUtils.newStringBuilder()
                .append("onWindowVisibilityChanged: ")
                .append(i)
        ))
        super.onWindowVisibilityChanged(i)
        if (i == 0) {
            // Only a change to VISIBLE (0) resumes the widget; other values leave it as it is.
            widget?.resume()
        }
    }

    fun setTipTextColor(i: Int) {
        tipTvFromXml.setTextColor(i)
        // The icon gets the same color through a SRC_ATOP filter, so the icon and the text match.
        tipIvFromXml.setColorFilter(PorterDuffColorFilter(i, PorterDuff.Mode.SRC_ATOP))
    }

    fun setWidget(widget: Widget?) {
        this.widget = widget
    }
}
